/*
 * Controls one music track: playback, looping, volume and its release.
 */
package com.torsaria.framework;

public interface Music {
	public void play();

	public void pause();

	public boolean isPlaying();

	public void setLooping(boolean looping);

	public void setVolume(float volume);

	public void dispose();
}
