package com.minetro.usa.c;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.minetro.usa.Prefs;
import com.minetro.usa.TestUI;

import java.io.IOException;

/**
 * Plays a sound stored under the app's assets, but only while sound is enabled in Prefs.
 */
public final class AssetSoundAction extends Action {
	TestUI ui;
	private String assetName;

	public AssetSoundAction(TestUI ui, String assetName) {
		this.ui = ui;
		this.assetName = assetName;
	}

	/**
	 * Reproduce el sonido especificado.
	 * Retorna el objeto de control. Si la opción de sonidos está apagada, retorna <i>null</i>.
	 */
	@Override
	public final Object execute() {
		// The result is null when sound is off or the asset cannot be opened. If setup fails after
		// the player exists, that player is returned without being started.
		MediaPlayer mp = null;

		if (Prefs.isSoundEnabled(ui)) {
			try {
				AssetFileDescriptor afd = ui.getAssets().openFd(assetName);
				mp = new MediaPlayer();
				mp.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				// The descriptor may be closed once setDataSource has returned, because the player
				// has already taken the offset and length.
				afd.close();
				// prepare() is synchronous, so start() below can begin playback at once.
				mp.prepare();
				// Activa los botones por si se habían desactivado.
				mp.setOnCompletionListener(new AssetSoundCompletionListener(this));
				mp.start();
			} catch (IllegalArgumentException e) {
			} catch (IllegalStateException e) {
			} catch (IOException e) {
				Log.d("Error AccionReproducirSonido2", "strSonido=" + assetName
						+ " error=" + e); 
				e.printStackTrace();
			}
		}
		return mp;
	}
}
