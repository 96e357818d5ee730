package com.beldavan.common.glbaseobject2;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.beldavan.common.glbaseobject.RectangleObject;

/**
 * Meter
 */
public class ImageMeter extends RectangleObject{
    
    //Meter用画像情報
    private Drawable meter_image_back;
    private Drawable meter_image_on;
    private Drawable meter_image_off;
    
    //Meter用データ情報
    private int meter = 0;
    /**
     * The defaults cover 0 to 100 in steps of 1.
     */
    private int meter_min = 0;
    private int meter_max = 100;
    private int meter_diff = 1;
    private int meter_buffer = 0;
    
    private boolean activeFlg;
    
    //カウント用Meterテキスト
    private String text;
    
    //Meter用Object
    private RectangleObject meter_back;
    private RectangleObject meter_on;
    private RectangleObject meter_off;

    private Paint paint;
    
    /**
     * コンストラクタ
     * @param       xpos Meter X
     * @param       ypos Meter Y
     * @param       xlen Meter w
     * @param       ylen Meter h
     * @param       back 背景画像
     * @param       on 使用済画像
     * @param       off 未使用画像
     * @param       font メータフォント
     * @param       param Meter 透明度
     */

    public ImageMeter(float xpos, float ypos, float xlen, float ylen, Drawable back, Drawable on, Drawable off, Typeface font,  int param) {
        super(xpos, ypos, xlen, ylen, param);
        
        // The background covers the whole meter and uses 255 instead of the meter's own param.
        meter_back= new RectangleObject(xpos, ypos, xlen, ylen, 255);
        meter_image_back = back;
        
        // The off and on bars share the meter position at 80% width and 60% height, e.g. 200 x 50
        // gives 160 x 30.
        meter_off = new RectangleObject(xpos, ypos, xlen*0.8f, ylen*0.6f, 255);
        meter_image_off  = off;
        
        meter_on = new RectangleObject(xpos, ypos, xlen*0.8f, ylen*0.6f, 255);
        meter_image_on = on;
        
    }
    
    
}
