package com.torsaria.framework;

/**
 * What a screen reaches of the program that runs it.
 */
public interface Game {
	public Input getInput();

	public Audio getAudio();

	/**
	 * Pauses and disposes the current screen, then runs the given one.
	 */
	public void setScreen(Screen screen);
}
