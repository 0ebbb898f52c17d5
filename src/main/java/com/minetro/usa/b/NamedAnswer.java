package com.minetro.usa.b;

/**
 * A map between a text key and an answer.
 */
public final class NamedAnswer extends AnswerItem implements Keyed {
	private String tag;

	public NamedAnswer(String imageName, String text, String tag) {
		// text becomes the item, while getKey returns the tag.
		super(imageName, new TextItem(text));
		this.tag = tag;
	}

	@Override
	public final String getKey() {
		return this.tag;
	}

}
