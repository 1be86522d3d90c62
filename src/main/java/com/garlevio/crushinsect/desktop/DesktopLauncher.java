package com.garlevio.crushinsect.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.garlevio.crushinsect.BannerAdStandIn;
import com.garlevio.crushinsect.CIGame;
import com.garlevio.crushinsect.util.Const;

/**
 * Opens the game in a desktop window.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Crush insect");
        config.setWindowedMode(Const.WIDTH, Const.HEIGHT);
        // The insects move a fixed step per frame, so the frame rate is held at 60.
        config.setForegroundFPS(60);
        new Lwjgl3Application(new CIGame(new BannerAdStandIn()), config);
    }
}
