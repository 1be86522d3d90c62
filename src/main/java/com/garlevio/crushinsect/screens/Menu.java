/*
 * Shows the title screen: the game name in a shadowed font, a play button that leads to MainGame
 * and an info button that opens Info without a score. Menu also holds the shared Preferences
 * store. Its "music" key is used by both button classes, and Info reads "level" and "score". The
 * store is created when the class loads, so Gdx.app must already be set by then. render checks
 * each button's flag after drawing and, once one is set, switches screens and disposes this one.
 */
package com.garlevio.crushinsect.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.garlevio.crushinsect.AdHandler;
import com.garlevio.crushinsect.CIGame;
import com.garlevio.crushinsect.buttons.StandardButton;
import com.garlevio.crushinsect.util.Const;

/**
 * Loading screen or menu.
 */
public class Menu implements Screen {

    /*Objects*/
    private StandardButton playButton, infoButton;

    //data storage
    public static Preferences prefs = Gdx.app.getPreferences("Memory");

    private CIGame game;
    private AdHandler handler;

    private BitmapFont font, shadow;

    private StretchViewport viewport;

    private Stage stage;

    private OrthographicCamera camera;

    private Texture textureBackground;

    /**
     * Initializing Menu.
     *
     * @param game The game main class.
     */
    public Menu(CIGame game, AdHandler handler) {

        this.game = game;
        this.handler = handler;
    }

    @Override
    public void show() {

        //scenes
        textureBackground = new Texture(Gdx.files.internal("background.png"));

        /*Camera and screen*/
        camera = new OrthographicCamera(Const.WIDTH, Const.HEIGHT);
        // StretchViewport maps the fixed Const.WIDTH by Const.HEIGHT world onto any window by
        // stretching, not letterboxing.
        viewport = new StretchViewport(Const.WIDTH, Const.HEIGHT, camera);
        viewport.apply();

        /*Stage is initialized by a viewport and batch*/
        stage = new Stage(viewport, game.batch);

        /*Fonts and text*/
        font = new BitmapFont(Gdx.files.internal("text.fnt"));
        shadow = new BitmapFont(Gdx.files.internal("shadow.fnt"));
        font.getData().setScale(1.5f);
        shadow.getData().setScale(1.5f);

        // Centring the camera at (225, 400) makes the world coordinates used for the title and
        // buttons line up with the viewport.
        camera.position.set(225, 400, 0);

        // Both buttons sit at y 256, 192 apart in x, and each is 128 wide.
        playButton = new StandardButton("button_play_1.png", "button_play_2.png", 65, 256);
        stage.addActor(playButton);

        infoButton = new StandardButton("button_info_1.png", "button_info_2.png", 257, 256);
        stage.addActor(infoButton);

        Gdx.input.setInputProcessor(stage); //input manager
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0.5f, 0, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        game.batch.setProjectionMatrix(camera.combined); //comply with coordinates

        game.batch.begin();

        game.batch.draw(textureBackground, 0, 0, Const.WIDTH, Const.HEIGHT);

        // The shadow is drawn first, 5 to the right and 4 lower, so the main text lies on top of
        // it.
        shadow.draw(game.batch, "Crush", 75, 556);
        font.draw(game.batch, "Crush", 70, 560);
        shadow.draw(game.batch, "insect", 60, 456);
        font.draw(game.batch, "insect", 55, 460);

        game.batch.end(); //end drawing

        stage.act(delta);
        stage.draw();

        // Flags are checked after stage.draw, and dispose frees the buttons, texture, fonts and
        // stage once the next screen has been shown.
        if (playButton.getFlag()) {

            game.setScreen(new MainGame(game, handler));
            dispose();
        }

        if (infoButton.getFlag()) {
            // The two-argument Info keeps its score at -1, so its back button returns to a new
            // Menu.
            game.setScreen(new Info(game, handler));
            dispose();
        }
    }

    @Override
    public void dispose() {
        infoButton.dispose();
        playButton.dispose();

        textureBackground.dispose();

        font.dispose();
        shadow.dispose();

        stage.dispose();
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width, height);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }
}
