/*
 * Plays one music track from an asset descriptor through its own MediaPlayer, which is prepared
 * synchronously when the object is made.
 */
package com.torsaria.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.torsaria.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music {
	final MediaPlayer mediaPlayer = new MediaPlayer();

	/**
	 * Package-private: only code in this package, such as AndroidAudio, creates it.
	 */
	AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
		mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
				assetDescriptor.getStartOffset(), assetDescriptor.getLength());
		mediaPlayer.prepare();
	}

	@Override
	public void play() {
		mediaPlayer.start();
	}

	@Override
	public void pause() {
		mediaPlayer.pause();
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public void dispose() {
		// After release the player cannot be used again, so later calls on this object fail.
		mediaPlayer.release();
	}
}
