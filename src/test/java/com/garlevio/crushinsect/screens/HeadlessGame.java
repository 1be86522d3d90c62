package com.garlevio.crushinsect.screens;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.garlevio.crushinsect.CIGame;
import com.garlevio.crushinsect.actors.Green;
import com.garlevio.crushinsect.actors.InsectBase;
import com.garlevio.crushinsect.util.Const;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs a CIGame on the headless backend, with GL20 mocked, one 60th of a second a frame, and
 * touches it where a player would.
 */
abstract class HeadlessGame {

    /*World points of the buttons the screens place*/
    static final Vector2 PLAY = new Vector2(100, 290);
    static final Vector2 INFO = new Vector2(300, 290);
    static final Vector2 BACK = new Vector2(300, 110);
    static final Vector2 SOUND = new Vector2(100, 110);

    static {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // No loop of its own: the tests call render().
        config.updatesPerSecond = -1;
        config.preferencesDirectory = ".prefs/crushinsect-test/";
        new HeadlessApplication(new ApplicationAdapter() {}, config);
    }

    /*What the ad banner was told, in order*/
    final List<Boolean> ads = new ArrayList<>();
    CIGame game;
    /*Window size the mocked graphics reports*/
    int width = Const.WIDTH, height = Const.HEIGHT;

    @BeforeEach
    void start() {
        Gdx.gl = Gdx.gl20 = mock(GL20.class, call -> {
            String name = call.getMethod().getName();
            if (name.startsWith("glCreate")) return 1;
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int query = call.getArgument(1);
                if (query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS)
                    call.<IntBuffer>getArgument(2).put(0, 1);
                return null;
            }
            return RETURNS_DEFAULTS.answer(call);
        });
        Gdx.graphics = mock(Graphics.class, call -> switch (call.getMethod().getName()) {
            case "getWidth", "getBackBufferWidth" -> width;
            case "getHeight", "getBackBufferHeight" -> height;
            case "getDeltaTime" -> 1 / 60f;
            default -> RETURNS_DEFAULTS.answer(call);
        });
        Gdx.input = new MockInput() {
            private InputProcessor processor;

            @Override
            public void setInputProcessor(InputProcessor processor) {
                this.processor = processor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return processor;
            }
        };
        MathUtils.random = new RandomXS128();
        Menu.prefs.clear();
        Menu.prefs.flush();
        game = new CIGame(ads::add);
        game.create();
    }

    Stage stage() {
        return (Stage) Gdx.input.getInputProcessor();
    }

    InsectBase insect() {
        return (InsectBase) stage().getActors().peek();
    }

    /**
     * Gives the window a new size, as a player dragging its edge would.
     */
    void resize(int width, int height) {
        this.width = width;
        this.height = height;
        game.resize(width, height);
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) game.render();
    }

    /**
     * Presses and releases a finger at a world point, stretched to the window, then lets a frame
     * pass.
     */
    void touch(Vector2 point) {
        int x = Math.round(point.x * width / Const.WIDTH);
        int y = Math.round((Const.HEIGHT - point.y) * height / Const.HEIGHT);
        stage().touchDown(x, y, 0, 0);
        stage().touchUp(x, y, 0, 0);
        frames(1);
    }

    void tap(Actor actor) {
        touch(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
    }

    /**
     * Lets each insect of a new game come into view and taps it until it dies, up to the green one.
     *
     * @return The taps each insect took, in the order they came.
     */
    Map<Class<?>, Integer> crushUpToGreen() {
        Map<Class<?>, Integer> taps = new LinkedHashMap<>();
        for (int i = 0; i < 6 && !(insect() instanceof Green); i++) {
            frames(20);
            InsectBase insect = insect();
            int count = 0;
            while (!insect.kill() && count < 3) {
                tap(insect);
                count++;
            }
            taps.put(insect.getClass(), count);
        }
        return taps;
    }
}
