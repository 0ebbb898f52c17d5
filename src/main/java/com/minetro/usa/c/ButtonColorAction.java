/*
 * Handles a tapped answer button only while the UI buttons are enabled: it disables them, paints
 * the button green or red by correctness, then reports the answer to the UI.
 */
package com.minetro.usa.c;

import com.minetro.usa.R;
import com.minetro.usa.TestUI;
import com.minetro.usa.vista.MapItemView;

public final class ButtonColorAction extends FlagAction {
	private MapItemView button;

	public ButtonColorAction(TestUI ui, boolean correct, MapItemView button) {
		super(ui, correct);
		this.button = button;
	}

	@Override
	public final Object execute() {
		if (ui.areButtonsEnabled()) {
			// Disabling first makes further taps no-ops until the buttons are enabled again.
			ui.setButtonsEnabled(false);
			if (correct)
				button.getView().setBackgroundDrawable(ui.getResources().getDrawable(R.drawable.green_button));
			else
				button.getView().setBackgroundDrawable(ui.getResources().getDrawable(R.drawable.red_button));
			ui.onAnswer(correct);
		}
		return null;
	}
}
