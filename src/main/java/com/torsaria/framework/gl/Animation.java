/*
 * Picks which frame of a fixed-rate sequence shows at a given elapsed time.
 */
package com.torsaria.framework.gl;

public class Animation {
	public static final int ANIMATION_LOOPING = 0;
	public static final int ANIMATION_NONLOOPING = 1;

	final TextureRegion[] keyFrames;
	final float frameDuration;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/**
	 * Looping starts over after the last frame; otherwise the last frame stays.
	 */
	public TextureRegion getKeyFrame(float stateTime, int mode) {
		// With frameDuration 0.1 and three frames, stateTime 0.45 gives frame 4: looping shows
		// frame 1, non-looping frame 2.
		int frame = (int) (stateTime / frameDuration);
		if (mode == ANIMATION_LOOPING) {
			frame = frame % keyFrames.length;
		} else {
			frame = Math.min(keyFrames.length - 1, frame);
		}
		return keyFrames[frame];
	}
}
