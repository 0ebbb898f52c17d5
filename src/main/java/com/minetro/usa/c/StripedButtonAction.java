/*
 * Gates on enabled buttons like the solid-color handler, but marks the tapped button with green or
 * red striped drawables before reporting the answer to the UI.
 */
package com.minetro.usa.c;

import com.minetro.usa.R;
import com.minetro.usa.TestUI;
import com.minetro.usa.vista.MapItemView;

public final class StripedButtonAction extends FlagAction {
	private MapItemView button;

	public StripedButtonAction(TestUI ui, boolean correct, MapItemView button) {
		super(ui, correct);
		this.button = button;
	}

	@Override
	public final Object execute() {
		// Once buttons are disabled, later taps are ignored, so each enabled period takes one
		// answer.
		if (ui.areButtonsEnabled()) {
			ui.setButtonsEnabled(false);
			if (correct)
				button.getView().setBackgroundDrawable(ui.getResources().getDrawable(R.drawable.green_stripes_button));
			else
				button.getView().setBackgroundDrawable(ui.getResources().getDrawable(R.drawable.red_stripes_button));
			ui.onAnswer(correct);
		}
		return null;
	}
}
