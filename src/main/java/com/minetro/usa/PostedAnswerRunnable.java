/*
 * Runs on the handler's thread once posted: it clears the screen's static waiting flag, then
 * passes the stored outcome to handleAnswer with false.
 */
package com.minetro.usa;

final class PostedAnswerRunnable implements Runnable {
	private DelayedPostTask task;
	private final boolean correct;

	PostedAnswerRunnable(DelayedPostTask task, boolean correct) {
		super();
		this.task = task;
		this.correct = correct;
	}

	@Override
	public final void run() {
        TestUI.setWaiting(false);
		this.task.testUi.handleAnswer(correct, false);
	}
}
