/*
 * Shared compile-time constants; the INS group derives from INS, so changing it rescales the rest.
 */
package com.garlevio.crushinsect.util;

public final class Const {
	// hit significances
	public static final int HIT1 = 1;
	public static final int HIT2 = 2;
	
	public static final float CENTREY = 0.4f;
	
	public static final int WIDTH = 450;
	public static final int HEIGHT = 800;
	
	public static final int INS = 100;
	/**
	 * With INS at 100 these evaluate to 50, 125, 25 and 75, truncated by int casts and division.
	 */
	public static final int INSIMG = INS/2;
	public static final int INSY = (int)(INSIMG*2.5f);
	public static final int INSSTART = INSY/5;
	public static final int INSEND = 3 * INSIMG/2;
}
