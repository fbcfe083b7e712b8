package com.belmerex.asset;

/**
 * The SoundListener interface allows us to register a "SoundKey listener" so
 * that we may observe SoundKeys.
 */
public interface SoundListener {

    /**
     * Invoked with a SoundKey.
     * @param key the SoundKey
     */
    public void onSoundKey(SoundKey key);

}
