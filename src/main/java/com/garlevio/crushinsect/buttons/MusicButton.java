/*
 * Shows a toggle button that flips the "music" value in Menu.prefs and draws itself with the
 * matching on or off texture. The stored value works the other way round from its key: false shows
 * the on textures and lets the click sound play, while true shows the off textures and keeps it
 * silent. Pressing swaps in the pressed texture and cuts the height from 76 to 72, and releasing
 * restores both. A completed click toggles and flushes the preference, then sets flag so the
 * owning screen can see the change through getFlag.
 */
package com.garlevio.crushinsect.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.garlevio.crushinsect.screens.Menu;

/**
 * The musicButton objects class.
 */
public class MusicButton extends Actor implements Disposable {

    /*The textures of a button*/
    private Texture textureOn1;
    private Texture textureOn2;
    private Texture textureOff1;
    private Texture textureOff2;

    /*The texture that will be rendered*/
    private Texture textureButton;

    /**
     * Set by clicked and never cleared in this class; once it is true, touchUp stops restoring the
     * released texture, so the texture chosen by clicked stays.
     */
    private boolean flag = false; //do not click
    /**
     * True while the stored "music" value is false (the on state); it picks which texture pair
     * press and release use.
     */
    private boolean soundState;

    private Sound soundClick;

    /**
     * Initializing fields, set position, set listener.
     */
    public MusicButton() {

        /*Loading a texture for the object*/
        textureOn1 = new Texture(Gdx.files.internal("sound_on_1.png"));
        textureOn2 = new Texture(Gdx.files.internal("sound_on_2.png"));
        textureOff1 = new Texture(Gdx.files.internal("sound_off_1.png"));
        textureOff2 = new Texture(Gdx.files.internal("sound_off_2.png"));

        soundClick = Gdx.audio.newSound(Gdx.files.internal("voice_button.wav"));

        /*Button appearance depending on the state of the button*/
        if (!Menu.prefs.getBoolean("music")) {
            // Preferences.getBoolean returns false for a missing key, so on a first run the button
            // starts in the on state.
            soundState = true;
            textureButton = textureOn1;
        } else {
            soundState = false;
            textureButton = textureOff1;
        }

        /*Set position, width, height*/
        setBounds(65, 75, 128, 76);

        /*Listener*/
        addListener(new ClickListener() {

            /*Mouse press*/
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (soundState) {
                    textureButton = textureOn2;
                } else {
                    textureButton = textureOff2;
                }
                // Keeping the same origin and cutting the height by 4 gives the pressed look;
                // touchUp sets it back to 76.
                setBounds(65, 75, 128, 72);

                return super.touchDown(event, x, y, pointer, button);
            }

            /*Release the mouse*/
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                /*Prevent the button appearing*/
                if (!flag) {
                    if (soundState) {
                        textureButton = textureOn1;
                    } else {
                        textureButton = textureOff1;
                    }
                }
                // ClickListener.touchUp is what calls clicked, so the restore above runs with the
                // soundState from before the click, and clicked then replaces the texture.
                setBounds(65, 75, 128, 76);

                super.touchUp(event, x, y, pointer, button);
            }

            /*Clicking the mouse on the button*/
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if (soundState) {
                    Menu.prefs.putBoolean("music", true);
                    soundState = false;
                    textureButton = textureOff1;
                } else {
                    Menu.prefs.putBoolean("music", false);
                    soundState = true;
                    textureButton = textureOn1;
                }
                // flush writes the toggled value to storage, so the new value is still there when
                // a new button is built.
                Menu.prefs.flush();

                // The value is read back after the toggle, so the sound plays only when the button
                // has just switched to on.
                if (!Menu.prefs.getBoolean("music")) soundClick.play();

                flag = true;
                super.clicked(event, x, y);
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawing at the actor's own bounds makes the height change from a press visible.
        batch.draw(textureButton, getX(), getY(), getWidth(), getHeight());
    }

    /**
     * Returns the state of the button
     *
     * @return A flag.
     */
    public boolean getFlag() {
        return flag;
    }

    /**
     * Frees up the memory occupied by an object.
     */
    @Override
    public void dispose() {

        textureButton.dispose();
        textureOff1.dispose();
        textureOff2.dispose();
        textureOn1.dispose();
        textureOn2.dispose();
        soundClick.dispose();
        // clear removes the listener and remove detaches the actor from its stage, so a disposed
        // button stops taking input and is no longer drawn.
        clear();
        remove();
    }
}
