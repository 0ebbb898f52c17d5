package com.minetro.usa.b;

/**
 * A plain text used for questions and answers.
 */
public class TextItem implements Labeled {
	private String text;

	private String label;

	private Boolean correct;

	public TextItem(String text) {
		this.text = text;
		// A new item starts as not correct, while AnswerItem leaves its flag null until set.
		this.correct = false;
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
		return this.text;
	}

	@Override
	public final String getLabel() {
		return this.label;
	}

	/**
	 * The specified object is equal to this one if they have <i>equal</i> texts.
	 * 
	 * @param obj
	 *            the object to test for equality with this one
	 * @return <code>true</code> if the specified object is equal to this one
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass rather than instanceof keeps a KeyedText from equalling a plain TextItem that
		// has the same text.
		if (getClass() != obj.getClass())
			return false;
		TextItem other = (TextItem) obj;
		if (this.text == null) {
			if (other.text != null)
				return false;
		} else if (!this.text.equals(other.text))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "Texto [texto=" + this.text + "]";
	}

}
