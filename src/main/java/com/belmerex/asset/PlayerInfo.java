package com.belmerex.asset;

import java.awt.Color;

/**
 * Information about a player.
 */
public class PlayerInfo {

	/** Player name */
	protected String name;

	/** Display name */
	protected String label;

	/** Is spectator */
	protected boolean spectator;

	/**
	 * Set only at construction. highlighted and color are the only mutable flags.
	 */
	protected boolean friend;

	protected boolean highlighted;

	/** Optional color */
	protected Color color;

	/**
	 * Ctor
	 *
	 * @param inName String
	 * @param inLabel String
	 * @param inSpectator boolean
	 * @param inFriend boolean
	 */
	public PlayerInfo(String inName, String inLabel, boolean inSpectator, boolean inFriend) {
		// Color defaults to null.
		this(inName, inLabel, inSpectator, inFriend, null);
	}

	/**
	 * Ctor
	 * @param inName String
	 * @param inLabel String
	 * @param inSpectator boolean
	 * @param inFriend boolean
	 * @param inColor Color
	 */
	public PlayerInfo(String inName, String inLabel, boolean inSpectator, boolean inFriend, Color inColor) {
		name = inName;
		label = inLabel;
		spectator = inSpectator;
		friend = inFriend;
		color = inColor;
	}

	public String getName() {
		return name;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color inColor) {
		color = inColor;
	}

	/**
	 * Set highlighted flag.
	 * @param inHighlighted boolean
	 */
	public void setHighlighted(boolean inHighlighted) {
		highlighted = inHighlighted;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public String getLabel() {
		return label;
	}

	public boolean isSpectator() {
		return spectator;
	}

	public boolean isFriend() {
		return friend;
	}

	/**
	 * Exact, case-sensitive match; a null name throws NullPointerException.
	 */
	public boolean isSystem() {
		return name.equals("SYSTEM");
	}


}
