package com.minetro.usa.c;

import android.media.MediaPlayer;

/**
 * Enables the answer buttons again once the resource sound finishes, through the action's ui
 * field, and releases the player.
 */
final class ResourceSoundCompletionListener implements MediaPlayer.OnCompletionListener {
	private ResourceSoundAction action;

	ResourceSoundCompletionListener(ResourceSoundAction action) {
		this.action = action;
	}

	/**
	 * Reactiva los botones de la pantalla.
	 */
	@Override
	public final void onCompletion(MediaPlayer mp) {
		action.ui.setButtonsEnabled(true);
		mp.release();
	}
}
