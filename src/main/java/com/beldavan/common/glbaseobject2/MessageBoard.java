package com.beldavan.common.glbaseobject2;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.beldavan.common.glbaseobject.LinearMoveObject;
import com.beldavan.common.glbaseobject.RectangleObject;

/**
 * テキストボード
 */
public class MessageBoard extends RectangleObject{
    
    /**
     * BOARD_FOCUS_ON and BOARD_FOCUS_OFF match the 1 and 2 used for boardState.
     */
    public static final int BOARD_IMAGE = 0;
    public static final int BOARD_FOCUS_ON = 1;
    public static final int BOARD_FOCUS_OFF = 2;
    public static final int TEXT_MAX = 3;
    
    //ボード用背景画像
    private Drawable boardImage;
    private Drawable boardImageOff;
    private Drawable boardImageOn;
    
    //フォーカス状態 / 1:ON 2:OFF
    private int boardState;
    
    //ボードUP
    private int moveCount;
    
    private float defaultX;
    private float defaultY;
    private float targetX;
    private float targetY;
    
    private int defaultA;
    private int targetA;
    
    //ボードテキスト
    private Paint paint;
    
    //ボードアクティブ状態
    private boolean activeFlg = true;
    
    //テキスト用
    private String text;
    
    //Icon用
    private LinearMoveObject iconImage;
    

    
    /**
     * コンストラクタ
     * @param       xpos テキストボード X
     * @param       ypos テキストボード Y
     * @param       xlen テキストボード w
     * @param       ylen テキストボード h
     * @param       icon アイコン画像
     * @param       image ボード背景画像
     * @param       image_on ボード背景画像ON
     * @param       image_off ボード背景画像OFF
     * @param       font テキストフォント
     * @param       param テキストボード透明度
     */

    public MessageBoard(float xpos, float ypos, float xlen, float ylen, Drawable icon, Drawable image, Drawable image_on, Drawable image_off, Typeface font,  int param) {
        super(xpos, ypos, xlen, ylen, param);

    }
}
