package com.minetro.usa.b;

/**
 * Associates an answer with a position.
 */
public final class TestAnswer {
	private AnswerWrapper answer;

	private int position;

	private boolean correct;

	/**
	 * @param answer
	 *            an answer associated with a question.
	 * @param position
	 *            the position of this answer among the answers offered
	 * @param correct
	 *            indicates if it is the correct answer or not
	 */
	public TestAnswer(AnswerWrapper answer, int position, boolean correct) {
		this.answer = answer;
		this.position = position;
		this.correct = correct;
	}

	/**
	 * Get the associated question answer.
	 * 
	 * @return the answer
	 */
	public final AnswerWrapper getAnswer() {
		return this.answer;
	}

	/**
	 * Indicates whether this is the correct answer.
	 *
	 * @return <code>true</code> if it is the correct answer, <code>false</code> otherwise
	 */
	public final boolean isCorrect() {
		return this.correct;
	}

	@Override
	public final String toString() {
		return "RespuestaTest [respuesta=" + this.answer + ", pos="
				+ this.position + "]";
	}
}
