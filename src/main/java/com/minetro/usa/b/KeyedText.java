package com.minetro.usa.b;

/**
 * Simple text label keyed on a string.
 */
public final class KeyedText extends TextItem implements Keyed {
	private String key;

	public KeyedText(String text, String key) {
		super(text);
		// Equality is inherited from TextItem and ignores the key.
		this.key = key;
	}

	@Override
	public final String getKey() {
		return this.key;
	}
}
