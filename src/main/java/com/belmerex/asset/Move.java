/*
 * Records one game move or its result as twelve byte fields plus an int extra, each using -1 to
 * mean unset. The same thirteen fields drive equals, hashCode, copyFrom and a fixed 16-byte binary
 * form. toCompactString and parseFields share a whitespace-separated text order that starts at the
 * player field. Reward is present in that text only for 'K' and 'B' actions, and attacked and
 * killed only for 'K'. clearFields resets everything except code and extra, and resetAll resets
 * those as well. The kill predicates compare killed against player, with -1 meaning nobody was
 * killed.
 */
package com.belmerex.asset;

import com.belmerex.util.ByteDecoder;
import com.belmerex.util.ByteEncoder;
import com.belmerex.util.ByteSerializable;
import com.belmerex.util.TextUtil;

import java.io.Serializable;
import java.util.Objects;
import java.util.StringTokenizer;

/**
 * Represents a game move or an event resulting from a move.
 */
public class Move implements ByteSerializable, Serializable {
	private static final long serialVersionUID = 1L;

	/** Size of serialized byte form */
	static final int SIZE = 16;

	/** Default values */
	public static final byte NO_PLAYER = -1;

	/**
	 * Shared -1 sentinel meaning a field is unset. It is equal to NO_PLAYER.
	 */
	public static final byte NO_VALUE = -1;

	/** Code if any */
	private byte code;

	/**
	 * The only int field, so it takes 4 of the 16 serialized bytes.
	 */
	private int extra;

	private byte action;

	private byte pid;

	private byte player;

	private byte attacked;

	private byte killed;

	private byte rank;

	private byte reward;

	private byte xFinal;

	private byte xOrigin;

	private byte yFinal;

	private byte yOrigin;

	/**
	 * Ctor
	 */
	public Move() {
		// This calls an overridable method, so a subclass's resetAll runs before that subclass's
		// own constructor body.
		resetAll();
	}

	public Move(byte code, int extra) {
		this();
		setCode(code);
		setExtra(extra);
	}

	/**
	 * Is the player safe, even if died in process
	 *
	 * @return boolean
	 */
	public boolean isPlayerSafe() {
		// True when a player is set and either nobody was killed or the player itself was killed.
		// For example, player 2 with killed 2 gives true, and player 2 with killed 1 gives false.
		return player != Move.NO_PLAYER && (killed == player || killed == Move.NO_PLAYER);
	}

	/**
	 * Is the opponent dead as a result of the action?
	 *
	 * @return boolean
	 */
	public boolean isOpponentKilled() {
		// Player 1 with killed 2 gives true, and player 1 with killed -1 also gives true by the
		// second clause. Player 1 with killed 1 gives false.
		return (player != Move.NO_PLAYER && killed != Move.NO_PLAYER && killed != player
				|| player != Move.NO_PLAYER && killed == Move.NO_PLAYER);
	}

	/**
	 * Player did not die as a result of action.
	 *
	 * @return boolean
	 */
	public boolean isPlayerAlive() {
		return player != Move.NO_PLAYER && killed == Move.NO_PLAYER;
	}

	@Override
	public boolean equals(Object object) {
		boolean equal = object == this;
		if (!equal) {
			// Because the check uses instanceof, a GameEvent and a Move with the same thirteen
			// fields compare equal, and the GameEvent's turn is ignored.
			if (object != null && object instanceof Move) {
				Move dm = (Move) object;
				equal = code == dm.code && extra == dm.extra && action == dm.action && pid == dm.pid
						&& player == dm.player && xOrigin == dm.xOrigin && yOrigin == dm.yOrigin && xFinal == dm.xFinal
						&& yFinal == dm.yFinal && rank == dm.rank && attacked == dm.attacked && killed == dm.killed
						&& reward == dm.reward;
			}
		}
		return equal;
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so equal moves get equal hashes.
		return Objects.hash(code, extra, action, pid, player, xOrigin, yOrigin, xFinal, yFinal, rank, attacked, killed,
				reward);
	}

	public void copyFrom(Move src) {
		// A null src throws NullPointerException on this first field access.
		code = src.code;
		extra = src.extra;
		action = src.action;
		pid = src.pid;
		player = src.player;
		xOrigin = src.xOrigin;
		yOrigin = src.yOrigin;
		xFinal = src.xFinal;
		yFinal = src.yFinal;
		rank = src.rank;

		attacked = src.attacked;
		killed = src.killed;
		reward = src.reward;
	}

	/**
	 * Move action type
	 *
	 * @return byte
	 */
	public byte getAction() {
		return action;
	}

	public byte getPid() {
		return pid;
	}

	/**
	 * Moving player id
	 *
	 * @return byte
	 */
	public byte getPlayer() {
		return player;
	}

	public byte getAttacked() {
		return attacked;
	}

	public byte getKilled() {
		return killed;
	}

	/**
	 * The mover's rank index.
	 *
	 * @return byte
	 */
	public byte getRank() {
		return rank;
	}

	public byte getReward() {
		return reward;
	}

	/**
	 * the final x position.
	 *
	 * @return byte
	 */
	public byte getXFinal() {
		return xFinal;
	}

	/**
	 * The originating x position
	 *
	 * @return byte
	 */
	public byte getXOrigin() {
		return xOrigin;
	}

	/**
	 * The final y position
	 *
	 * @return byte
	 */
	public byte getYFinal() {
		return yFinal;
	}

	/**
	 * The originating y position.
	 *
	 * @return byte
	 */
	public byte getYOrigin() {
		return yOrigin;
	}

	/**
	 * Move code.
	 *
	 * @return byte
	 */
	public byte getCode() {
		return code;
	}

	public int getExtra() {
		return extra;
	}

	public boolean isKillAction() {
		// The byte is compared to the character code of 'K' (75). isBlockAction uses 'B' (66) the
		// same way.
		return getAction() == 'K';
	}

	public boolean isBlockAction() {
		return getAction() == 'B';
	}

	public String toCompactString() {
		StringBuilder b = new StringBuilder();
		// code and extra are written only when they are not -1. parseFields never reads them back,
		// so its input must start at the player token.
		if (code != Move.NO_VALUE) {
			TextUtil.appendField(b, code);
		}
		if (extra != Move.NO_VALUE) {
			TextUtil.appendField(b, extra);
		}
		// From here on the order matches the token order that parseFields reads.
		TextUtil.appendField(b, player);
		TextUtil.appendField(b, pid);
		TextUtil.appendField(b, xOrigin);
		TextUtil.appendField(b, yOrigin);
		TextUtil.appendField(b, xFinal);
		TextUtil.appendField(b, yFinal);
		TextUtil.appendField(b, rank);
		if (isKillAction() || isBlockAction()) {
			TextUtil.appendField(b, reward);
		}
		if (isKillAction()) {
			TextUtil.appendField(b, attacked);
			TextUtil.appendField(b, killed);
		}
		return b.toString();
	}

	/**
	 * Update fields of the delta
	 *
	 * @param action
	 *            byte
	 * @param fields
	 *            String
	 */
	public void parseFields(byte action, String fields) {
		// code and extra survive, because clearFields leaves them alone.
		clearFields();
		setAction(action);
		// A missing token throws NoSuchElementException. A token outside -128..127 or not numeric
		// throws NumberFormatException, and the fields set so far stay set.
		StringTokenizer st = new StringTokenizer(fields);
		// Parse the fields into the Move
		setPlayer(Byte.parseByte(st.nextToken()));
		setPid(Byte.parseByte(st.nextToken()));
		setXOrigin(Byte.parseByte(st.nextToken()));
		setYOrigin(Byte.parseByte(st.nextToken()));
		setXFinal(Byte.parseByte(st.nextToken()));
		setYFinal(Byte.parseByte(st.nextToken()));
		setRank(Byte.parseByte(st.nextToken()));
		// The action set just above decides how many more tokens are read: 7 for most actions, 8
		// for 'B', and 10 for 'K'.
		if (isKillAction() || isBlockAction()) {
			setReward(Byte.parseByte(st.nextToken()));
		}
		if (isKillAction()) {
			setAttacked(Byte.parseByte(st.nextToken()));
			setKilled(Byte.parseByte(st.nextToken()));
		}
	}

	public void clearFields() {
		// code and extra are not reset here. Only resetAll resets them.
		action = NO_VALUE;
		yFinal = NO_VALUE;
		yOrigin = NO_VALUE;
		xOrigin = NO_VALUE;
		xFinal = NO_VALUE;
		player = NO_VALUE;
		pid = NO_VALUE;
		reward = NO_VALUE;
		rank = NO_VALUE;
		attacked = NO_VALUE;
		killed = NO_VALUE;
	}

	public void resetAll() {
		clearFields();
		extra = NO_VALUE;
		// NO_PLAYER and NO_VALUE are both -1, so code ends up -1 like the other fields.
		code = NO_PLAYER;
	}

	public void setAction(byte action) {
		this.action = action;
	}

	public void setPid(byte pid) {
		this.pid = pid;
	}

	public void setPlayer(byte player) {
		this.player = player;
	}

	public void setAttacked(byte attacked) {
		this.attacked = attacked;
	}

	public void setKilled(byte killed) {
		this.killed = killed;
	}

	public void setRank(byte rank) {
		this.rank = rank;
	}

	public void setReward(byte reward) {
		this.reward = reward;
	}

	public void setXFinal(byte xFinal) {
		this.xFinal = xFinal;
	}

	public void setXOrigin(byte xOrigin) {
		this.xOrigin = xOrigin;
	}

	public void setYFinal(byte yFinal) {
		this.yFinal = yFinal;
	}

	public void setYOrigin(byte yOrigin) {
		this.yOrigin = yOrigin;
	}

	public void setCode(byte code) {
		this.code = code;
	}

	public void setExtra(int extra) {
		this.extra = extra;
	}

	/**
	 * Utility for subclasses.
	 *
	 * @param buffer
	 *            StringBuffer
	 * @return StringBuffer
	 */
	protected StringBuffer appendFields(StringBuffer buffer) {
		buffer.append(" Action: ");
		// A byte is appended as a number, so a 'K' action prints as 75. code and extra are not
		// printed here.
		buffer.append(action);
		buffer.append(" Pl:");
		buffer.append(player);
		buffer.append(" PID:");
		buffer.append(pid);
		buffer.append(" xo: ");
		buffer.append(xOrigin);
		buffer.append(" yo:");
		buffer.append(yOrigin);
		buffer.append(" xf:");
		buffer.append(xFinal);
		buffer.append(" yf:");
		buffer.append(yFinal);
		buffer.append(" Rank: ");
		buffer.append(rank);
		buffer.append(" Attacked:");
		buffer.append(attacked);
		buffer.append(" Killed:");
		buffer.append(killed);
		buffer.append(" Reward:");
		buffer.append(reward);
		return buffer;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		appendFields(buffer);
		return buffer.toString();
	}

	public int getSerializedSize() {
		// 16 = 1 byte for code, 4 bytes for extra, and 11 single-byte fields.
		return Move.SIZE;
	}

	public int writeTo(byte[] target, int offset) {
		int marker = offset;
		// The byte order differs from the field declaration order, and readFrom must follow this
		// same order.
		target[offset++] = code;
		ByteEncoder.encodeInt(extra, target, offset);
		offset += 4;
		target[offset++] = action;
		target[offset++] = pid;
		target[offset++] = player;
		target[offset++] = attacked;
		target[offset++] = killed;
		target[offset++] = rank;

		target[offset++] = reward;
		target[offset++] = xFinal;
		target[offset++] = xOrigin;
		target[offset++] = yFinal;
		target[offset++] = yOrigin;

		return offset - marker;
	}

	public int readFrom(byte[] target, int offset) {
		// There are no bounds checks, so the array needs 16 bytes from offset or an
		// ArrayIndexOutOfBoundsException is thrown.
		int marker = offset;
		code = target[offset++];
		extra = ByteDecoder.decodeInt(target, offset);
		offset += 4;
		action = target[offset++];
		pid = target[offset++];
		player = target[offset++];
		attacked = target[offset++];
		killed = target[offset++];
		rank = target[offset++];

		reward = target[offset++];
		xFinal = target[offset++];
		xOrigin = target[offset++];
		yFinal = target[offset++];
		yOrigin = target[offset++];
		return offset - marker;
	}
}
