/*
 * A touch button that draws one of three images plus an optional text label, and tracks a press
 * separately from what it shows. Each frame, update takes the touch event and point. Inside the
 * button area, a down or drag shows the pressed image, and an up latches stateId to ON and plays
 * the click sound. The caller polls isButtonOn and calls buttonOff to clear the latch. setLock and
 * setVisible change both ids at once, and draw chooses what to render from imageId and animeId.
 */
package com.beldavan.common.glbaseobject2;

import com.torsaria.framework.Input;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.TextureRegion;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject.RectangleObject;
import com.beldavan.hiyokoshiwake2.Assets;

/**
 * 画像ボタン
 */
public class ImageButton extends RectangleObject{
    /**
     * setTAG appends the instance number, e.g. the first button gets "ImageButton[id=0]" and the
     * second "ImageButton[id=1]".
     */
    private String TAG = "ImageButton";
    /**
     * Static counter shared by every instance; null means no button has been built yet.
     */
    private static Integer id = null;

    static public final int IMAGE_NORMAL = 0;
    static public final int IMAGE_FOCUSD = 1;
    static public final int IMAGE_LOCKED = 2;
    static public final int IMAGE_INVISIBLE = 3;
    static public final int IMAGE_MAX = 4;
    
    //ボタン表示テキスト
    private float label_x;
    private float label_y;
    private float label_h;
    private float label_w;
    private String label;
    
    //通常画像
    private TextureRegion image_normal;
    
    //押下中画像
    private TextureRegion image_focus_in;
    private TextureRegion image_focus_out;
    
    /**
     * Only STATE_ON and STATE_OFF let update react to touches; STATE_LOCK and STATE_NONE make it
     * ignore them.
     */
    private int stateId;
    private static final int STATE_ON = 0;
    private static final int STATE_OFF = 1;
    private static final int STATE_LOCK = 2;
    private static final int STATE_NONE = 3;
    private static final int STATE_MAX = 4;
    
    /**
     * ANIME_FLTER draws the pressed or locked image over the normal image and label, while
     * ANIME_REPLACE draws it in place of the normal image.
     */
    public static final int ANIME_FLTER = 0;
    public static final int ANIME_REPLACE = 1;
    public static final int ANIME_MAX = 2;
    
    private int imageId;
    private int animeId; 

	/**
	 * TAG情報にID情報を追加
	 */
	private void setTAG() {
		// The first call sets 0 and each later call adds 1, so ids follow construction order.
		if(this.id == null){
			this.id = 0;
		}
		else{
			this.id = id+1;
		}
		this.TAG = this.TAG+"[id="+this.id+"]";
	}
    
    /**
     * コンストラクタ
     * @param       xpos ボタン X
     * @param       ypos ボタン Y
     * @param       xlen ボタン w
     * @param       ylen ボタン h
     * @param       param ボタン 透明度
     * @param       Label ボタン 表示テキスト
     * @param       region_normal 通常画像
     * @param       region_in 押下中画像
     * @param       region_out 押下後画像
     */
    public ImageButton(float xpos, float ypos, float xlen, float ylen, int param, String Label, TextureRegion region_normal, TextureRegion region_in, TextureRegion region_out) {
        super(xpos, ypos, xlen, ylen, param);
        
        setTAG();
        stateId = STATE_OFF;
        imageId = IMAGE_NORMAL;
        
        //デフォルトはフィルタ
        this.setAnimId(ANIME_FLTER);
        
        // The label is assigned before setLabelFix, which skips all layout when label is null.
        this.label = Label;
        setLabelFix();
        
        this.image_normal = region_normal;
        this.image_focus_in = region_in;
        this.image_focus_out = region_out;
    }
    
    
    /**
     * Returns false on every path, so a press is reported only through isButtonOn.
     */
    public boolean update(Input.TouchEvent event, Vector2 touchPoint) {
        
        // When locked or hidden nothing below runs, so imageId keeps whatever setLock or
        // setVisible chose.
        switch(stateId){
        case STATE_ON:
        case STATE_OFF:
            
            // 通常画像に置き換え
            imageId = IMAGE_NORMAL;
            
            // ボタン領域のタッチ判定
            if(isHit(touchPoint.x,touchPoint.y)) {
                
                // imageId was just reset to normal, so the pressed image lasts only while hit
                // events keep arriving; a touch outside the area leaves it normal.
                switch(event.type) {
                case Input.TouchEvent.TOUCH_DOWN:
                    
                    // do下画像に置き換え
                    imageId = IMAGE_FOCUSD;
                    break;
                    
                case Input.TouchEvent.TOUCH_UP:
                    //do up画像に置き換え
                    imageId = IMAGE_NORMAL;
                    // The latch persists across frames until buttonOff, setLock(false) or
                    // setVisible(true) sets STATE_OFF, so one release inside the area keeps
                    // isButtonOn true on every later call.
                    stateId = STATE_ON;
                    
                    //クリック音再生
                    Assets.playSound(Assets.sp_click_up);
                    break;
               
                case Input.TouchEvent.TOUCH_DRAGGED:
                	
                    // do下画像に置き換え
                    imageId = IMAGE_FOCUSD;
                    break;                        
                }

            }
            return false;
           
        case STATE_LOCK:
        case STATE_MAX:
        default:
            break;
        }
        return false;
    }
    
    @Override
    public void draw(SpriteBatcher batchar) {
        
        // IMAGE_INVISIBLE or an unknown imageId draws nothing, and an unknown animeId draws
        // nothing in the pressed and locked cases.
        switch(imageId){
        case IMAGE_NORMAL:
       		
            //通常画像
            draw(batchar, image_normal);
            //ボタン表示テキスト
            drawLabel(batchar);
            
            break;
        case IMAGE_FOCUSD:
            
            switch(animeId){
            // Later draws land on top, so the pressed image is layered over the normal image and
            // its label.
            case ANIME_FLTER:
                //通常画像
                draw(batchar, image_normal);
                //ボタン表示テキスト
                drawLabel(batchar);
                
                //押下画像
                draw(batchar, image_focus_in);
                break;
            case ANIME_REPLACE:
                //押下画像
                draw(batchar, image_focus_in);
                //ボタン表示テキスト
                drawLabel(batchar);
                break;
            }
            break;
            
        case IMAGE_LOCKED:
            switch(animeId){
            case ANIME_FLTER:
                //通常画像
                draw(batchar, image_normal);
                //ボタン表示テキスト
                drawLabel(batchar);
                
                //取消画像
                draw(batchar, image_focus_out);
                break;
            case ANIME_REPLACE:
                //取消画像
                draw(batchar, image_focus_out);
                //ボタン表示テキスト
                drawLabel(batchar);
            }    
            
            
            break;
            
        case IMAGE_INVISIBLE:
            break;
        default:
            
            break;
        }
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
     * ロック&ロック解除
     * @param       flag ロック状態
     */
    public void setLock(boolean flag){
        // Locking shows the locked image and makes update skip touches; unlocking returns to
        // STATE_OFF with IMAGE_INVISIBLE, which update's next call replaces with IMAGE_NORMAL.
        if(flag)
        {
            stateId = STATE_LOCK;
            imageId = IMAGE_LOCKED;
        }
        else
        {
            stateId = STATE_OFF;
            imageId = IMAGE_INVISIBLE;
        }
    }
    
    /**
     * 表示非表示切替
     * @param       flag 表示状態
     */
    public void setVisible(boolean flag){
        // Hiding uses STATE_NONE, which update ignores, so a hidden button cannot be pressed.
        if(flag)
        {
            stateId = STATE_OFF;
            imageId = IMAGE_NORMAL;
        }
        else
        {
            stateId = STATE_NONE;
            imageId = IMAGE_INVISIBLE;
        }
    }
    
    /**
     * ボタン状態取得
     * @return boolean ボタン押下状態
     */
    public boolean isButtonOn(){
        return stateId == STATE_ON;
    }
    
    /**
     * ボタン状態更新
     */
    public void buttonOff(){
        // Without this call isButtonOn stays true after a release.
        stateId = STATE_OFF;
    }
    
    /**
     * 画像取得
     * @return
     */
    public TextureRegion getImage() {
        return this.image_normal;
    }

    /**
     * 画像設定
     * @param       region 画像
     */
    public void setImage(TextureRegion region) {
        this.image_normal = region;
    }


	public int getImageId() {
		return imageId;
	}


	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
	
	public int getAnimeId() {
		return animeId;
	}

	public void setAnimId(int animeId) {
		this.animeId = animeId;
	}
    
    /**
     * Sizes the button from the normal image through the parent's setFix, then lays out the label
     * again; with no normal image neither step runs.
     */
    public void setFix(){
        if(image_normal != null){
            super.setFix(image_normal);
            setLabelFix();
        }
    }
    

	public String getLabel() {
		return label;
	}

	/**
	 * Does not redo the label layout; call setLabelFix or setFix after changing the text.
	 */
	public void setLabel(String label) {
		this.label = label;
	}
    
    public void setLabelFix(){
        if(label != null){
            label_x = getImagex();
            label_y = gety()-1f;
            // Same layout as ImageBoard, e.g. w 120 with "ABCD" gives 120/(4-1) = 40, and w 120
            // with "A" gives 120.
            label_w = getw()/Math.max(label.length()-1, 1);
            label_h = geth()*0.65f;
        }
    }
    
}
