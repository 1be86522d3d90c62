package com.garlevio.crushinsect.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.garlevio.crushinsect.actors.InsectBase;
import com.garlevio.crushinsect.actors.Yellow;
import org.junit.jupiter.api.Test;

class EndlessPhaseTest extends HeadlessGame {

    @Test
    void afterGreenEachInsectComesAloneAndFasterBySteps() {
        touch(PLAY);
        crushUpToGreen();
        // Every insect from now on is a Yellow at x 0, which falls 8 px a frame plus the speed.
        MathUtils.random = new RandomXS128() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        // The green one is let fall past y -125 on frame 78.
        frames(80);
        for (float speed : new float[] {1, 1.8f, 2.4f, 2.8f, 2.9f, 3.0f}) {
            InsectBase yellow = insect();
            assertInstanceOf(Yellow.class, yellow);
            frames(20);
            assertSame(yellow, insect());
            float y = yellow.getY();
            frames(1);
            assertEquals(8 + speed, y - yellow.getY(), 1e-3f);
            tap(yellow);
        }
    }
}
