package com.minetro.usa.b;

import java.util.List;

/**
 * Relation between a question and the answers generated for it in a test.
 */
public final class TestQuestion {
	private Question question;

	private List answers;

	/**
	 * The list is kept as given, so later changes by the caller show through getAnswers.
	 */
	public TestQuestion(Question question, List answers) {
		this.question = question;
		this.answers = answers;
	}

	/**
	 * Get the underlying question.
	 * 
	 * @return the question
	 */
	public final Question getQuestion() {
		return this.question;
	}

	/**
	 * Get the answers to the question.
	 * 
	 * @return the answers
	 */
	public final List getAnswers() {
		return this.answers;
	}

	@Override
	public final String toString() {
		return "PreguntaTest [pregunta=" + this.question + ", respuestas="
				+ this.answers + "]";
	}

}
