/*
 * End-of-round screen that shows the finished score, the stored best score and a rank earned from
 * the score. show creates the camera, fonts, buttons and insect actors, saves a higher best score
 * and rank to Menu.prefs, and adds a row of coloured and grey insects that depends on the rank. It
 * also measures every centred or right-aligned string once. render uses those stored widths to
 * draw the text each frame, lets the stage draw the actors, and moves to MainGame or Info once a
 * button's flag is set. show must run before render, resize or dispose, because it creates every
 * object they touch.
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
import com.garlevio.crushinsect.actors.SmallInsect;
import com.garlevio.crushinsect.actors.SmallInsectGrey;
import com.garlevio.crushinsect.buttons.StandardButton;
import com.garlevio.crushinsect.util.Const;

public class Score implements Screen {

    private int score;
    private Stage stage;
    private StretchViewport viewport;
    private BitmapFont font, shadow, fontPixel;
    private Texture textureBackground;
    private float wCrush, wInsect, wScore, wBest, wLevel;
    private String stringLevel;
    private AdHandler handler;
    private OrthographicCamera camera;
    private CIGame game;
    private StandardButton playButton, infoButton;
    private SmallInsect small1, small2, small3, small4, small5, small6;
    private SmallInsectGrey smallGrey1, smallGrey2, smallGrey3, smallGrey4, smallGrey5;

    /**
     * Only keeps the references and the score; no graphics objects exist until show runs.
     */
    Score (CIGame game, AdHandler handler, int score) {
        this.game = game;
        this.handler = handler;
        this.score = score;
    }

    @Override
    public void show() {
        camera = new OrthographicCamera(Const.WIDTH, Const.HEIGHT);
        font = new BitmapFont(Gdx.files.internal("text.fnt"));
        shadow = new BitmapFont(Gdx.files.internal("shadow.fnt"));
        fontPixel = new BitmapFont(Gdx.files.internal("pixel_font.fnt"));
        // Scales are set before any GlyphLayout measurement, so the widths stored below match the
        // size the text is drawn at.
        fontPixel.getData().setScale(1.5f);
        font.getData().setScale(1.2f);
        shadow.getData().setScale(1.2f);
        textureBackground = new Texture("background.png");
        viewport = new StretchViewport(Const.WIDTH, Const.HEIGHT, camera);
        viewport.apply();
        // Camera centre (225, 400) matches the x = 225 that render uses as the horizontal centre
        // for the title and rank text.
        camera.position.set(225, 400, 0);
        // The stage draws with the game's shared batch, which render also uses directly for the
        // text.
        stage = new Stage(viewport, game.batch);

        playButton = new StandardButton("button_play_1.png", "button_play_2.png", 65, 256);
        infoButton = new StandardButton("button_info_1.png", "button_info_2.png", 257, 256);
        small1 = new SmallInsect();
        small2 = new SmallInsect();
        small3 = new SmallInsect();
        small4 = new SmallInsect();
        small5 = new SmallInsect();
        small6 = new SmallInsect();
        smallGrey1 = new SmallInsectGrey();
        smallGrey2 = new SmallInsectGrey();
        smallGrey3 = new SmallInsectGrey();
        smallGrey4 = new SmallInsectGrey();
        smallGrey5 = new SmallInsectGrey();

        stage.addActor(infoButton);
        stage.addActor(playButton);

        camera.position.set(225, 400, 0);

        if (Menu.prefs.getInteger("score") < score) {
            Menu.prefs.putInteger("score", score);
            Menu.prefs.flush();
        }

        // One layout object is reused for every measurement. For example, render right-aligns the
        // score at 385 - wScore, so a score that is 40 units wide starts at x = 345.
        GlyphLayout glyphLayout = new GlyphLayout();
        glyphLayout.setText(fontPixel, score + "");
        wScore = glyphLayout.width;
        glyphLayout.setText(fontPixel, Menu.prefs.getInteger("score") + "");
        wBest = glyphLayout.width;

        glyphLayout.setText(font, "Crush");
        wCrush = glyphLayout.width;
        glyphLayout.setText(font, "insect");
        wInsect = glyphLayout.width;

        // The six ranges below cover every int without overlap, so exactly one branch runs;
        // negative scores also land here. Each higher rank turns one more grey slot, from the
        // left, into a coloured insect. For example, score 30 gives MEDIUM: small1 and small2 in
        // the first two slots, three grey insects after them, and a stored level of at least 2.
        if (score < 8) {
            glyphLayout.setText(fontPixel, "BEGINNER");
            stringLevel = "BEGINNER";
            stage.addActor(smallGrey1);
            stage.addActor(smallGrey2);
            stage.addActor(smallGrey3);
            stage.addActor(smallGrey4);
            stage.addActor(smallGrey5);
            smallGrey1.setBounds(25, 150, 100, 125);
            smallGrey2.setBounds(100, 150, 100, 125);
            smallGrey3.setBounds(175, 150, 100, 125);
            smallGrey4.setBounds(250, 150, 100, 125);
            smallGrey5.setBounds(325, 150, 100, 125);
        }

        if (score >= 8 && score < 25) {
            glyphLayout.setText(fontPixel, "AMATEUR");
            stringLevel = "AMATEUR";
            stage.addActor(small1);
            stage.addActor(smallGrey2);
            stage.addActor(smallGrey3);
            stage.addActor(smallGrey4);
            stage.addActor(smallGrey5);
            small1.setBounds(25, 150, 100, 125);
            smallGrey2.setBounds(100, 150, 100, 125);
            smallGrey3.setBounds(175, 150, 100, 125);
            smallGrey4.setBounds(250, 150, 100, 125);
            smallGrey5.setBounds(325, 150, 100, 125);
            // The stored level is only ever raised, so a weaker later round cannot lower a rank
            // already reached.
            if (Menu.prefs.getInteger("level") < 1) {
                Menu.prefs.putInteger("level", 1);
                Menu.prefs.flush();
            }
        }

        if (score >= 25 && score < 50) {
            glyphLayout.setText(fontPixel, "MEDIUM");
            stringLevel = "MEDIUM";
            stage.addActor(small1);
            stage.addActor(small2);
            stage.addActor(smallGrey3);
            stage.addActor(smallGrey4);
            stage.addActor(smallGrey5);
            small1.setBounds(25, 150, 100, 125);
            small2.setBounds(100, 150, 100, 125);
            smallGrey3.setBounds(175, 150, 100, 125);
            smallGrey4.setBounds(250, 150, 100, 125);
            smallGrey5.setBounds(325, 150, 100, 125);
            if (Menu.prefs.getInteger("level") < 2) {
                Menu.prefs.putInteger("level", 2);
                Menu.prefs.flush();
            }
        }

        if (score >= 50 && score < 75) {
            glyphLayout.setText(fontPixel, "PROFESSIONAL");
            stringLevel = "PROFESSIONAL";
            stage.addActor(small1);
            stage.addActor(small2);
            stage.addActor(small3);
            stage.addActor(smallGrey4);
            stage.addActor(smallGrey5);
            small1.setBounds(25, 150, 100, 125);
            small2.setBounds(100, 150, 100, 125);
            small3.setBounds(175, 150, 100, 125);
            smallGrey4.setBounds(250, 150, 100, 125);
            smallGrey5.setBounds(325, 150, 100, 125);
            if (Menu.prefs.getInteger("level") < 3) {
                Menu.prefs.putInteger("level", 3);
                Menu.prefs.flush();
            }
        }

        if (score >= 75 && score < 100) {
            glyphLayout.setText(fontPixel, "EXPERT");
            stringLevel = "EXPERT";
            stage.addActor(small1);
            stage.addActor(small2);
            stage.addActor(small3);
            stage.addActor(small4);
            stage.addActor(smallGrey5);
            small1.setBounds(25, 150, 100, 125);
            small2.setBounds(100, 150, 100, 125);
            small3.setBounds(175, 150, 100, 125);
            small4.setBounds(250, 150, 100, 125);
            smallGrey5.setBounds(325, 150, 100, 125);
            if (Menu.prefs.getInteger("level") < 4) {
                Menu.prefs.putInteger("level", 4);
                Menu.prefs.flush();
            }
        }

        if (score >= 100 && score < 125) {
            glyphLayout.setText(fontPixel, "LEGEND");
            stringLevel = "LEGEND";
            stage.addActor(small1);
            stage.addActor(small2);
            stage.addActor(small3);
            stage.addActor(small4);
            stage.addActor(small5);
            small1.setBounds(25, 150, 100, 125);
            small2.setBounds(100, 150, 100, 125);
            small3.setBounds(175, 150, 100, 125);
            small4.setBounds(250, 150, 100, 125);
            small5.setBounds(325, 150, 100, 125);
            if (Menu.prefs.getInteger("level") < 5) {
                Menu.prefs.putInteger("level", 5);
                Menu.prefs.flush();
            }
        }

        // The sixth coloured insect goes below the row, in the centre slot x = 175, rather than
        // replacing a grey one.
        if (score >= 125) {
            glyphLayout.setText(fontPixel, "THE BEST");
            stringLevel = "THE BEST";
            stage.addActor(small1);
            stage.addActor(small2);
            stage.addActor(small3);
            stage.addActor(small4);
            stage.addActor(small5);
            stage.addActor(small6);
            small1.setBounds(25, 150, 100, 125);
            small2.setBounds(100, 150, 100, 125);
            small3.setBounds(175, 150, 100, 125);
            small4.setBounds(250, 150, 100, 125);
            small5.setBounds(325, 150, 100, 125);
            small6.setBounds(175, 25, 100, 125);
            if (Menu.prefs.getInteger("level") < 6) {
                Menu.prefs.putInteger("level", 6);
                Menu.prefs.flush();
            }
        }

        // The last text measured is the rank name set in whichever branch ran, so wLevel is the
        // width of stringLevel.
        wLevel = glyphLayout.width;
        // Routing input to the stage is what lets the two buttons receive touches and set the
        // flags that render checks.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // Clears to opaque mid-green before the full-screen background is drawn over it.
        Gdx.gl.glClearColor(0, 0.5f, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();
        game.batch.draw(textureBackground, 0, 0, Const.WIDTH, Const.HEIGHT);
        game.batch.draw(textureBackground, 0,0, Const.WIDTH, Const.HEIGHT);
        // Each title word is centred on x = 225. Its shadow is drawn first, 4 units right and 3
        // down, so the main text covers it.
        shadow.draw(game.batch, "Crush", 225 - wCrush / 2 + 4,  672);
        font.draw(game.batch, "Crush", 225 - wCrush / 2, 675);
        shadow.draw(game.batch, "insect", 225 - wInsect / 2 + 4, 597);
        font.draw(game.batch, "insect", 225 - wInsect / 2, 600);
        fontPixel.draw(game.batch, "SCORE", 70, 400);
        fontPixel.draw(game.batch, "BEST", 70, 450);
        fontPixel.draw(game.batch, score + "", 385 - wScore, 400);
        // The best score is read from prefs every frame, giving the value that show may have just
        // saved.
        fontPixel.draw(game.batch, Menu.prefs.getInteger("score") + "", 385 - wBest, 450);
        fontPixel.draw(game.batch, stringLevel, 225 - wLevel / 2, 150);
        // This extra line appears only in the LEGEND range (100 to 124), the rank just below the
        // top one.
        if (score >= 100 && score < 125) {
            fontPixel.draw(game.batch, "NOT THE END", 35, 100);
        }
        game.batch.end();
        // Called after batch.end because the stage begins and ends the same shared batch when it
        // draws.
        stage.act(delta);
        stage.draw();
        // After handing control to the next screen, this screen frees its own resources. Both
        // buttons carry the current score or handler forward through their constructors.
        if (playButton.getFlag()) {
            game.setScreen(new MainGame(game, handler));
            dispose();
        }
        if (infoButton.getFlag()) {
            game.setScreen(new Info(game, handler, score));
            dispose();
        }
    }

    @Override
    public void resize(int width, int height) {
        // StretchViewport maps the fixed world size onto any window size, stretching the image
        // rather than adding borders.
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

    /**
     * All eleven insects are disposed, including those not added to the stage for this rank,
     * because show creates every one of them whatever the score.
     */
    @Override
    public void dispose() {
        small1.dispose();
        small2.dispose();
        small3.dispose();
        small4.dispose();
        small5.dispose();
        small6.dispose();
        smallGrey1.dispose();
        smallGrey2.dispose();
        smallGrey3.dispose();
        smallGrey4.dispose();
        smallGrey5.dispose();
        infoButton.dispose();
        playButton.dispose();
        textureBackground.dispose();
        font.dispose();
        shadow.dispose();
        fontPixel.dispose();
        // The stage was built with the game's batch, and libGDX's Stage does not dispose a batch
        // it was given, so game.batch stays usable.
        stage.dispose();
    }
}
