/*
 * Dialog button handler that keeps a reference to the test screen but does nothing when clicked.
 */
package com.minetro.usa;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	private TestUI testUi;

	DismissClickListener(TestUI testUi) {
		super();
		this.testUi = testUi;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
