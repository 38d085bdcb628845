package com.evlalor.text.lib;

/**
 * Shared default placement and rotation values; all fields are mutable statics.
 */
public class PCPE_STICKER_ALL_CAT_G {
	public static float angel1 = 90;
	public static int x1 = 50;
	public static int y1 = 50;
	public static int width1 = 250;
	public static int height1 = 250;

}
