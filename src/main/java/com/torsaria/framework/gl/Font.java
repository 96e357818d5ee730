package com.torsaria.framework.gl;

/**
 * A bitmap font: the 96 printable ASCII glyphs from the space on, in rows of glyphsPerRow cells.
 */
public class Font {
	final TextureRegion[] glyphs = new TextureRegion[96];
	final int glyphWidth;
	final int glyphHeight;

	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth,
			int glyphHeight) {
		this.glyphWidth = glyphWidth;
		this.glyphHeight = glyphHeight;
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = new TextureRegion(texture, offsetX + (i % glyphsPerRow) * glyphWidth,
					offsetY + (i / glyphsPerRow) * glyphHeight, glyphWidth, glyphHeight);
		}
	}

	public void drawText(SpriteBatcher batcher, String text, float x, float y) {
		drawText(batcher, text, x, y, glyphWidth, glyphHeight);
	}

	/**
	 * Draws each glyph w by h, the first centred on x, y and each next one w further right. A
	 * character the font lacks leaves its place empty.
	 */
	public void drawText(SpriteBatcher batcher, String text, float x, float y, float w, float h) {
		for (int i = 0; i < text.length(); i++) {
			int c = text.charAt(i) - ' ';
			if (c >= 0 && c < glyphs.length) {
				batcher.drawSprite(x, y, w, h, glyphs[c]);
			}
			x += w;
		}
	}
}
