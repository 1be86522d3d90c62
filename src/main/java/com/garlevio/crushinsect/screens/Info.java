/*
 * Shows a fixed reference screen. Every insect actor is pinned in place beside the tap labels, and
 * the player's level name (from the stored "level") and best stored "score" are shown, with a back
 * button and the music toggle. show builds all resources and makes the stage the input processor.
 * render draws the background and text through the shared batch, then acts and draws the stage,
 * and leaves once the back button reports a click. The score given to the constructor picks where
 * to go: a value of 0 or more goes to Score with that value, and the default -1 goes to Menu.
 */
package com.garlevio.crushinsect.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.garlevio.crushinsect.AdHandler;
import com.garlevio.crushinsect.CIGame;
import com.garlevio.crushinsect.actors.Fly;
import com.garlevio.crushinsect.actors.Gadfly;
import com.garlevio.crushinsect.actors.Green;
import com.garlevio.crushinsect.actors.Mosquito;
import com.garlevio.crushinsect.actors.Orange;
import com.garlevio.crushinsect.actors.Red;
import com.garlevio.crushinsect.actors.Yellow;
import com.garlevio.crushinsect.buttons.MusicButton;
import com.garlevio.crushinsect.buttons.StandardButton;
import com.garlevio.crushinsect.util.Const;

/**
 * Screen with information.
 */
public class Info implements Screen {

    /*Objects*/
    private Yellow yellow;
    private Orange orange;
    private Red red;
    private Mosquito mosquito;
    private Fly fly;
    private Gadfly gadfly;
    private Green green;

    private AdHandler handler;
    private final CIGame game;

    private StandardButton menuButton;

    private MusicButton musicButton;

    private BitmapFont fontPixel;

    private Stage stage;

    private String stringLevel;
    private String stringRank;

    private OrthographicCamera camera;

    private Texture texture;

    private float wLevel, wBest;

    private int score;

    /**
     * Initializing Info.
     *
     * @param game The game main class.
     */
    public Info(CIGame game, AdHandler handler) {
        this.game = game;
        this.handler = handler;
        // -1 marks an Info opened without a round score; render tests score >= 0 to choose where
        // the back button leads.
        score = -1;
    }

    /**
     * Keeps a round's score so the back button can hand the same value back to a new Score screen.
     */
    public Info(CIGame game, AdHandler handler, int score) {
        this.game = game;
        this.handler = handler;
        this.score = score;
    }

    @Override
    public void show() {

        /*Camera and screen*/
        camera = new OrthographicCamera(Const.WIDTH, Const.HEIGHT);
        StretchViewport viewport = new StretchViewport(Const.WIDTH, Const.HEIGHT, camera);
        viewport.apply();

        fontPixel = new BitmapFont(Gdx.files.internal("pixel_font.fnt"));
        fontPixel.getData().setScale(1f);

        // Puts the camera centre at (225, 400); render uses 225 as the horizontal middle when it
        // centres text.
        camera.position.set(225, 400, 0);

        texture = new Texture(Gdx.files.internal("background.png"));

        /*Stage is initialized by a viewport and batch*/
        stage = new Stage(viewport, game.batch);

        //the buttons
        menuButton = new StandardButton("button_back_1.png", "button_back_2.png", 257, 75);

        // render sets every insect's position and rotation each frame, so these actors stay in the
        // fixed layout whatever their speed argument makes act do.
        yellow = new Yellow(-8);   //400/50
        orange = new Orange(-10.666667f);    //400/37.5
        red = new Red(-10);   //400/40
        mosquito = new Mosquito(-12);   //400/33.3333f
        fly = new Fly(-11.428572f);  //400/35
        gadfly = new Gadfly(-5);   //400/80
        green = new Green(-12);   //400/33.3333f

        stage.addActor(yellow);
        stage.addActor(orange);
        stage.addActor(red);
        stage.addActor(mosquito);
        stage.addActor(fly);
        stage.addActor(gadfly);
        stage.addActor(green);

        stage.addActor(menuButton);

        musicButton = new MusicButton();
        stage.addActor(musicButton);

        stringRank = "";
        GlyphLayout glyphLayout = new GlyphLayout();
        // Each level from 0 to 6 maps to one label. Level 5 also fills stringRank, and render
        // moves the BEST line up for that level to make room for it.
        switch (Menu.prefs.getInteger("level")) {
            case 0:
                stringLevel = "BEGINNER (0/5)";
                glyphLayout.setText(fontPixel, stringLevel);
                break;
            case 1:
                stringLevel = "AMATEUR (1/5)";
                glyphLayout.setText(fontPixel, stringLevel);
                break;
            case 2:
                stringLevel = "MEDIUM (2/5)";
                glyphLayout.setText(fontPixel, stringLevel);
                break;
            case 3:
                stringLevel = "PROFESSIONAL (3/5)";
                glyphLayout.setText(fontPixel, stringLevel);
                break;
            case 4:
                stringLevel = "EXPERT (4/5)";
                glyphLayout.setText(fontPixel, stringLevel);
                break;
            case 5:
                stringLevel = "LEGEND (5/5)";
                glyphLayout.setText(fontPixel, stringLevel);
                stringRank = "NOT THE END";
                break;
            case 6:
                stringLevel = "THE BEST";
                glyphLayout.setText(fontPixel, stringLevel);
                break;
        }
        // Both widths are measured once here so render can centre each line at 225 - width / 2;
        // for example, a label 200 wide starts at x 125.
        wLevel = glyphLayout.width;
        glyphLayout.setText(fontPixel, "BEST: " + Menu.prefs.getInteger("score"));
        wBest = glyphLayout.width;

        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0.5f, 0, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();

        game.batch.setProjectionMatrix(camera.combined);

        game.batch.begin();

        game.batch.draw(texture, 0, 0, Const.WIDTH, Const.HEIGHT);

        fontPixel.draw(game.batch, "DON'T TAP", 35, 625);
        fontPixel.draw(game.batch, "2 TAP", 275, 625);
        fontPixel.draw(game.batch, "1 TAP", 180, 475);
        fontPixel.draw(game.batch, stringLevel, 225 - wLevel / 2, 260);
        // Level 5 draws an extra line at y 190, so the BEST line moves from y 205 up to y 225 to
        // clear it.
        if (Menu.prefs.getInteger("level") != 5)
            fontPixel.draw(game.batch, "BEST: " + Menu.prefs.getInteger("score"), 225 - wBest / 2, 205);
        else {
            fontPixel.draw(game.batch, stringRank, 107, 190);
            fontPixel.draw(game.batch, "BEST: " + Menu.prefs.getInteger("score"), 225 - wBest / 2, 225);
        }

        // The scale belongs to the shared font data, so it is set back to 1 right after the small
        // credit line; without that, every label would shrink from the next frame on.
        fontPixel.getData().setScale(0.3f);
        fontPixel.draw(game.batch, "CREATED BY ALEX SAMPLE AND MARIA EXAMPLE", 1, 8);
        fontPixel.getData().setScale(1f);

        game.batch.end();

        // A click has toggled the preference. The old button is disposed and replaced by a new one
        // that reads the preference again and starts with flag false, ready for the next click.
        if (musicButton.getFlag()) { //update music button
            musicButton.dispose();
            musicButton = new MusicButton();
            stage.addActor(musicButton);
        }

        stage.act(delta);

        //set the properties of the objects
        red.setPosition(225 + 50, 500);
        green.setPosition(225 - 150, 500);

        yellow.setPosition(225 - 175, 345);
        orange.setPosition(225 - 50, 345);
        gadfly.setPosition(225 + 75, 345);

        mosquito.setPosition(225 - 113, 270);
        fly.setPosition(225 + 12, 270);

        //resetting the rotation
        orange.setRotation(0);
        mosquito.setRotation(0);
        fly.setRotation(0);
        gadfly.setRotation(0);

        stage.draw();

        // This check comes after stage.draw, so the frame with the click is still drawn. dispose
        // runs after setScreen, so this screen's actors, stage, font and texture are freed once
        // the next screen has been shown.
        if (menuButton.getFlag()) { //move from the screen, when the menu button pressed

            if (score >= 0)
                game.setScreen(new Score(game, handler, score));
            else game.setScreen(new Menu(game, handler));
            dispose();
        }
    }

    @Override
    public void dispose() {

        yellow.dispose();
        orange.dispose();
        red.dispose();
        mosquito.dispose();
        green.dispose();
        gadfly.dispose();
        fly.dispose();

        menuButton.dispose();
        musicButton.dispose();

        stage.dispose();
        fontPixel.dispose();
        texture.dispose();
    }

    @Override
    public void resize(int width, int height) {
        // Updates the stretch viewport so the fixed world keeps filling the resized window.
        stage.getViewport().update(width, height);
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
