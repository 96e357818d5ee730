/*
 * Plays one sound loaded into a shared SoundPool at the same volume on both sides, with no loop
 * and at normal rate.
 */
package com.torsaria.framework.impl;

import android.media.SoundPool;

import com.torsaria.framework.Sound;

public class AndroidSound implements Sound {
	final SoundPool soundPool;
	final int soundId;

	AndroidSound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	@Override
	public void play(float volume) {
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
