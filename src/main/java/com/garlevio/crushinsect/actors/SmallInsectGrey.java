/*
 * Single-frame, silent version of SmallInsect at the same position and size.
 */
package com.garlevio.crushinsect.actors;

public class SmallInsectGrey extends InsectBase {

    public SmallInsectGrey() {
        super("small_insect_grey.png", "voice_oyr.wav", "voice_oyr.wav", -1, -1, 1, 1, 0f);
        setBounds(900f, 1600f, 50f, 62f);
    }
}
