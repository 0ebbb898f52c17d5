package com.minetro.usa.b;

/**
 * A text item paired with a further text.
 */
public class AnswerItem implements Labeled {
	private TextItem item;

	private String label, text;

	private Boolean correct;

	public AnswerItem(String key, TextItem answer) {
		this.text = key;
		this.item = answer;
	}

	/**
	 * The entry is "first,second,rest": reverse takes the second field as the item instead of the
	 * first. Everything after the second comma becomes getKey2, so "a,b,c d" gives item "a" or "b"
	 * and "c d".
	 */
	public AnswerItem(String questionEntry, boolean reverse) {
		int comma1 = questionEntry.indexOf(",");
		int comma2 = questionEntry.indexOf(",", comma1 + 1);

		if (!reverse) {
			this.item = new TextItem(questionEntry.substring(0, comma1));
		} else {
			this.item = new TextItem(questionEntry.substring(comma1 + 1,
					comma2));
		}

		this.text = questionEntry.substring(comma2 + 1);
	}

	@Override
	public final void setCorrect(Boolean correct) {
		this.correct = correct;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	@Override
	public final String getText() {
		return this.item.getText();
	}

	public final String getKey2() {
		return this.text;
	}

	@Override
	public final String getLabel() {
		return this.label;
	}

}
