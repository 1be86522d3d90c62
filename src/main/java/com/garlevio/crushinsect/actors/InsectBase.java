/*
 * Base actor for the insects. It slices a sprite sheet into a looping animation, loads two hit
 * sounds and counts taps. A touch listener plays the first sound on the first tap and the second
 * sound on the next tap. kill then reports whether the tap count has reached the required hits,
 * and dispose frees the assets and detaches the actor.
 */
package com.garlevio.crushinsect.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.garlevio.crushinsect.screens.Menu;
import com.garlevio.crushinsect.util.Const;

public class InsectBase extends Actor implements Disposable {

    private Texture texture;
    private Sound soundKill;
    private Sound soundKill1;
    private int hits;
    private int hit;
    private float stateTime;
    private Animation<TextureRegion> animation;
    /**
     * Copy of speedIncrease; a negative value, as the small insects pass, mutes both hit sounds.
     */
    private float flagSound;

    public InsectBase(String texture, String soundKill, String soundKill1, int hit,
                      float speedIncrease, int rows, int cols, float speedAnimation) {
        flagSound = speedIncrease;
        this.hit = hit;
        this.texture = new Texture(Gdx.files.internal(texture));
        this.soundKill = Gdx.audio.newSound(Gdx.files.internal(soundKill));
        this.soundKill1 = Gdx.audio.newSound(Gdx.files.internal(soundKill1));

        // Frames are read row by row, left to right, so a 1x2 sheet gives the left frame and then
        // the right one.
        TextureRegion[][] tmp = TextureRegion.split(this.texture,
                this.texture.getWidth() / cols,
                this.texture.getHeight() / rows);

        TextureRegion[] textureRegions = new TextureRegion[rows * cols];
        int index = 0;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                textureRegions[index++] = tmp[i][j];
            }
        }
        animation = new Animation<>(speedAnimation, textureRegions);

        stateTime = 0f;
        hits = 0;
        setOrigin(50f, 50f);

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Sounds play only while the "music" preference is false and only on the first two
                // taps; later taps just raise the count.
                if (hits == 0 && flagSound >= 0f && !Menu.prefs.getBoolean("music"))
                    InsectBase.this.soundKill.play();
                if (hits == 1 && flagSound >= 0f && !Menu.prefs.getBoolean("music"))
                    InsectBase.this.soundKill1.play();
                hits++;
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        TextureRegion textureReg = animation.getKeyFrame(stateTime, true);
        // Drawn with its origin at half the width and CENTREY times the height, at half the x
        // scale and two fifths of the y scale, rotated by the actor's rotation.
        batch.draw(textureReg, getX(), getY(), getWidth() / 2, Const.CENTREY * getHeight(),
                getWidth(), getHeight(),
                getScaleX() / 2, getScaleY() * 2f / 5f, getRotation());
    }

    @Override
    public void act(float delta) {
        stateTime += Gdx.graphics.getDeltaTime();
        super.act(delta);
    }

    /**
     * True once the taps reach hit; with hit -1 it is true before any tap.
     */
    public boolean kill() {
        return hit <= hits;
    }

    @Override
    public void dispose() {
        texture.dispose();
        soundKill.dispose();
        soundKill1.dispose();
        clear();
        remove();
    }
}
