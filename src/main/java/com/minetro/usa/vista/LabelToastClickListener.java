/*
 * Click listener for a striped label that shows the same prepared toast on every click.
 */
package com.minetro.usa.vista;

import android.view.View;
import android.widget.Toast;

final class LabelToastClickListener implements View.OnClickListener 
{
	private StripedLabelView owner;
    private final Toast toast;

    LabelToastClickListener(StripedLabelView owner, Toast toast) {
    	this.owner = owner;
        this.toast = toast;
    }

    @Override
    public final void onClick(View view) {
        toast.show();
    }
}
