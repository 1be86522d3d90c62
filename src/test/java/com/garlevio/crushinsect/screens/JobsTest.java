/*
 * Drives a headless CIGame by touches and frames, and checks which screen shows, what the ad
 * handler received in ads, and what Menu.prefs keeps. Each test starts from the fresh Menu and
 * cleared prefs that HeadlessGame.start sets up. Touches are scaled to the current window size, so
 * resizing before a touch checks that each screen's buttons follow the window.
 */
package com.garlevio.crushinsect.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.garlevio.crushinsect.actors.Fly;
import com.garlevio.crushinsect.actors.Gadfly;
import com.garlevio.crushinsect.actors.Green;
import com.garlevio.crushinsect.actors.Mosquito;
import com.garlevio.crushinsect.actors.Orange;
import com.garlevio.crushinsect.actors.Red;
import com.garlevio.crushinsect.actors.Yellow;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class JobsTest extends HeadlessGame {

    @Test
    void startShowsTheMenu() {
        assertInstanceOf(Menu.class, game.getScreen());
    }

    @Test
    void playStartsAGameAndHidesTheBanner() {
        touch(PLAY);
        assertInstanceOf(MainGame.class, game.getScreen());
        // One touch on PLAY makes exactly one banner call, and that call hides the banner.
        assertEquals(List.of(false), ads);
    }

    @Test
    void infoOpensFromTheMenuAndBackReturnsToIt() {
        touch(INFO);
        assertInstanceOf(Info.class, game.getScreen());
        touch(BACK);
        assertInstanceOf(Menu.class, game.getScreen());
    }

    @Test
    void eachInsectKilledBringsTheNext() {
        // Each screen follows the window as it is resized, the Menu and then the game.
        resize(900, 1600);
        touch(PLAY);
        resize(225, 400);
        Map<Class<?>, Integer> taps = crushUpToGreen();
        // The insects come in a fixed order, and Red is the only one that needs two taps.
        assertEquals(List.of(Yellow.class, Orange.class, Red.class, Mosquito.class, Fly.class, Gadfly.class),
                List.copyOf(taps.keySet()));
        assertEquals(List.of(1, 1, 2, 1, 1, 1), List.copyOf(taps.values()));
        assertInstanceOf(Green.class, insect());
    }

    @Test
    void anInsectFallingOutOrATapOnGreenEndsTheGame() {
        touch(PLAY);
        // The first insect passes y -75 on frame 110; the Score screen waits more than a second.
        frames(160);
        assertInstanceOf(MainGame.class, game.getScreen());
        assertFalse(ads.contains(true));
        // Fifteen more frames bring the Score screen, and the last banner call shows the banner
        // again.
        frames(15);
        assertInstanceOf(Score.class, game.getScreen());
        assertTrue(ads.get(ads.size() - 1));

        touch(PLAY);
        crushUpToGreen();
        frames(20);
        tap(insect());
        // Clearing the list leaves only the banner calls made after the green insect is tapped.
        ads.clear();
        frames(62);
        assertInstanceOf(Score.class, game.getScreen());
        assertTrue(ads.get(ads.size() - 1));
        // The six insects crushed before the green one are saved as the best score.
        assertEquals(6, Menu.prefs.getInteger("score"));
    }

    @Test
    void scoreKeepsTheBestAndTheLevelAndLeadsOn() {
        // The screen is built directly here, because the prefs start empty and a score of 0 sets
        // no record.
        game.setScreen(new Score(game, ads::add, 0));
        resize(900, 1600);
        touch(INFO);
        assertInstanceOf(Info.class, game.getScreen());
        resize(225, 400);
        touch(BACK);
        assertInstanceOf(Score.class, game.getScreen());
        touch(PLAY);
        assertInstanceOf(MainGame.class, game.getScreen());

        // Score, then the level stored after it; the last game is a weaker one.
        int[][] games = {{7, 0}, {8, 1}, {25, 2}, {50, 3}, {75, 4}, {100, 5}, {125, 6}, {3, 6}};
        // Each new Score screen stores the level as it is built. Per the table, 7 stays at level 0
        // and 8 reaches level 1, and a later score of 3 keeps level 6.
        for (int[] played : games) {
            game.setScreen(new Score(game, ads::add, played[0]));
            assertEquals(played[1], Menu.prefs.getInteger("level"), "level after " + played[0]);
        }
        assertEquals(125, Menu.prefs.getInteger("score"));
    }

    @Test
    void theSoundButtonFlipsAndSavesTheMusicSetting() {
        touch(INFO);
        // The top actor is kept so the test can later show that the sound button is replaced
        // rather than changed.
        Actor button = stage().getActors().peek();
        touch(SOUND);
        // The prefs start cleared, so the first press turns music on.
        assertTrue(Menu.prefs.getBoolean("music"));
        assertNotSame(button, stage().getActors().peek());
        touch(SOUND);
        assertFalse(Menu.prefs.getBoolean("music"));
    }
}
