package com.minetro.usa.c;

import android.media.MediaPlayer;

import com.minetro.usa.Prefs;
import com.minetro.usa.TestUI;

/**
 * Plays a raw resource sound, but only while sound is enabled. Nothing plays and null is returned
 * otherwise.
 */
public final class ResourceSoundAction extends Action {
	TestUI ui;
	private int soundResId;

	public ResourceSoundAction(TestUI ui, int soundResId) {
		this.ui = ui;
		this.soundResId = soundResId;
	}

	/**
	 * Reproduce el sonido especificado.
	 * Retorna el objeto de control. Si la opción de sonidos está apagada, retorna <i>null</i>.
	 */
	@Override
	public final Object execute() {
		MediaPlayer mp = null;

		if (Prefs.isSoundEnabled(ui)) {
			mp = MediaPlayer.create(ui, soundResId);
			// MediaPlayer.create returns a player that is already prepared, or null when the
			// resource cannot be played.
			if (mp != null) {
				// Activa los botones por si se habían desactivado.
				mp.setOnCompletionListener(new ResourceSoundCompletionListener(this));
				mp.start();
			}
		}
		return mp;
	}
}
