package com.minetro.usa.b;

/**
 * A representation of a text with a label. Theses labels are, for example, the identifier of an area on the screen, a question, an answer, and so on.
 * 
 */
public interface Labeled {
	/**
	 * Establish if the text is correct.
	 * 
	 * @param valid
	 *            a flag that is true if the text is correct and false otherwise
	 */
	public void setCorrect(Boolean valid);

	/**
	 * Get the text of the label.
	 * 
	 * @return the text
	 */
	public String getText();

	/**
	 * Get the label associated to the text.
	 * 
	 * @return the label
	 */
	public String getLabel();
}
