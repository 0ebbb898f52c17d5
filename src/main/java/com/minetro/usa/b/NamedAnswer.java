package com.minetro.usa.b;

/**
 * A map between a text key and an answer.
 */
public final class NamedAnswer extends AnswerItem implements Keyed {
	private String tag;

	public NamedAnswer(String key, String text, String tag) {
		// key becomes getKey2 and text the item, while getKey returns the tag.
		super(key, new TextItem(text));
		this.tag = tag;
	}

	@Override
	public final String getKey() {
		return this.tag;
	}

}
