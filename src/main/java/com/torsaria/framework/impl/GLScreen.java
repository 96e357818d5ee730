/*
 * Screen base for GL games; its constructor casts the game to GLGame, so any other Game throws
 * ClassCastException.
 */
package com.torsaria.framework.impl;

import com.torsaria.framework.Game;
import com.torsaria.framework.Screen;

public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;
	protected final GLGame glGame;

	public GLScreen(Game game) {
		super(game);
		glGame = (GLGame) game;
		glGraphics = glGame.getGLGraphics();
	}
}
