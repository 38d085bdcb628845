/*
 * Mutable static defaults: angle 90 and a 250 by 250 box at (50, 50).
 */
package com.evlalor.text.lib;

public class PCPE_STICKER_PLACEMENT {
	public static float angle1 = 90;
	public static int x1 = 50;
	public static int y1 = 50;
	public static int width1 = 250;
	public static int height1 = 250;

}
