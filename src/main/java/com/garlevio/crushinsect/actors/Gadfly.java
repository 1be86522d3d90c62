/*
 * Insect that descends in a staircase. It falls straight to a random height, turns 90 degrees and
 * runs sideways to a random x, then turns back and falls a further 200 to 300 units, switching run
 * direction on each step. Once it reaches y 50 it only falls.
 */
package com.garlevio.crushinsect.actors;

import com.badlogic.gdx.math.MathUtils;
import com.garlevio.crushinsect.util.Const;

public class Gadfly extends InsectBase {
    private float xRandom;
    private float yRandom;
    private float speed;
    private boolean side;
    private boolean turn;
    private boolean down;
    private int rotate = 90;

    public Gadfly(float speed) {
        super("cockroach.png", "voice_5.wav", "voice_5.wav", Const.HIT1, speed, 1, 2, 0.1f);
        this.speed = 5f + speed;
        // A right start runs left first; a left start runs right first.
        side = MathUtils.randomBoolean();
        if (side) {
            setBounds(350f, 775f, 100f, 125f);
            xRandom = MathUtils.random(300, 450);
            turn = true;
            down = false;
        } else {
            setBounds(0f, 800f, 100f, 125f);
            xRandom = MathUtils.random(100, 250);
            turn = false;
            down = false;
        }
        yRandom = MathUtils.random(200, 300);
    }

    @Override
    public void act(float delta) {
        // down is never reset, so from here on it falls straight with whatever rotation it has.
        if (getY() <= 50f) down = true;

        if (getY() > 800f - yRandom || down) {
            setPosition(getX(), getY() - speed);
            // Fires once, on the frame the fall crosses the target height, to face the coming
            // sideways run.
            if (getY() <= 800f - yRandom && !down) {
                if (turn) rotateBy(-rotate);
                else rotateBy(rotate);
            }
        }

        if (getY() <= 800f - yRandom && turn && !down) {
            setPosition(getX() - speed, getY());
            // E.g. from a right start, xRandom 300 to 450 stops the first leftward run at x 0 to
            // 150; the next rightward run uses 100 to 200 and stops at x 250 to 350.
            if (getX() <= 450f - xRandom) {
                xRandom = MathUtils.random(100, 200);
                yRandom = yRandom + MathUtils.random(200, 300);
                rotateBy(rotate);
                turn = false;
            }
        }

        if (getY() <= 800f - yRandom && !turn && !down) {
            setPosition(getX() + speed, getY());
            if (getX() >= 450f - xRandom) {
                xRandom = MathUtils.random(250, 450);
                yRandom = yRandom + MathUtils.random(200, 300);
                turn = true;
                rotateBy(-rotate);
            }
        }
        super.act(delta);
    }
}
