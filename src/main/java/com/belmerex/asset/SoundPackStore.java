/*
 * Loads a SoundPack from, or saves one to, some storage.
 */
package com.belmerex.asset;

public interface SoundPackStore {
	SoundPack load();
	void save(SoundPack soundPack);
}
