/*
 * One callback, showAds, that switches ad display on or off.
 */
package com.garlevio.crushinsect;

public interface AdHandler {
	public void showAds(boolean show);
}
