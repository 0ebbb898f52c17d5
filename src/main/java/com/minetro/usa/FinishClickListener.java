/*
 * Dialog button handler that ends the test screen when clicked, without dismissing the dialog
 * itself first.
 */
package com.minetro.usa;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
    private TestUI testUi;

    FinishClickListener(TestUI testUi) {
        super();
        this.testUi = testUi;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        testUi.finish();
    }
}
