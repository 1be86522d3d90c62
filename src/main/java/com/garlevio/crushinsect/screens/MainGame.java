/*
 * Runs one round of the tapping game. Insects are brought in one at a time in a fixed order
 * (yellow, orange, red, mosquito, fly, gadfly, then green), each added only when the one before
 * reports kill() and the score matches its place. After that, a random insect is spawned each time
 * the previous wave is cleared, with a speed that grows by a shrinking step. The round ends when
 * green reports kill() or any of the other six falls to y -75 or below. next() then waits about a
 * second or for a tap, shows ads and switches to Score with the final score.
 */
package com.garlevio.crushinsect.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.MathUtils;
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
import com.garlevio.crushinsect.util.Const;

public class MainGame implements Screen {

    /*Objects*/
    private Yellow yellow;
    private Orange orange;
    private Red red;
    private Mosquito mosquito;
    private Fly fly;
    private Gadfly gadfly;
    private Green green;

    private Stage stage;

    private Texture textureBackground;

    private CIGame game;

    private OrthographicCamera camera;

    private AdHandler handler;

    private BitmapFont font, shadow;
    private float wScore;
    private GlyphLayout glyphLayout;

    private int score, number;

    private float speed, rateSpeed;

    private boolean flag;

    private float nextScreen;

    private StretchViewport viewport;

    public MainGame(CIGame game, AdHandler handler) {

        this.game = game;
        this.handler = handler;
    }

    @Override
    public void show() {

        // Ads stay hidden during the round; next() turns them back on just before leaving.
        handler.showAds(false);

        textureBackground = new Texture(Gdx.files.internal("background.png"));

        /*Camera and screen*/
        camera = new OrthographicCamera(Const.WIDTH, Const.HEIGHT);
        viewport = new StretchViewport(Const.WIDTH, Const.HEIGHT, camera);
        viewport.apply();
        camera.position.set(225, 400, 0); //воспринимаем, как смещение

        font = new BitmapFont(Gdx.files.internal("text.fnt"));
        shadow = new BitmapFont(Gdx.files.internal("shadow.fnt"));
        font.getData().setScale(1.2f);
        shadow.getData().setScale(1.2f);

        stage = new Stage(viewport, game.batch);

        // Counters are reset in show rather than in the constructor, so each show starts a fresh
        // round.
        score = 0;
        speed = 0;
        rateSpeed = 1;
        flag = false;
        number = 0;
        nextScreen = 0;

        glyphLayout = new GlyphLayout();

        // All seven insects exist from the start, so the checks in render can call them safely,
        // but only yellow is put on the stage; the others join as the introduction moves forward.
        yellow = new Yellow(0);
        orange = new Orange(0);
        red = new Red(0);
        mosquito = new Mosquito(0);
        fly = new Fly(0);
        gadfly = new Gadfly(0);
        green = new Green(0);

        stage.addActor(yellow);

        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0.5f, 0, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        game.batch.setProjectionMatrix(camera.combined); //смежные координаты

        //updating a score
        glyphLayout.setText(font, "" + score);
        wScore = glyphLayout.width;

        game.batch.begin();

        //drawing BG and initializing the objects of the game
        game.batch.draw(textureBackground, 0, 0, Const.WIDTH, Const.HEIGHT);

        /*Draw and center score*/
        shadow.draw(game.batch, "" + score, 225 - wScore / 2 + 4, 722);
        font.draw(game.batch, "" + score, 225 - wScore / 2, 725);

        game.batch.end();

        stage.act(delta);
        stage.draw();

        // An insect at y -75 or below left the screen without being crushed, which ends the round.
        // next runs on every frame while this holds, building up its delay.
        if (yellow.getY() <= -75) {
            yellow.dispose();
            next(delta);
        }
        if (orange.getY() <= -75) {
            orange.dispose();
            next(delta);
        }
        if (red.getY() <= -75) {
            red.dispose();
            next(delta);
        }
        if (mosquito.getY() <= -75) {
            mosquito.dispose();
            next(delta);
        }
        if (fly.getY() <= -75) {
            fly.dispose();
            next(delta);
        }
        if (gadfly.getY() <= -75) {
            gadfly.dispose();
            next(delta);
        }
        // Green works the other way: crushing it ends the round.
        if (green.kill()) {
            green.dispose();
            next(delta);
        }

        // kill() is tested again on every frame, and the score guards keep the introduction in
        // order and let each step run only once.
        if (yellow.kill() && score == 0) {
            yellow.dispose();
            score++;
            stage.addActor(orange);
        }

        if (orange.kill() && score == 1) {
            orange.dispose();
            score++;
            stage.addActor(red);
        }

        if (red.kill() && score == 2) {
            red.dispose();
            score++;
            stage.addActor(mosquito);
        }

        if (mosquito.kill() && score == 3) {
            mosquito.dispose();
            score++;
            stage.addActor(fly);
        }

        if (fly.kill() && score == 4) {
            fly.dispose();
            score++;
            stage.addActor(gadfly);
        }

        if (gadfly.kill() && score == 5) {
            gadfly.dispose();
            score++;
            // Green joins at score 6; after that, only the random spawning below adds insects.
            stage.addActor(green);
        }
        // The next wave waits until all six kill() checks are true and green has dropped to y -125
        // or lower, so an uncrushed insect or a green still on screen holds it back.
        if (yellow.kill() && orange.kill() && red.kill() && mosquito.kill() && fly.kill() && gadfly.kill()
                && green.getY() <= -125 && score >= 6) {

            // number holds the insect spawned last. It starts at 0, which matches no case, so the
            // first random pass disposes nothing.
            switch (number) {
                case 1:
                    yellow.dispose();
                    break;
                case 2:
                    orange.dispose();
                    break;
                case 3:
                    red.dispose();
                    break;
                case 4:
                    mosquito.dispose();
                    break;
                case 5:
                    fly.dispose();
                    break;
                case 6:
                    gadfly.dispose();
                    break;
                case 7:
                    green.dispose();
                    break;
            }

            score++;
            // The speed takes the current step before the step shrinks. Starting from rateSpeed 1,
            // the steps are 1, 0.8, 0.6, 0.4 and then about 0.1 from then on, giving speeds of 1,
            // 1.8, 2.4, 2.8, 2.9, 3.0 and so on.
            speed += rateSpeed;

            //control of the difficulty level
            if (rateSpeed > 0.21f) rateSpeed -= 0.2f;
            // This runs after the first check in the same pass, so when 0.4 drops to about 0.2 it
            // goes straight on to about 0.1; from there neither check passes.
            if (rateSpeed > 0.11f && rateSpeed <= 0.21f) rateSpeed -= 0.1f;

            // The range includes both ends, so any of the seven insects, green included, can come
            // next.
            number = MathUtils.random(1, 7);

            //add the following objects
            switch (number) {
                // The chosen field gets a fresh actor at the current speed; the old one was
                // disposed above.
                case 1:
                    yellow = new Yellow(speed);
                    stage.addActor(yellow);
                    break;
                case 2:
                    orange = new Orange(speed);
                    stage.addActor(orange);
                    break;
                case 3:
                    red = new Red(speed);
                    stage.addActor(red);
                    break;
                case 4:
                    mosquito = new Mosquito(speed);
                    stage.addActor(mosquito);
                    break;
                case 5:
                    fly = new Fly(speed);
                    stage.addActor(fly);
                    break;
                case 6:
                    gadfly = new Gadfly(speed);
                    stage.addActor(gadfly);
                    break;
                case 7:
                    green = new Green(speed);
                    stage.addActor(green);
                    break;
            }
        }
    }

    @Override
    public void dispose() {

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

    private void next(float delta) {
        // nextScreen adds delta on each frame where a round-ending check is true, and every true
        // check in the same frame adds delta again, which shortens the wait.
        nextScreen += delta;
        // Ads come on just before the switch (past 0.99 s against 1 s), or on the same tap that
        // skips the wait.
        if (Gdx.input.justTouched() || nextScreen > 0.99f) {
            handler.showAds(true);
        }
        if (Gdx.input.justTouched() || nextScreen > 1f) {
            game.setScreen(new Score(game, handler, score));
            // dispose follows setScreen, so this round's background, fonts and stage are freed
            // after Score has been shown.
            dispose();
        }
    }
}
