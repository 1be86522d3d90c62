/*
 * Insect that zigzags down at 45 degrees, with equal x and y steps. It reverses when it drifts
 * more than 90 units from a random base x and turns its sprite 90 degrees at each reversal.
 */
package com.garlevio.crushinsect.actors;

import com.badlogic.gdx.math.MathUtils;
import com.garlevio.crushinsect.util.Const;

public class Mosquito extends InsectBase {

    private float x;
    private float speed;
    private boolean turn;

    public Mosquito(float speedIncrease) {
        super("fly.png", "voice_3.wav", "voice_3.wav", Const.HIT1, speedIncrease, 1, 2, 0.1f);
        // E.g. speedIncrease 2 gives 7 units on each axis per act call.
        this.speed = (0.5f * speedIncrease) + 6;
        turn = MathUtils.randomBoolean();
        if (turn) {
        	x = MathUtils.random(112.5f, 225f);
            rotateBy(45f);
        }
        else {
            x = MathUtils.random(125f, 237.5f);
            rotateBy(-45f);
        }
        setBounds(x, 800f, 100f, 125f);
    }

    @Override
    public void act(float delta) {
        if (turn) {
            setPosition(getX() + speed, getY() - speed);
            if (getX() > x + 90f) {
                turn = false;
                rotateBy(-90f);
            }
        }
        // Not an else: on the frame turn flips, this block also takes a leftward step.
        if (!turn) {
            setPosition(getX() - speed, getY() - speed);
            if (getX() < x - 90f) {
                turn = true;
                rotateBy(90f);
            }
        }
        super.act(delta);
    }

}
