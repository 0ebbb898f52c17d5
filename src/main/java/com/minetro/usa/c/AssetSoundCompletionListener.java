package com.minetro.usa.c;

import android.media.MediaPlayer;

/**
 * Enables the answer buttons again once the asset sound finishes, through the action's ui field,
 * and releases the player.
 */
final class AssetSoundCompletionListener implements MediaPlayer.OnCompletionListener {
	private AssetSoundAction action;

	AssetSoundCompletionListener(AssetSoundAction action) {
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
