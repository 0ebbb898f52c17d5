/*
 * While buttons are enabled, disables them, reports the answer to the UI, then moves the carousel
 * view forward; otherwise nothing happens.
 */
package com.minetro.usa.c;

import com.minetro.usa.TestUI;
import com.minetro.usa.vista.carousel.CarouselImageView;

public final class CarouselAction extends FlagAction {
	private CarouselImageView carouselView;

	public CarouselAction(TestUI ui, boolean correct, CarouselImageView carouselView) {
		super(ui, correct);
		this.carouselView = carouselView;
	}

	@Override
	public final Object execute() {
		if (ui.areButtonsEnabled()) {
			ui.setButtonsEnabled(false);
			ui.onAnswer(correct);
			carouselView.advance();
		}
		return null;
	}
}
