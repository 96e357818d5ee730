/*
 * Creates music and sound objects from asset files: each music track gets its own player, while
 * all sounds share one SoundPool of up to 20 streams. A missing or unreadable file becomes a
 * RuntimeException naming it.
 */
package com.torsaria.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.torsaria.framework.Audio;
import com.torsaria.framework.Music;
import com.torsaria.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
	final AssetManager assets;
	final SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// The hardware volume keys then adjust the music stream that both players use.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public Music newMusic(String fileName) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
			return new AndroidMusic(assetDescriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music " + fileName, e);
		}
	}

	@Override
	public Sound newSound(String fileName) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
			// The id SoundPool returns is what AndroidSound later plays.
			return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound " + fileName, e);
		}
	}
}
