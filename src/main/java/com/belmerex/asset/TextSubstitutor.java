/*
 * Rewrites text word by word, using rules loaded from a stream or a URL of comma-separated lines.
 * Rules of type 'R' map whole words case-insensitively. Rules of type 'S' are patterns that
 * replace a matching prefix or suffix. translate splits its input on whitespace and tries the word
 * map first. A word is passed to the patterns only when the map has no entry for it, and the first
 * matching pattern in load order wins. load clears all existing rules before reading, so loading
 * again replaces the rules rather than merging them.
 */
package com.belmerex.asset;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

public class TextSubstitutor {

	/**
	 * Keys are stored in lower case, and values are kept exactly as loaded.
	 */
	protected Hashtable<String, String> 	wordMap;
	/**
	 * Insertion order sets pattern priority in applyPattern.
	 */
	protected List<String> 		patterns;
	/**
	 * Maps each lower-cased pattern to its replacement text.
	 */
	protected Hashtable<String, String> 	replacements;
	protected boolean				enabled;

	public static final char REPLACE_CODE = 'R';
	public static final char STARTS_WITH_CODE = 'S';
	
	public static final String TYPE_STARTS_WITH = "sw";
	public static final String TYPE_REPLACE = "r";

	public TextSubstitutor() {
		wordMap = new Hashtable<String, String>();
		replacements = new Hashtable<String, String>();
		patterns = new ArrayList<String>();
		enabled = true;
	}

	public TextSubstitutor(InputStream inputStream) throws IOException {
		this();
		load(inputStream);
	}

	public TextSubstitutor(URL inputURL) throws IOException {
		this();
		loadFromUrl(inputURL);
	}

	public void load(InputStream inputStream) throws IOException {
		// Earlier rules are discarded, so each load replaces the whole rule set.
		wordMap.clear();
		replacements.clear();
		patterns.clear();
		BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
		try {
			String line;
			do {
				line = in.readLine();
				if (line != null) {
					StringTokenizer stzr = new StringTokenizer(line, ",");
					// Only lines with exactly three non-empty comma tokens are used.
					// StringTokenizer skips empty tokens, so "R,,x" yields two tokens and is
					// ignored.
					if (3 == stzr.countTokens()) {
						String type = stzr.nextToken();
						String clue = stzr.nextToken();
						String replacement = stzr.nextToken();
						// Only the first, case-sensitive character is checked. "Replace" counts as
						// 'R', and any unknown letter skips the line.
						char code = type.charAt(0);
						switch (code) {
							case REPLACE_CODE:
								addWord(clue, replacement);
								break;
							case STARTS_WITH_CODE:
								addPattern(clue, replacement);
								break;
						}
					}
				}
			} while (line != null);
		} finally {
			// Both the reader and the caller's stream are closed even when reading fails, and
			// close errors are swallowed.
			try {
				in.close();
			} catch (IOException e) {
				;/* ignore */
			}
			try {
				inputStream.close();
			} catch (IOException e) {
				;/* ignore */
			}
		}
	}


	/**
	 * @return Returns the enabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @param enabled The enabled to set.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void loadFromUrl(URL inputURL) throws IOException {
		URLConnection con = inputURL.openConnection();
		con.connect();
		load(con.getInputStream());
	}

	public void addWord(String originalWord, String alternate) {
		wordMap.put(originalWord.toLowerCase(), alternate);
	}

	public void addPattern(String pattern, String wordPart) {
		pattern = pattern.toLowerCase();
		// A duplicate pattern adds a second list entry, but the map keeps only the latest
		// replacement for it.
		patterns.add(pattern);
		replacements.put(pattern , wordPart);
	}

	public String applyPattern(String original) {
		String input = original.toLowerCase();
		for(int k = 0; k < patterns.size(); k++) {
			String pattern = patterns.get(k);
			// A prefix match is tried before a suffix match for each pattern. With the pattern
			// "un" mapped to "non", "Undo" becomes "nondo" and "Sun" becomes "Snon".
			if (input.length() >= pattern.length()) {
				if (input.startsWith(pattern)) {
					return replacements.get(pattern) + original.substring(pattern.length(), original.length());
				} else if (input.endsWith(pattern)) {
					return original.substring(0,original.length() - pattern.length()) + replacements.get(pattern);
				}
			}
		}
		// The word is returned unchanged when no pattern matches.
		return original;
	}

	public String lookupWord(String original) {
		String key = original.toLowerCase();
		// The lookup ignores case, so "HELLO" and "hello" hit the same entry.
		if (wordMap.containsKey(key)) {
			return wordMap.get(key);
		}
		return original;
	}

	public String translate(String original) {
		StringBuilder buffer = new StringBuilder();
		StringTokenizer stzr = new StringTokenizer(original);
		while(stzr.hasMoreTokens()) {
			String word = stzr.nextToken();
			String translated = lookupWord(word);
			// identity check: lookupWord returns its argument when no word mapping exists
			if (translated == word) {
				translated = applyPattern(word);
			}
			buffer.append(translated);
			// Each word gets one trailing space, so runs of whitespace collapse, the result ends
			// with a space, and blank input gives "".
			buffer.append(' ');
		}
		return buffer.toString();
	}
}
