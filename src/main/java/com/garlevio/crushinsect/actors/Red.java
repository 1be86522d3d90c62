/*
 * Insect that falls straight from a random x at 0.7*speedIncrease+5 units per act call and needs
 * Const.HIT2 taps, with a different sound on the second tap.
 */
package com.garlevio.crushinsect.actors;

import com.badlogic.gdx.math.MathUtils;
import com.garlevio.crushinsect.util.Const;

public class Red extends InsectBase {
    private float speed;

    public Red(float speedIncrease) {
        super("clop.png", "voice_clop_1.wav", "voice_clop_2.wav", Const.HIT2, speedIncrease, 1, 2, 0.1f);
        this.speed = (0.7f * speedIncrease) + 5;
        setBounds(MathUtils.random(0, 350), 800f, 100f, 125f);
    }

    @Override
    public void act(float delta) {
        setPosition(getX(), getY() - speed);
        super.act(delta);
    }
}
