package com.minetro.usa;

import android.media.MediaPlayer;

final class AnswerCompletionListener implements MediaPlayer.OnCompletionListener {
    private final boolean correct;
    private TestUI testUi;

	AnswerCompletionListener(TestUI testUi, boolean correct) {
		super();
		this.testUi = testUi;
		this.correct = correct;
	}

	@Override
	public final void onCompletion(MediaPlayer player) {
		// When playback completes, the answer is scheduled on the test screen with a fixed 2000 as
		// the second argument. The player is then released.
		testUi.scheduleAnswer(correct, 2000);
		player.release();
	}
}
