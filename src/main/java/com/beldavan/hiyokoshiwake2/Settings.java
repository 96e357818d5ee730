package com.beldavan.hiyokoshiwake2;

public class Settings {
	/**
	 * Gates sound effects and music alike (Assets.playSound, Assets.playMusic).
	 */
	public static boolean soundEnabled = true;
}
