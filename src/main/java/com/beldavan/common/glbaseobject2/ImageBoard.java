package com.beldavan.common.glbaseobject2;

import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.TextureRegion;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.hiyokoshiwake2.Assets;

/**
 * 画像ボード
 */
public class ImageBoard extends BaseObject{
    
    //表示テキスト
    private float label_x;
    private float label_y;
    private float label_h;
    private float label_w;
    public String label;
    
    //画像
    private TextureRegion region;
    
    /**
     * コンストラクタ
     * @param       xpos Board X
     * @param       ypos Board Y
     * @param       xlen Board w
     * @param       ylen Board h
     * @param       param
     * @param       Label 表示テキスト
     * @param       region 画像
     */
    public ImageBoard(float xpos, float ypos, float xlen, float ylen, int param, String Label, TextureRegion region) {
        super(xpos, ypos, xlen, ylen, param);
        this.region = region;
        this.label = Label;
    }

    @Override
    public void update() {
        
    }
    
    @Override
    public void draw(SpriteBatcher batchar) {
        
        //画像
        draw(batchar, region);
        //ボタン表示テキスト
        drawLabel(batchar);
    }
    
    
    /**
     * 画像取得
     * @return
     */
    public TextureRegion getImage() {
        return this.region;
    }

    /**
     * 画像設定
     * @param       region 画像
     */
    public void setImage(TextureRegion region) {
        this.region = region;
    }
    
    /**
     * 画像上に表示テキスト
     * @param       batchar SpriteBatcher
     */
    public void drawLabel(SpriteBatcher batchar){
        if(label != null){
            Assets.font.drawText(batchar, label, label_x, label_y ,label_w, label_h);
        }
    }
    
    /**
     * Does nothing until an image is set; the label is then laid out again from the geometry
     * fitted to the image.
     */
    public void setFix(){
        if(region != null){
            super.setFix(region);
            setLabelFix();
        }
    }
    
    public void setLabelFix(){
        // The label layout is only computed here, so call this again after changing label; with a
        // null label the old values stay.
        if(label != null){
            label_x = getImagex();
            label_y = gety()-1f;
            // The label width is the board width divided by one less than the label length, but
            // at least by 1, e.g. w 120 with "ABCD" gives 120/(4-1) = 40, and with "A" 120.
            label_w = getw()/Math.max(label.length()-1, 1);
            label_h = geth()*0.65f;
        }
    }
    
}
