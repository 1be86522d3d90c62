/*
 * Insect that falls along a straight diagonal with an x step a quarter of its y step, drifting
 * right from the left side or left from the right side.
 */
package com.garlevio.crushinsect.actors;

import com.badlogic.gdx.math.MathUtils;
import com.garlevio.crushinsect.util.Const;

public class Orange extends InsectBase {

    private float ySpeed;
    private float xSpeed;

    public Orange(float speedIncrease) {
        super("kolzhuk.png", "voice_2.wav", "voice_2.wav", Const.HIT1, speedIncrease, 1, 2, 0.1f);
        int x;
        boolean fromLeft = MathUtils.randomBoolean();
        ySpeed = (0.75f * speedIncrease) + 8;
        if (fromLeft) {
            x = MathUtils.random(0, 112);
            xSpeed = ySpeed / 4f;
            // atan(1/4) is about 14 degrees; e.g. speedIncrease 4 gives ySpeed 11 and xSpeed 2.75.
            rotateBy(180f * (float) Math.atan(xSpeed / ySpeed) / MathUtils.PI);
        } else {
            x = MathUtils.random(336, 350);
            xSpeed = -ySpeed / 4f;
            rotateBy(180f * (float) Math.atan(xSpeed / ySpeed) / MathUtils.PI);
        }
        setBounds(x, 800f, 100f, 125f);
    }

    @Override
    public void act(float delta) {
        setPosition(getX() + xSpeed, getY() - ySpeed);
        super.act(delta);
    }
}
