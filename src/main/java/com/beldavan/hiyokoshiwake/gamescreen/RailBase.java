/*
 * Draws the rail background and scrolls a fixed number of pieces over it. update moves every piece
 * by mUnit * railVelocity per call and removes pieces whose getImagey is below -piece_length. It
 * then appends the same number at the getImageh of the current last piece, keeping the count at
 * nbPieces. The speed then rises by 0.000001 per call up to MAX_V.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import com.torsaria.framework.gl.SpriteBatcher;
import com.beldavan.common.glbaseobject2.ImageBoard;
import com.beldavan.hiyokoshiwake2.Assets;

import java.util.ArrayList;
import java.util.List;

public class RailBase extends ImageBoard {
	public static final int STATE_STOP = 0;
	public static final int STATE_RANNING = 1;

	public static final float MAX_V = 0.013f;

	public final List<RailPiece> pieces;
	int nbPieces;
	float piece_length;
	RailPiece piece;
	int state;
	float railVelocity;
	GameScreen screen;

	public RailBase(GameScreen screen, float x, float y, float w, float h) {
		super(x, y, w, h, 255,null,Assets.tr_image_railbase);
		this.railVelocity = 0.005f;
		this.screen = screen;
		this.state = RailBase.STATE_STOP;
		pieces = new ArrayList<RailPiece>();
		this.piece_length = this.getw() * 0.55f;
		this.nbPieces = 0;
		// ピースを配置
		for (int i = -1; piece_length / 2 * i < this.geth() + this.piece_length; i++) {
			this.pieces.add(new RailPiece(this, this.getx(), i
					* (this.piece_length / 2), this.piece_length,
					this.piece_length));
			this.nbPieces++;
		}
	}

	/**
	 * 動きを更新する
	 */
	@Override
	public void update(float deltaTime) {
			int len = this.pieces.size();
			for (int i = 0; i < len; i++) {
				piece = this.pieces.get(i);
				// let it scroll
				piece.sety(piece.gety() - (this.screen.mUnit * this.railVelocity));

				// 線路の端からはみ出たらRemove
				if (piece.getImagey() < -1 * piece_length) {
					// Index i is visited again for the piece that slides into it.
					this.pieces.remove(piece);
					len = this.pieces.size();
					i--;
					continue;
				}

				piece.update(deltaTime);
			}

			// 線路の端からはみ出たピースを削除したぶんだけ追加
			// プレイ中はその追加されたピースの下には前のピースがあるはずだから
			// そのピースのY座標を記録して 追記したいピースのY座標に与える
			for (; this.nbPieces > len; len++) {
				this.pieces.add(new RailPiece(this, this.getx(),
						this.pieces.get(len - 1).getImageh(), this.piece_length,
						this.piece_length));
			}

			// From 0.005 the cap of 0.013 is reached after about 8000 calls, roughly 133 seconds
			// at 60 frames per second.
			if(this.railVelocity < RailBase.MAX_V){
			this.railVelocity += 0.000001f;
			}else{
				this.railVelocity = RailBase.MAX_V;
			}
	}

	@Override
	public void draw(SpriteBatcher batcher) {

		super.draw(batcher);

		// ピースを配置
		int len = this.pieces.size();
		for (int i = 0; i < len; i++) {
			piece = this.pieces.get(i);
			piece.draw(batcher);
		}

	}

}
