package com.garlevio.crushinsect;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.garlevio.crushinsect.screens.Menu;

/**
 * The game main class: owns the batch that every screen draws with.
 */
public class CIGame extends Game {

    public SpriteBatch batch;

    private AdHandler handler;

    public CIGame(AdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        setScreen(new Menu(this, handler));
    }

    @Override
    public void dispose() {
        batch.dispose();
    }
}
