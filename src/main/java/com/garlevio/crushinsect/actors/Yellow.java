/*
 * Insect that falls straight from a random x between 0 and 350 at 8 plus speedIncrease units per
 * act call.
 */
package com.garlevio.crushinsect.actors;

import com.badlogic.gdx.math.MathUtils;
import com.garlevio.crushinsect.util.Const;

public class Yellow extends InsectBase {

    private float speed;

    public Yellow(float speedIncrease) {
        super("ant.png", "voice_1.wav", "voice_1.wav", Const.HIT1, speedIncrease, 1, 2, 0.1f);
        this.speed = 8f + speedIncrease;
        setBounds(MathUtils.random(0, 350), 800f, 100f, 125f);
    }

    @Override
    public void act(float delta) {
        setPosition(getX(), getY() - speed);
        super.act(delta);
    }
}
