package com.torsaria.framework;

public interface Sound {
	/**
	 * @param volume 0 to 1
	 */
	public void play(float volume);
}
