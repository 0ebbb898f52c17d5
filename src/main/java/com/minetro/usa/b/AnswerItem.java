package com.minetro.usa.b;

/**
 * A text item paired with a further text.
 */
public class AnswerItem implements Labeled {
	private TextItem item;

	private String label, imageName;

	private Boolean correct;

	public AnswerItem(String imageName, TextItem answer) {
		this.imageName = imageName;
		this.item = answer;
	}

	/**
	 * The entry is "first,second,rest": reverse takes the second field as the item instead of the
	 * first. Everything after the second comma becomes getImageName, so "a,b,c d" gives item "a" or "b"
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

		this.imageName = questionEntry.substring(comma2 + 1);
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

	public final String getImageName() {
		return this.imageName;
	}

	@Override
	public final String getLabel() {
		return this.label;
	}

}
