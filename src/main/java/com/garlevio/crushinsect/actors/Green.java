/*
 * Insect that falls straight from a random x at 12 plus speedIncrease units per act call, e.g. 14
 * with speedIncrease 2.
 */
package com.garlevio.crushinsect.actors;

import com.badlogic.gdx.math.MathUtils;
import com.garlevio.crushinsect.util.Const;

public class Green extends InsectBase {
    private float speed;

    public Green(float speedIncrease) {
        super("cow.png", "voice_oyr.wav", "voice_oyr.wav", Const.HIT1, speedIncrease, 1, 2, 0.1f);
        this.speed = 12f + speedIncrease;
        setBounds(MathUtils.random(0, 350), 800f, 100f, 125f);
    }

    @Override
    public void act(float delta) {
        setPosition(getX(), getY() - speed);
        super.act(delta);
    }
}
