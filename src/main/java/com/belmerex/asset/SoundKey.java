package com.belmerex.asset;

/**
 * Marks an enum class whose constants are sound keys.  Key classes named in a <br>
 * sound pack must implement this interface so that their enumerated values <br>
 * can be looked up.
 */
public interface SoundKey {
	/**
	 * returns the name of this SoundKey.
	 * @return the name of the SoundKey
	 */
	public String name();
}
