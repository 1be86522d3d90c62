/*
 * Insect that drops a fixed step per act call while its x swings up to 100 units from a random
 * base on a sine of its height, with its sprite turned to match the path's slope. The turn flag
 * picks which way the swing goes.
 */
package com.garlevio.crushinsect.actors;

import com.badlogic.gdx.math.MathUtils;
import com.garlevio.crushinsect.util.Const;

public class Fly extends InsectBase {
    private float x;
    private float speed;
    private boolean turn;
    private float rotate;

    public Fly(float speedIncrease) {
        super("mosquito.png", "voice_4.wav", "voice_4.wav", Const.HIT1, speedIncrease, 1, 2, 0.1f);
        // E.g. speedIncrease 2 gives 0.35*2+4 = 4.7 units per act call.
        this.speed = (0.35f * speedIncrease) + 4;
        turn = MathUtils.randomBoolean();
        if (turn) x = MathUtils.random(112.5f, 225f);
        else x = MathUtils.random(125f, 237.5f);
        rotate = 0f;
        setBounds(x, 800f, 100f, 125f);
    }

    @Override
    public void act(float delta) {
        if (turn) {
            setPosition(x + 100f * MathUtils.sin(0.025f * getY()), getY() - speed);
            // Undoes the last stored angle and applies the new one, which keeps the rotation at
            // minus atan(2.5*cos(0.025y)) degrees, about -68 where cos is 1.
            rotateBy(rotate - 180f * (float) Math.atan((((MathUtils.cos(0.025f * getY())) * 2.5))) / MathUtils.PI);
            rotate = (float) (180f * (Math.atan((((MathUtils.cos(0.025f * getY())) * 2.5)))) / MathUtils.PI);
        } else {
            setPosition(x - 100f * MathUtils.sin(0.025f * getY()), getY() - speed);
            rotateBy(rotate + (180f * (float) Math.atan((((MathUtils.cos(0.025f * getY())) * 2.5)))) / MathUtils.PI);
            rotate = (float) (-(180f * (Math.atan((((MathUtils.cos(0.025f * getY())) * 2.5))))) / MathUtils.PI);
        }
        super.act(delta);
    }
}
