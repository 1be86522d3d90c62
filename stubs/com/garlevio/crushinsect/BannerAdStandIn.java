package com.garlevio.crushinsect;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the ad network's banner: the ad service is not rebuilt here. It only keeps whether
 * the banner would show and logs each change.
 */
public class BannerAdStandIn implements AdHandler {

    // The banner shows from the start; the game hides it only during play.
    private boolean shown = true;

    @Override
    public void showAds(boolean show) {
        if (show != shown) Gdx.app.log("ads", show ? "banner shown" : "banner hidden");
        shown = show;
    }
}
