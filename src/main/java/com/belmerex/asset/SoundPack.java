/*
 * Maps sound keys to (clip, resource name) pairs and carries pack metadata that
 * SoundPackStreamStore sets directly. play looks up a key's clip and plays it, doing nothing for
 * an unknown key or a null clip. Key class names keep insertion order, since stored sounds refer
 * to them by index.
 */
package com.belmerex.asset;

import com.belmerex.util.Pair;
import com.belmerex.util.StringUtil;

import java.applet.AudioClip;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A SoundPack maps sound keys to their clips and resource names, and carries <br>
 * the pack's id, program, creator, base URL and key class names.<br>
 **/
public class SoundPack extends HashMap<SoundKey, Pair<AudioClip, String>> {

	private static final long serialVersionUID = 1L;

	protected String id, program, creator, baseUrl;
	protected ArrayList<String> keyClasses;

	public SoundPack() {
		keyClasses = new ArrayList<String>();
	}
	
	public String getId(){
		return id;
	}
	
	public String getProgram(){
		return program;
	}
	
	public String getCreator(){
		return creator;
	}
	
	public int getSoundCount(){
		return size();
	}

	/**
	 * The index is the position in insertion order; an index out of range throws
	 * IndexOutOfBoundsException.
	 */
	public String getKeyClass(int i){
		return keyClasses.get(i);
	}

	public String getBaseUrl(){
		return baseUrl;
	}

	protected void addKeyClass(String keyClassName){
		keyClasses.add(keyClassName);
	}
	
	public String getResource(SoundKey key){
		String resource = null;
		Pair<AudioClip, String> soundTuple = get(key);
		if (soundTuple != null) {
			resource = soundTuple.second();
		}
		return resource;
	}

	public AudioClip getClip(SoundKey key){
		AudioClip clip = null;
		Pair<AudioClip, String> soundTuple = get(key);
		if (soundTuple != null) {
			clip = soundTuple.first();
		}
		return clip;
	}

	public void addSound(SoundKey key, AudioClip clip, String resource){
		// Replaces any sound already stored under the key.
		put(key, new Pair<AudioClip, String>(clip, resource));
	}

	public void play(SoundKey key){
		AudioClip clip = getClip(key);
		if (clip != null){
			clip.play();
		}
	}

	/**
	 * Important note!  Assumes that the sound packs are the same
	 * key classes, otherwise the comparison may fail.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean isEqual = this == obj;
		if (!isEqual && obj instanceof SoundPack) {
			SoundPack that = (SoundPack) obj;
			// Metadata, sound count and key class count must match before the per-element checks
			// run.
			isEqual = StringUtil.matches(this.creator, that.creator, true)
					&& StringUtil.matches(this.id, that.id, true)
					&& StringUtil.matches(this.program, that.program, true)
					&& StringUtil.matches(this.baseUrl, that.baseUrl, true)
					&& this.getSoundCount() == that.getSoundCount()
					&& this.keyClasses.size() == that.keyClasses.size();
			if (isEqual) {
				for (int i = 0; i < this.keyClasses.size(); i++) {
					// Key class names are compared position by position.
					isEqual &= StringUtil.equal(this.keyClasses.get(i),	that.keyClasses.get(i));
				}
				if (isEqual) {
					// With equal sizes, finding every key of this pack in the other means both
					// hold the same keys; only resource names are compared, never clips.
					for (SoundKey key : this.keySet()) {
						if (!that.containsKey(key)) {
							isEqual = false;
						} else {
							isEqual &= StringUtil.matches(this.getResource(key), that.getResource(key), true);
						}
						if (!isEqual)
							break;
					}
				}
			}
		}
		return isEqual;
	}
}
