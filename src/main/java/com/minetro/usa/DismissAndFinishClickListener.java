/*
 * Click handler for a view that first closes the given dialog and then ends the test screen
 * through its finish call.
 */
package com.minetro.usa;

import android.app.Dialog;
import android.view.View;

final class DismissAndFinishClickListener implements View.OnClickListener {
	private final Dialog dialog;
    private TestUI testUi;

	DismissAndFinishClickListener(TestUI testUi, Dialog dialog) {
		super();
		this.testUi = testUi;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
        testUi.finish();
	}
}
