/*
 * Click listener for a text item view that shows the same prepared toast on every click.
 */
package com.minetro.usa.vista;

import android.view.View;
import android.widget.Toast;

final class ToastClickListener implements View.OnClickListener 
{
	private TextItemView owner;
    private final Toast toast;

    ToastClickListener(TextItemView owner, Toast toast) {
    	this.owner = owner;
        this.toast = toast;
    }

    @Override
    public final void onClick(View view) {
        toast.show();
    }
}
