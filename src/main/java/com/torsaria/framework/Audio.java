package com.torsaria.framework;

public interface Audio {
	/**
	 * Opens a music file from the assets.
	 */
	public Music newMusic(String fileName);

	/**
	 * Loads a sound effect from the assets.
	 */
	public Sound newSound(String fileName);
}
