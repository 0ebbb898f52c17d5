/*
 * Reports a stored correctness flag to the UI when its buttons are enabled; subclasses share ui
 * and correct.
 */
package com.minetro.usa.c;

import com.minetro.usa.TestUI;

public class FlagAction extends Action {
	boolean correct;
	TestUI ui;

	public FlagAction(TestUI ui, boolean correct) {
		this.ui = ui;
		this.correct = correct;
	}

	@Override
	public Object execute() {
		if (ui.areButtonsEnabled()) ui.onAnswer(correct);
		return null;
	}
}
