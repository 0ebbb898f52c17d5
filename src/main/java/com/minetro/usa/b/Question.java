package com.minetro.usa.b;

/**
 * A question of the test, with an identifier, a prompt and its correct answer.
 */
public final class Question {
	private int id;

	private AnswerWrapper answer;

	private boolean answered;

	private Labeled prompt;

	/**
	 * Create a question.
	 * 
	 * @param id
	 *            identifier of the question
	 * @param question
	 *            the text of the question and an identifier
	 * @param correct
	 *            the correct answer to the question
	 */
	public Question(int id, Labeled question, Labeled correct) {
		this.id = id;

		this.prompt = question;

		// The correct answer is wrapped so it can be compared with other AnswerWrappers through
		// its item's equals.
		this.answer = new AnswerWrapper(correct);
	}

	/**
	 * Indicate that this question has been answered in the test.
	 * 
	 * @param flag
	 *            a flag that indicates whether the test has been answered (<b>true</b>) or not (<b>false</b>)
	 */
	public final void setAnswered(boolean flag) {
		// A new question starts as not answered.
		this.answered = flag;
	}

	/**
	 * Establish whether this question has been answered in the test.
	 * 
	 * @return the flag has been answered
	 */
	public final boolean isAnswered() {
		return this.answered;
	}

	/**
	 * Get the question text and identifier associated with it.
	 * 
	 * @return the question
	 */
	public final Labeled getPrompt() {
		return this.prompt;
	}

	/**
	 * The correct answer to this question.
	 * 
	 * @return the wrapped answer
	 */
	public final AnswerWrapper getAnswer() {
		return this.answer;
	}

	/**
	 * The specified object is equal to this one if they have <i>equal</i> prompts.
	 * 
	 * @param obj
	 *            the object to test for equality with this one
	 * @return <code>true</code> if the specified object is equal to this one
	 */
	@Override
	public final boolean equals(Object obj) {
		// Only the prompt decides equality. The id, answer and answered flag are ignored, so
		// questions with equal prompts count as the same.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		final Question other = (Question) obj;
		if (this.prompt == null) {
			if (other.prompt != null) {
				return false;
			}
		} else if (!this.prompt.equals(other.prompt)) {
			return false;
		}
		return true;
	}
}
