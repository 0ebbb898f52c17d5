package com.minetro.usa.c;

import android.widget.TextView;

/**
 * Replaces the TextView's text when executed. It always returns null.
 */
public final class TextAction extends Action {
	private TextView textView;
	private CharSequence text;

	public TextAction(TextView textView, CharSequence text) {
		this.textView = textView;
		this.text = text;
	}

	/**
	 * Establece el texto de la vista.
	 * Retorna <i>null</i>.
	 */
	@Override
	public final Object execute() {
		textView.setText(text);
		return null;
	}
}
