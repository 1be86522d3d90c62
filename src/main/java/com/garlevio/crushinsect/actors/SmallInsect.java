/*
 * Silent four-frame insect at 900,1600 whose kill() is true before any tap.
 */
package com.garlevio.crushinsect.actors;

public class SmallInsect extends InsectBase {

    public SmallInsect() {
        super("small_insect.png", "voice_oyr.wav", "voice_oyr.wav", -1, -1, 1, 4, 0.05f);
        setBounds(900f, 1600f, 50f, 62f);
    }
}
