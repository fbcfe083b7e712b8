/*
 * Reads and writes a SoundPack as XML over streams the caller sets. load parses the input into an
 * XmlElement tree, copies metadata children into the pack, and hands Sounds to readSounds, which
 * turns each Sound element into a clip by finding the named constant in a listed enum key class.
 * readSounds relies on the key classes, base URL and id already read, so those elements must come
 * before Sounds; save writes them in that order. An input whose root is not SoundPack yields an
 * empty pack.
 */
package com.belmerex.asset;

import com.belmerex.util.StringUtil;

import java.applet.Applet;
import java.applet.AudioClip;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;

import support.XmlElement;

public class SoundPackStreamStore implements SoundPackStore {

	protected InputStream input;
	protected OutputStream output;
	
	private final static String TAG_SOUND_PACK = "SoundPack";
	private final static String TAG_CREATOR = "Creator";
	private final static String TAG_ID = "Id";
	private final static String TAG_KEY_CLASSES = "KeyClasses";
	private final static String TAG_KEY_CLASS = "KeyClass";
	private final static String TAG_SOUNDS = "Sounds";
	private final static String TAG_SOUND = "Sound";
	
	private final static String ATTR_KEY = "key";
	private final static String ATTR_RESOURCE = "resource";
	private final static String ATTR_CLASS = "class";
	
	private final static String TAG_PROGRAM = "Program";
	private final static String TAG_BASE_URL = "BaseUrl";
	
	public SoundPackStreamStore() {
		
	}
	
	public SoundPackStreamStore(InputStream stream) {
		this();
		setInput(stream);
	}
	
	public void setInput(InputStream stream) {
		input = stream;
	}
	
	public void setOutput(OutputStream stream) {
		output = stream;
	}
	
	@Override
	public SoundPack load() {
		SoundPack soundPack = null;
		// Needs setInput or the stream constructor first; the reader uses the platform default
		// charset.
		InputStreamReader reader = new InputStreamReader(input);
		XmlElement root = new XmlElement();
		root.parse(reader);
		soundPack = new SoundPack();
		// Unknown child elements are skipped.
		if (StringUtil.matches(root.getName(), TAG_SOUND_PACK, true)) {
			for (XmlElement element : root.getChildren()) {
				String typeName = element.getName();
				if (StringUtil.matches(typeName, TAG_CREATOR, true)) {
					soundPack.creator = element.getContent();
				} else if (StringUtil.matches(typeName, TAG_ID, true)) {
					soundPack.id = element.getContent();
				} else if (StringUtil.matches(typeName, TAG_KEY_CLASSES, true)) {
					readKeyClasses(element, soundPack);
				} else if (StringUtil.matches(typeName, TAG_PROGRAM, true)){
					soundPack.program = element.getContent();
				} else if (StringUtil.matches(typeName, TAG_BASE_URL, true)){
					soundPack.baseUrl = element.getContent();
				} else if (StringUtil.matches(typeName, TAG_SOUNDS, true)) {
					readSounds(element, soundPack);
				}
			}
		}
		return soundPack;
	}
	
	/**
	 * Appends the text of each KeyClass element in order and returns how many were added; other
	 * children are ignored.
	 */
	protected int readKeyClasses(XmlElement root, SoundPack soundPack) {
		int keyClasses = 0;
		for (XmlElement element : root.getChildren()) {
			if (StringUtil.matches(element.getName(), TAG_KEY_CLASS, true)){
				String keyClass = element.getContent();
				soundPack.addKeyClass(keyClass);
				keyClasses++;
			}
		}
		return keyClasses;
	}
	
	protected int readSounds(XmlElement root, SoundPack soundPack) {
		try {
		for (XmlElement element : root.getChildren()) {
			if (StringUtil.matches(element.getName(), TAG_SOUND, true)) {
				String key = element.getAttribute(ATTR_KEY);
				String resource = element.getAttribute(ATTR_RESOURCE);
				String clsStr = element.getAttribute(ATTR_CLASS);
				// A missing class attribute means the first key class.
				int keyClassIndex = 0;
				if (!StringUtil.isEmpty(clsStr)) {
					keyClassIndex = Integer.parseInt(clsStr);
				}
				// Sounds lacking a key or a resource are skipped.
				if (!StringUtil.isEmpty(key) && !StringUtil.isEmpty(resource)) {
					String keyClassName = soundPack.getKeyClass(keyClassIndex);
					// Loads the class without initializing it; only interfaces the class declares
					// directly are checked for SoundKey, then its enum constants are searched for
					// a name matching the key.
					Class<?> keyClass = Class.forName(keyClassName, false, SoundPackStreamStore.class.getClassLoader());
					Class<?>[] interfaces = keyClass.getInterfaces();
					if (interfaces != null) {
						for (Class<?> in : interfaces) {
							if (in.equals(SoundKey.class)){
								Object[] sks = keyClass.getEnumConstants();
								if (sks != null) {
									for (Object sko : sks) {
										SoundKey sk = (SoundKey)sko;
										if (StringUtil.matches(sk.name(), key, true)){
											String soundPath = resource;
											if (!StringUtil.isEmpty(soundPack.baseUrl)) {
												String baseUrl = soundPack.baseUrl;
												if (!baseUrl.endsWith(soundPack.getId())) {
													if (!baseUrl.endsWith("/")) {
														baseUrl += "/";
													}
													baseUrl += soundPack.getId();
												}
												if (!baseUrl.endsWith("/")) {
													baseUrl += "/";
												}
												baseUrl += resource; 
												soundPath = baseUrl;
											}
											// A clip that cannot be found is skipped; the pack
											// stores the bare resource name, not the full path.
											AudioClip clip = loadClip(soundPath);
											if (clip != null) {
												soundPack.addSound(sk, clip, resource);
											}
											// Stops at the first constant whose name matches.
											break;
										}
									}
								}
								break;
							}
						}
					}
				}
			}
		}
		} catch (Throwable t) {
			// Class lookup, number parsing and index errors all propagate unchanged.
			throw sneakyThrow(t);
		}
		// Returns the pack's total sound count, not only the sounds added by this call.
		return soundPack.getSoundCount();
	}

    /**
     * Reads a sound from an URL or a class path resource.
     * @param name an URL or a resource name
     * @return the sound as an <code>AudioClip</code>, or null if the sound was not found
     */
    public static AudioClip loadClip(String name) {
    	AudioClip ac = null;
        URL url = null;
        try {
        	// A string that is not a well-formed URL is looked up as a class path resource; null
        	// means neither was found.
        	url = new URL(name);
        } catch (MalformedURLException mue) {
            url = SoundPackStreamStore.class.getClassLoader().getResource(name);
        }
        if (url != null) {
        	ac = Applet.newAudioClip(url);
        }
        return ac;
    }
	
	@Override
	public void save(SoundPack soundPack) {
		XmlElement root = new XmlElement(TAG_SOUND_PACK);

		XmlElement creator = new XmlElement(TAG_CREATOR);
		XmlElement id = new XmlElement(TAG_ID);
		XmlElement keyClasses = new XmlElement(TAG_KEY_CLASSES);
		XmlElement sounds = new XmlElement(TAG_SOUNDS);
		XmlElement program = new XmlElement(TAG_PROGRAM);
		root.addChild(creator);
		root.addChild(id);
		root.addChild(program);
		// BaseUrl is written only when set, and before KeyClasses and Sounds so load reads it
		// first.
		if (!StringUtil.isEmpty(soundPack.getBaseUrl())) {
			XmlElement baseUrl = new XmlElement(TAG_BASE_URL);
			baseUrl.setContent(soundPack.getBaseUrl());
			root.addChild(baseUrl);		
		}
		root.addChild(keyClasses);
		root.addChild(sounds);
		
		creator.setContent(soundPack.getCreator());
		id.setContent(soundPack.getId());
		program.setContent(soundPack.getProgram());

		for (String keyClass : soundPack.keyClasses) {
			XmlElement keyClassElement = new XmlElement(TAG_KEY_CLASS);
			keyClassElement.setContent(keyClass);
			keyClasses.addChild(keyClassElement);
		}
		
		for (SoundKey key : soundPack.keySet()) {
			XmlElement sound = new XmlElement();
			sound.setName(TAG_SOUND);
			sound.setAttribute(ATTR_KEY, key.name());
			sound.setAttribute(ATTR_RESOURCE, soundPack.getResource(key));
			// The class attribute is the position of the key's class name in the key class list,
			// or -1 if it is not listed.
			sound.setAttribute(ATTR_CLASS, String.valueOf(soundPack.keyClasses.indexOf(key.getClass().getName())));
			sounds.addChild(sound);
		}

		PrintWriter writer = new PrintWriter(output);
		writer.println(root);
		// Closing the writer also closes the output stream.
		writer.close();
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
