/*
 * Keeps every texture, sprite region, animation, music handle and sound effect in static fields
 * that the rest of the game reads directly, and load fills them. loadTexture cuts regions out of
 * two 1024x1024 sheets on a 128-pixel grid and builds each character's six animations from those
 * regions. loadMusic stores only a file name, and loadSound creates one Sound per effect. reload
 * calls reload on the two existing textures, so load must have run first. Music is opened lazily
 * by setMusic, and both music and sounds start only while Settings.soundEnabled is true.
 */
package com.beldavan.hiyokoshiwake2;

import com.torsaria.framework.Music;
import com.torsaria.framework.Sound;
import com.torsaria.framework.gl.Animation;
import com.torsaria.framework.gl.Font;
import com.torsaria.framework.gl.Texture;
import com.torsaria.framework.gl.TextureRegion;
import com.torsaria.framework.impl.GLGame;

public class Assets {
	
	/**
	 * Sheet cell size in pixels; HALF is 64 and QUAR is 32, and most region coordinates below are
	 * sums of these, e.g. 6*GRID+HALF = 832.
	 */
	public final static int GRID = 128;
	public final static int HALF = GRID/2;
	public final static int QUAR = GRID/4;
	
	/**
	 * Logical screen size; the background region is cut at exactly 480x800 from the sheet's
	 * top-left corner.
	 */
	public final static int SCREEN_WIDTH = 480;
	public final static int SCREEN_HEIGHT = 800;
	
	/**
	 * First sheet, holding background, rail, buttons, meters, logos and the font glyphs; every tr_
	 * field down to font is a region of it.
	 */
	public static Texture tx_images01;
	public static TextureRegion tr_image_background;
	public static TextureRegion tr_image_railbase;
	public static TextureRegion tr_image_railpiece;
	public static TextureRegion tr_image_railpiece3;
	
	public static TextureRegion tr_textback_mesu;
	public static TextureRegion tr_textback_osu;
	public static TextureRegion tr_button_more;
	public static TextureRegion tr_button_hint;
	public static TextureRegion tr_button_panse;
	public static TextureRegion tr_button_rink;
	public static TextureRegion tr_button_exit;
	public static TextureRegion tr_button_soundon;
	public static TextureRegion tr_button_soundoff;
	public static TextureRegion tr_button_musicon;
	public static TextureRegion tr_button_musinoff;
	public static TextureRegion tr_button_filter;
	
	public static TextureRegion tr_icon_tamago;
	
	public static TextureRegion tr_meter_back1;
	public static TextureRegion tr_meter_black;
	public static TextureRegion tr_meter_blue;
	public static TextureRegion tr_meter_red;

	public static TextureRegion tr_logo_taptostart;
	public static TextureRegion tr_logo_gameover;
	public static Font font;

	
	//--------------------
	public static Texture tx_images02;
	
	//0001-yellow
	public static TextureRegion tr_object_0000;	//idling
	public static TextureRegion tr_object_0001;
	public static TextureRegion tr_object_0002;	//feel angry
	public static TextureRegion tr_object_0003;
	public static TextureRegion tr_object_0004;	//rage angry
	public static TextureRegion tr_object_0005;
	public static TextureRegion tr_object_0006;
	public static TextureRegion tr_object_0007;	//collaption
	/**
	 * Covers the same cell as tr_object_0007 but is built from the cell's right edge with a
	 * negative width; the other _b fields follow the same pattern.
	 */
	public static TextureRegion tr_object_0007_b;
	
	//0005-yellow(fall)
	public static TextureRegion tr_object_0008;
	public static TextureRegion tr_object_0009;
	
	//1001-orange
	public static TextureRegion tr_object_0100;
	public static TextureRegion tr_object_0101;
	public static TextureRegion tr_object_0102;
	public static TextureRegion tr_object_0103;
	public static TextureRegion tr_object_0104;
	public static TextureRegion tr_object_0105;
	public static TextureRegion tr_object_0106;
	public static TextureRegion tr_object_0107;	//collaption
	public static TextureRegion tr_object_0107_b;
	
	//0005-yellow(fall)
	public static TextureRegion tr_object_0108;
	public static TextureRegion tr_object_0109;
	
	//2001-white
	public static TextureRegion tr_object_1000;
	public static TextureRegion tr_object_1001;
	public static TextureRegion tr_object_1002;
	public static TextureRegion tr_object_1003;
	public static TextureRegion tr_object_1004;
	public static TextureRegion tr_object_1005;
	public static TextureRegion tr_object_1006;
	public static TextureRegion tr_object_1007;
	public static TextureRegion tr_object_1007_b;

	//0005-yellow(fall)
	public static TextureRegion tr_object_1008;
	public static TextureRegion tr_object_1009;
	
	//0002-yellow(hara-hara)
	public static TextureRegion tr_object_0010;
	public static TextureRegion tr_object_0011;
	public static TextureRegion tr_object_0012;
	public static TextureRegion tr_object_0013;
	public static TextureRegion tr_object_0014;
	public static TextureRegion tr_object_0015;
	public static TextureRegion tr_object_0016;
	public static TextureRegion tr_object_0017;
	public static TextureRegion tr_object_0017_b;

	//0005-yellow(fall)
	public static TextureRegion tr_object_0018;
	public static TextureRegion tr_object_0019;
	
	//0004-yellow(nikoruni)
	public static TextureRegion tr_object_0110;
	public static TextureRegion tr_object_0111;
	public static TextureRegion tr_object_0112;
	public static TextureRegion tr_object_0113;
	public static TextureRegion tr_object_0114;
	public static TextureRegion tr_object_0115;
	public static TextureRegion tr_object_0116;
	public static TextureRegion tr_object_0117;
	public static TextureRegion tr_object_0117_b;
	public static TextureRegion tr_object_0118;
	public static TextureRegion tr_object_0119;
	
	//pickup
	public static TextureRegion tr_object_0200;

	//--------------------
	public static Animation an_hiyoko_osu1_stand;
	public static Animation an_hiyoko_osu1_walk;
	public static Animation an_hiyoko_osu1_feelangry;
	public static Animation an_hiyoko_osu1_rage;
	public static Animation an_hiyoko_osu1_feeldown;
	public static Animation an_hiyoko_osu1_drop;
	//--------------------
	public static Animation an_hiyoko_mesu1_stand;
	public static Animation an_hiyoko_mesu1_walk;
	public static Animation an_hiyoko_mesu1_feelangry;
	public static Animation an_hiyoko_mesu1_rage;
	public static Animation an_hiyoko_mesu1_feeldown;
	public static Animation an_hiyoko_mesu1_drop;
	//--------------------
	public static Animation an_suzume_osu1_stand;
	public static Animation an_suzume_osu1_walk;
	public static Animation an_suzume_osu1_feelangry;
	public static Animation an_suzume_osu1_rage;
	public static Animation an_suzume_osu1_feeldown;
	public static Animation an_suzume_osu1_drop;
	//--------------------
	public static Animation an_hiyoko_mesu2_stand;
	public static Animation an_hiyoko_mesu2_walk;
	public static Animation an_hiyoko_mesu2_feelangry;
	public static Animation an_hiyoko_mesu2_rage;
	public static Animation an_hiyoko_mesu2_feeldown;
	public static Animation an_hiyoko_mesu2_drop;
	//--------------------
	public static Animation an_hiyoko_osu2_stand;
	public static Animation an_hiyoko_osu2_walk;
	public static Animation an_hiyoko_osu2_feelangry;
	public static Animation an_hiyoko_osu2_rage;
	public static Animation an_hiyoko_osu2_feeldown;
	public static Animation an_hiyoko_osu2_drop;

	//--------------------
	public static Music music;
	/**
	 * Holds a file name, not a loaded track; it is passed to setMusic to open audio.
	 */
	public static String music_main;
		
	/**
	 * Sound effects created by loadSound; play them through playSound so the sound setting is
	 * respected.
	 */
	public static Sound sp_click_up;
	public static Sound sp_good;
	public static Sound sp_bad;
	public static Sound sp_osu1;
	public static Sound sp_osu2;
	public static Sound sp_mesu1;
	public static Sound sp_mesu2;
	public static Sound sp_feel;
	public static Sound sp_rage;
	public static Sound sp_angry;
	public static Sound sp_down;
	public static Sound sp_jump;
	public static Sound sp_stop;
	public static Sound sp_clap;
	
	/**
	 * Textures, then the music name, then sounds; until this runs every asset field is null.
	 */
	public static void load(GLGame game) {
		
		loadTexture(game);
		
		loadMusic();
		loadSound(game);
		
	}

	/**
	 * Only textures are reloaded; sounds, music and all regions and animations stay as they are,
	 * and tx_images01 or tx_images02 being null here throws a NullPointerException.
	 */
	public static void reload(GLGame game) {
		
		reloadTexture(game);
	}

	/**
	 * Assigns fresh objects to every texture, region and animation field; each region is given as
	 * sheet, x, y, width, height in pixels.
	 */
	public static void loadTexture(GLGame game) {
	    
		tx_images01 = new Texture(game, "image01_1024x1024.png");
		tr_image_background = new TextureRegion(tx_images01, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		// Rail base spans x 517 to 763 and starts one pixel down at y=1, keeping the full screen
		// height of 800.
		tr_image_railbase = new TextureRegion(tx_images01, 517, 0+1, 246, SCREEN_HEIGHT);
		// Rail pieces are whole cells in row 0: columns 7 (x=896) and 6 (x=768).
		tr_image_railpiece = new TextureRegion(tx_images01, 7*GRID, 0, GRID, GRID);
		tr_image_railpiece3 = new TextureRegion(tx_images01, 6*GRID, 0, GRID, GRID);
		
		// Text backs are 128x64 at y=832, in columns 0 and 1 of the half row below row 6.
		tr_textback_mesu = new TextureRegion(tx_images01, 0*GRID, 6*GRID+HALF*1, GRID, HALF);
		tr_textback_osu = new TextureRegion(tx_images01, 1*GRID, 6*GRID+HALF*1, GRID, HALF);
		// Buttons are 64x64 quarters of cells: more and hint at y=832 in column 2, the rest at
		// y=896 or 960 in columns 2 and 3.
		tr_button_more = new TextureRegion(tx_images01, 2*GRID, 6*GRID+HALF*1, HALF, HALF);
		tr_button_hint = new TextureRegion(tx_images01, 2*GRID+HALF, 6*GRID+HALF*1, HALF, HALF);
		tr_button_panse = new TextureRegion(tx_images01, 2*GRID+HALF*0, 7*GRID, HALF, HALF);
		tr_button_rink = new TextureRegion(tx_images01, 2*GRID+HALF, 7*GRID, HALF, HALF);
		tr_button_exit = new TextureRegion(tx_images01, 2*GRID+HALF, 7*GRID+HALF*1, HALF, HALF);
		tr_button_soundon = new TextureRegion(tx_images01, 3*GRID, 7*GRID, HALF, HALF);
		tr_button_soundoff = new TextureRegion(tx_images01, 3*GRID+HALF, 7*GRID, HALF, HALF);
		tr_button_musicon = new TextureRegion(tx_images01, 3*GRID, 7*GRID+HALF*1, HALF, HALF);
		tr_button_musinoff = new TextureRegion(tx_images01, 3*GRID+HALF, 7*GRID+HALF*1, HALF, HALF);
		// Filter sits in the left half of column 2 at y=960, just left of exit.
		tr_button_filter = new TextureRegion(tx_images01, 2*GRID+HALF*0, 7*GRID+HALF*1, HALF, HALF);

		// Egg icon is the left half of column 3 at y=832.
		tr_icon_tamago = new TextureRegion(tx_images01, 3*GRID+HALF*0, 6*GRID+HALF*1, HALF, HALF);
		
		// Four 192x32 meter strips stacked at x=512, at y=832, 864, 896 and 928.
		tr_meter_back1 = new TextureRegion(tx_images01, 4*GRID+HALF*0, 6*GRID+HALF+QUAR*0, 192, QUAR);
		tr_meter_black = new TextureRegion(tx_images01, 4*GRID+HALF*0, 6*GRID+HALF+QUAR*1, 192, QUAR);
		tr_meter_blue = new TextureRegion(tx_images01, 4*GRID+HALF*0, 6*GRID+HALF+QUAR*2, 192, QUAR);
		tr_meter_red = new TextureRegion(tx_images01, 4*GRID+HALF*0, 6*GRID+HALF+QUAR*3, 192, QUAR);
		
		// Logos use absolute positions at x=706, y=834 and y=898, each trimmed to 318x62 from a
		// 320x64 slot.
		tr_logo_taptostart = new TextureRegion(tx_images01, 706, 834, 320-2, 64-2);
		tr_logo_gameover = new TextureRegion(tx_images01, 706, 898, 320-2, 64-2);
				
		// Glyphs start at x=0, one pixel below row 7, so y=897; the three numbers after it pass to
		// Font unchanged.
		font = new Font(tx_images01, 0, 7*GRID+1, 16, 16, 19);
		
		//--------------------
		
		tx_images02 = new Texture(game, "image02_1024x1024.png");

		//0001-yellow
		tr_object_0000 = new TextureRegion(tx_images02, 0*GRID+0*GRID, 0*GRID+0*GRID, GRID, GRID);	//idling
		// Row 0 of the second sheet: x is the column times GRID, so frames 0000 to 0007 run across
		// x=0 to 896 at y=0.
		tr_object_0001 = new TextureRegion(tx_images02, 0*GRID+1*GRID, 0*GRID+0*GRID, GRID, GRID);
		tr_object_0002 = new TextureRegion(tx_images02, 0*GRID+2*GRID, 0*GRID+0*GRID, GRID, GRID);	//feel angry
		
		tr_object_0003 = new TextureRegion(tx_images02, 0*GRID+3*GRID, 0*GRID+0*GRID, GRID, GRID);
		tr_object_0004 = new TextureRegion(tx_images02, 0*GRID+4*GRID, 0*GRID+0*GRID, GRID, GRID);	//rage angry
		tr_object_0005 = new TextureRegion(tx_images02, 0*GRID+5*GRID, 0*GRID+0*GRID, GRID, GRID);
		
		tr_object_0006 = new TextureRegion(tx_images02, 0*GRID+6*GRID, 0*GRID+0*GRID, GRID, GRID);
		tr_object_0007 = new TextureRegion(tx_images02, 0*GRID+7*GRID, 0*GRID+0*GRID, GRID, GRID);
		// The x of 8*GRID is 1024, the sheet's right edge, and the negative width reaches back to
		// 896.
		tr_object_0007_b = new TextureRegion(tx_images02, 0*GRID+8*GRID, 0*GRID+0*GRID, -GRID, GRID);
		
		// Stand and walk share frames 0000 and 0001 and differ only in the first argument, 0.30f
		// against 0.20f; every other set below repeats this pairing.
		an_hiyoko_osu1_stand		= new Animation(0.30f, tr_object_0000, tr_object_0001);
		an_hiyoko_osu1_walk			= new Animation(0.20f, tr_object_0000, tr_object_0001);
		an_hiyoko_osu1_feelangry	= new Animation(0.20f, tr_object_0002, tr_object_0003);
		// Rage is the only animation with three frames; feeldown below alternates a cell with its
		// negative-width region at 0.65f.
		an_hiyoko_osu1_rage			= new Animation(0.20f, tr_object_0004, tr_object_0005, tr_object_0006);
		an_hiyoko_osu1_feeldown 	= new Animation(0.65f, tr_object_0007, tr_object_0007_b);
		
		//0005-yellow(fall)
		tr_object_0008 = new TextureRegion(tx_images02, 0*GRID+0*GRID, 0*GRID+1*GRID, GRID, GRID);
		// Drop frames take columns 0 and 1 of row 1; columns 2 to 7 of that row are used by the
		// 0110 set further down.
		tr_object_0009 = new TextureRegion(tx_images02, 0*GRID+1*GRID, 0*GRID+1*GRID, GRID, GRID);
		
		an_hiyoko_osu1_drop = new Animation(0.20f, tr_object_0008, tr_object_0009);

		//1001-orange
		tr_object_0100 = new TextureRegion(tx_images02, 0*GRID+0*GRID, 0*GRID+2*GRID, GRID, GRID);
		// Row 2, same layout as row 0: idle pair, angry pair, three rage frames, then the collapse
		// cell and its _b region.
		tr_object_0101 = new TextureRegion(tx_images02, 0*GRID+1*GRID, 0*GRID+2*GRID, GRID, GRID);
		tr_object_0102 = new TextureRegion(tx_images02, 0*GRID+2*GRID, 0*GRID+2*GRID, GRID, GRID);
		tr_object_0103 = new TextureRegion(tx_images02, 0*GRID+3*GRID, 0*GRID+2*GRID, GRID, GRID);
		tr_object_0104 = new TextureRegion(tx_images02, 0*GRID+4*GRID, 0*GRID+2*GRID, GRID, GRID);
		tr_object_0105 = new TextureRegion(tx_images02, 0*GRID+5*GRID, 0*GRID+2*GRID, GRID, GRID);
		tr_object_0106 = new TextureRegion(tx_images02, 0*GRID+6*GRID, 0*GRID+2*GRID, GRID, GRID);
		tr_object_0107 = new TextureRegion(tx_images02, 0*GRID+7*GRID, 0*GRID+2*GRID, GRID, GRID);
		tr_object_0107_b = new TextureRegion(tx_images02, 0*GRID+8*GRID, 0*GRID+2*GRID, -GRID, GRID);

		an_hiyoko_mesu1_stand		= new Animation(0.30f, tr_object_0100, tr_object_0101);
		an_hiyoko_mesu1_walk		= new Animation(0.20f, tr_object_0100, tr_object_0101);
		an_hiyoko_mesu1_feelangry	= new Animation(0.20f, tr_object_0102, tr_object_0103);
		an_hiyoko_mesu1_rage		= new Animation(0.20f, tr_object_0104, tr_object_0105, tr_object_0106);
		an_hiyoko_mesu1_feeldown	= new Animation(0.65f, tr_object_0107, tr_object_0107_b);
		
		//0005-yellow(fall)
		tr_object_0108 = new TextureRegion(tx_images02, 0*GRID+0*GRID, 0*GRID+3*GRID, GRID, GRID);
		// Drop frames take columns 0 and 1 of row 3; columns 2 to 5 of that row are used by the
		// 0110 set.
		tr_object_0109 = new TextureRegion(tx_images02, 0*GRID+1*GRID, 0*GRID+3*GRID, GRID, GRID);
		
		an_hiyoko_mesu1_drop = new Animation(0.20f, tr_object_0108, tr_object_0109);
		
		//2001-white
		tr_object_1000 = new TextureRegion(tx_images02, 0*GRID+0*GRID, 0*GRID+4*GRID, GRID, GRID);
		// Row 4, same column layout as rows 0 and 2.
		tr_object_1001 = new TextureRegion(tx_images02, 0*GRID+1*GRID, 0*GRID+4*GRID, GRID, GRID);
		tr_object_1002 = new TextureRegion(tx_images02, 0*GRID+2*GRID, 0*GRID+4*GRID, GRID, GRID);
		tr_object_1003 = new TextureRegion(tx_images02, 0*GRID+3*GRID, 0*GRID+4*GRID, GRID, GRID);
		
		tr_object_1004 = new TextureRegion(tx_images02, 0*GRID+4*GRID, 0*GRID+4*GRID, GRID, GRID);
		tr_object_1005 = new TextureRegion(tx_images02, 0*GRID+5*GRID, 0*GRID+4*GRID, GRID, GRID);
		tr_object_1006 = new TextureRegion(tx_images02, 0*GRID+6*GRID, 0*GRID+4*GRID, GRID, GRID);
		tr_object_1007 = new TextureRegion(tx_images02, 0*GRID+7*GRID, 0*GRID+4*GRID, GRID, GRID);
		tr_object_1007_b = new TextureRegion(tx_images02, 0*GRID+8*GRID, 0*GRID+4*GRID, -GRID, GRID);
		
		an_suzume_osu1_stand		= new Animation(0.30f, tr_object_1000, tr_object_1001);
		an_suzume_osu1_walk			= new Animation(0.20f, tr_object_1000, tr_object_1001);
		an_suzume_osu1_feelangry	= new Animation(0.20f, tr_object_1002, tr_object_1003);
		an_suzume_osu1_rage			= new Animation(0.20f, tr_object_1004, tr_object_1005, tr_object_1006);
		an_suzume_osu1_feeldown 	= new Animation(0.65f, tr_object_1007, tr_object_1007_b);

		//0005-yellow(fall)
		tr_object_1008 = new TextureRegion(tx_images02, 0*GRID+0*GRID, 0*GRID+5*GRID, GRID, GRID);
		// Drop frames take columns 0 and 1 of row 5.
		tr_object_1009 = new TextureRegion(tx_images02, 0*GRID+1*GRID, 0*GRID+5*GRID, GRID, GRID);
		
		an_suzume_osu1_drop = new Animation(0.20f, tr_object_1008, tr_object_1009);
		
		//0002-yellow(hara-hara)
		tr_object_0010 = new TextureRegion(tx_images02, 0*GRID+0*GRID, 0*GRID+6*GRID, GRID, GRID);	//idling
		// Row 6, same column layout as rows 0, 2 and 4.
		tr_object_0011 = new TextureRegion(tx_images02, 0*GRID+1*GRID, 0*GRID+6*GRID, GRID, GRID);
		tr_object_0012 = new TextureRegion(tx_images02, 0*GRID+2*GRID, 0*GRID+6*GRID, GRID, GRID);	//feel angry
		
		tr_object_0013 = new TextureRegion(tx_images02, 0*GRID+3*GRID, 0*GRID+6*GRID, GRID, GRID);
		tr_object_0014 = new TextureRegion(tx_images02, 0*GRID+4*GRID, 0*GRID+6*GRID, GRID, GRID);	//rage angry
		tr_object_0015 = new TextureRegion(tx_images02, 0*GRID+5*GRID, 0*GRID+6*GRID, GRID, GRID);
		
		tr_object_0016 = new TextureRegion(tx_images02, 0*GRID+6*GRID, 0*GRID+6*GRID, GRID, GRID);
		tr_object_0017 = new TextureRegion(tx_images02, 0*GRID+7*GRID, 0*GRID+6*GRID, GRID, GRID);	//collaption
		tr_object_0017_b = new TextureRegion(tx_images02, 0*GRID+8*GRID, 0*GRID+6*GRID, -GRID, GRID);
		
		an_hiyoko_mesu2_stand		= new Animation(0.30f, tr_object_0010, tr_object_0011);
		an_hiyoko_mesu2_walk		= new Animation(0.20f, tr_object_0010, tr_object_0011);
		an_hiyoko_mesu2_feelangry	= new Animation(0.20f, tr_object_0012, tr_object_0013);
		an_hiyoko_mesu2_rage		= new Animation(0.20f, tr_object_0014, tr_object_0015, tr_object_0016);
		an_hiyoko_mesu2_feeldown	= new Animation(0.65f, tr_object_0017, tr_object_0017_b);
		
		//0005-yellow(fall)
		tr_object_0018 = new TextureRegion(tx_images02, 0*GRID+0*GRID, 0*GRID+7*GRID, GRID, GRID);
		// Drop frames take columns 0 and 1 of row 7; column 7 of that row is the pickup region at
		// the end.
		tr_object_0019 = new TextureRegion(tx_images02, 0*GRID+1*GRID, 0*GRID+7*GRID, GRID, GRID);
		
		an_hiyoko_mesu2_drop = new Animation(0.20f, tr_object_0018, tr_object_0019);
		
		//0004-yellow(nikoruni)
		tr_object_0110 = new TextureRegion(tx_images02, 0*GRID+2*GRID, 0*GRID+1*GRID, GRID, GRID);	//idling
		// This set has no row of its own: frames 0110 to 0115 fill row 1 columns 2 to 7, and 0116
		// to 0119 sit in row 3 columns 2 to 5.
		tr_object_0111 = new TextureRegion(tx_images02, 0*GRID+3*GRID, 0*GRID+1*GRID, GRID, GRID);
		tr_object_0112 = new TextureRegion(tx_images02, 0*GRID+4*GRID, 0*GRID+1*GRID, GRID, GRID);	//feel angry
		tr_object_0113 = new TextureRegion(tx_images02, 0*GRID+5*GRID, 0*GRID+1*GRID, GRID, GRID);
		tr_object_0114 = new TextureRegion(tx_images02, 0*GRID+6*GRID, 0*GRID+1*GRID, GRID, GRID);	//rage angry
		tr_object_0115 = new TextureRegion(tx_images02, 0*GRID+7*GRID, 0*GRID+1*GRID, GRID, GRID);
		
		tr_object_0116 = new TextureRegion(tx_images02, 0*GRID+2*GRID, 0*GRID+3*GRID, GRID, GRID);
		tr_object_0117 = new TextureRegion(tx_images02, 0*GRID+3*GRID, 0*GRID+3*GRID, GRID, GRID);	//collaption
		// With x=4*GRID=512 and width -128 this covers column 3, the same cell as tr_object_0117,
		// while tr_object_0118 is the separate cell in column 4.
		tr_object_0117_b = new TextureRegion(tx_images02, 0*GRID+4*GRID, 0*GRID+3*GRID, -GRID, GRID);
		tr_object_0118 = new TextureRegion(tx_images02, 0*GRID+4*GRID, 0*GRID+3*GRID, GRID, GRID);
		tr_object_0119 = new TextureRegion(tx_images02, 0*GRID+5*GRID, 0*GRID+3*GRID, GRID, GRID);

		an_hiyoko_osu2_stand		= new Animation(0.30f, tr_object_0110, tr_object_0111);
		an_hiyoko_osu2_walk			= new Animation(0.20f, tr_object_0110, tr_object_0111);
		an_hiyoko_osu2_feelangry	= new Animation(0.20f, tr_object_0112, tr_object_0113);
		// The third rage frame comes from row 3, while the first two come from row 1.
		an_hiyoko_osu2_rage			= new Animation(0.20f, tr_object_0114, tr_object_0115, tr_object_0116);
		an_hiyoko_osu2_feeldown		= new Animation(0.65f, tr_object_0117, tr_object_0117_b);

		//0005-yellow(fall)
		an_hiyoko_osu2_drop = new Animation(0.20f, tr_object_0118, tr_object_0119);
		
		//pickup
		tr_object_0200 = new TextureRegion(tx_images02, 0*GRID+7*GRID, 0*GRID+7*GRID, GRID, GRID);
	}
	
	/**
	 * Texture objects are reused rather than replaced, and no region or animation is rebuilt.
	 */
	public static void reloadTexture(GLGame game) {
		tx_images01.reload(game);
		tx_images02.reload(game);
	}
	
	/**
	 * Opens no audio; it only stores the file name.
	 */
	private static void loadMusic() {
		music_main = "music_main.mp3";
	}
	
	/**
	 * disposeMusic always runs first and leaves music null, so the null check always passes and a
	 * new looping track at volume 0.5 is opened even for the same file; playMusic then starts it
	 * only if sound is enabled.
	 */
	public static void setMusic(GLGame game, String file_name) {
		disposeMusic();
		if(music==null) {
			music = game.getAudio().newMusic(file_name);
			music.setLooping(true);
			music.setVolume(0.5f);
		}
		playMusic();
	}
	
	/**
	 * Does nothing when there is no track, it is already playing, or Settings.soundEnabled is
	 * false; that one flag gates both music and effects.
	 */
	public static void playMusic() {
	    if(music!=null) {
	        if(!music.isPlaying()) {
	        	if(Settings.soundEnabled) {
	        		music.play();
	        	}
	        }
	    }
	}
	
	
	/**
	 * Keeps the track open so a later playMusic can resume it.
	 */
	public static void pauseMusic() {
	    if(music!=null) {
	        if(music.isPlaying()) {
	        	music.pause();
	        }
	    }
	}
	
	/**
	 * Setting the field to null makes the other music calls no-ops and lets setMusic open a new
	 * track.
	 */
	public static void disposeMusic() {
	    if(music!=null) {
			music.dispose();
			music = null;
		}
	}
	
	/**
	 * File names do not always match field names: sp_angry loads sound_feelangry.ogg, sp_down
	 * loads sound_feeldown.ogg and sp_clap loads sound_crap.ogg.
	 */
	public static void loadSound(GLGame game) {

		sp_click_up = game.getAudio().newSound("sound_click.ogg");
		sp_good = game.getAudio().newSound("sound_good.ogg");
		sp_bad = game.getAudio().newSound("sound_bad.ogg");
		sp_osu1 = game.getAudio().newSound("sound_osu1.ogg");
		sp_osu2 = game.getAudio().newSound("sound_osu2.ogg");
		sp_mesu1 = game.getAudio().newSound("sound_mesu1.ogg");
		sp_mesu2 = game.getAudio().newSound("sound_mesu2.ogg");
		sp_feel = game.getAudio().newSound("sound_feel.ogg");
		sp_rage = game.getAudio().newSound("sound_rage.ogg");
		sp_angry = game.getAudio().newSound("sound_feelangry.ogg");
		sp_down = game.getAudio().newSound("sound_feeldown.ogg");
		sp_jump = game.getAudio().newSound("sound_jump.ogg");
		sp_stop = game.getAudio().newSound("sound_stop.ogg");
		sp_clap = game.getAudio().newSound("sound_crap.ogg");

	}
	
	/**
	 * A null sound is ignored, and a non-null one plays with argument 1 only while
	 * Settings.soundEnabled is true.
	 */
	public static void playSound(Sound sound) {
		if(sound!=null) {
			if(Settings.soundEnabled) {
				sound.play(1);
			}
		}
	}
	
}
