/*
 * Dialog button handler that calls continueTest on the test screen and leaves the dialog itself
 * untouched.
 */
package com.minetro.usa;

import android.content.DialogInterface;

final class NextClickListener implements DialogInterface.OnClickListener {
	private TestUI testUi;

	NextClickListener(TestUI testUi) {
		super();
		this.testUi = testUi;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		testUi.continueTest();
	}
}
