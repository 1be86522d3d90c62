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
 * The standardButton objects class.
 */
public class StandardButton extends Actor implements Disposable {

    /*The textures of a button*/
    private Texture textureButton1;
    private Texture textureButton2;

    private Texture textureButton; //the texture that will be rendered

    private Sound soundClick;

    private boolean flag; //do not click

    //button position
    private int xPositionG, yPositionG;

    /**
     * Initializing fields, set position, set listener.
     *
     * @param name1     Name of the button image.
     * @param name2     The name of the picture button is pressed.
     * @param xPosition The position on the x-axis.
     * @param yPosition The position on the y-axis.
     */
    public StandardButton(String name1, String name2, int xPosition, int yPosition) {

        /*Loading a texture for the object*/
        textureButton1 = new Texture(Gdx.files.internal(name1));
        textureButton2 = new Texture(Gdx.files.internal(name2));

        xPositionG = xPosition;
        yPositionG = yPosition;

        flag = false; //do not click
        textureButton = textureButton1;

        /*Set position, width, height*/
        setBounds(xPosition, yPosition, 128, 76);

        soundClick = Gdx.audio.newSound(Gdx.files.internal("voice_button.wav"));

        /*Listener*/
        addListener(new ClickListener() {

            /*Mouse press*/
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                textureButton = textureButton2;
                // The pressed look is 4 px shorter, 72 against 76, and the bottom edge stays at
                // yPositionG.
                setBounds(xPositionG, yPositionG, 128, 72);

                return super.touchDown(event, x, y, pointer, button);
            }

            /*Release the mouse*/
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                /*Prevent the button appearing*/
                if (!flag) {
                    textureButton = textureButton1;
                    setBounds(xPositionG, yPositionG, 128, 76);
                }

                // super.touchUp is where clicked() runs and sets flag. So the first release still
                // restores the normal look above, and only later presses keep the pressed look.
                super.touchUp(event, x, y, pointer, button);
            }

            /*Clicking the mouse on the button*/
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Plays only while the "music" preference is false, which is the unmuted state.
                if (!Menu.prefs.getBoolean("music")) soundClick.play();

                // Stays true once set. Screens poll it through getFlag() to decide when to leave.
                flag = true;
                super.clicked(event, x, y);
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Draws at the constructor position, not at getX()/getY(), so moving the actor does not
        // move its image. The hit area still follows the bounds.
        batch.draw(textureButton, xPositionG, yPositionG, getWidth(), getHeight());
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

        textureButton1.dispose();
        textureButton2.dispose();
        textureButton.dispose();
        soundClick.dispose();

        clear();
        remove();
    }
}
