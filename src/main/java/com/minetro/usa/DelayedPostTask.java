/*
 * Timer task that, when a Timer runs it, posts a PostedAnswerRunnable carrying the stored outcome
 * to the handler, so the answer is handled on the handler's thread.
 */
package com.minetro.usa;

import android.os.Handler;

import java.util.TimerTask;

final class DelayedPostTask extends TimerTask {
    final TestUI testUi;
    private final boolean correct;
	private final Handler handler;

	DelayedPostTask(TestUI testUi, Handler handler, boolean correct) {
		super();
        this.testUi = testUi;
        this.handler = handler;
        this.correct = correct;
	}

	@Override
	public final void run() {
		this.handler.post(new PostedAnswerRunnable(this, correct));
	}
}
