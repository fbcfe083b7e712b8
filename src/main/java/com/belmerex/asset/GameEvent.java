/*
 * Extends Move with a 16-bit turn counter, which is serialized as two bytes after Move's fixed
 * 16-byte block. Each constructor first runs resetAll, so every Move field starts at -1 and the
 * turn starts at 0. The Move-copying constructor goes through the overridden copyFrom, which
 * clears non-negative rewards. clearFields and resetAll are overridden so that the turn is zeroed
 * along with the inherited fields. writeTo and readFrom call the superclass first and then move
 * past its bytes, so the turn always sits at offset + 16.
 */
package com.belmerex.asset;

import com.belmerex.util.ByteDecoder;
import com.belmerex.util.ByteEncoder;

import java.io.Serializable;

/**
 * A move extended with a turn counter used to establish ordering.
 */
public class GameEvent extends Move implements Serializable {
	private static final long serialVersionUID = -733479467079376439L;
	
	/** Number of bytes occupied by turn number field */
    private static final int TURN_SIZE = 2;

	/**
	 * Sentinel value -1, kept as an int and separate from Move's byte sentinels.
	 */
	public static final int NONE = -1;
	
    public static final short ZERO_SHORT = 0;
	public static final byte ZERO_BYTE = 0;
    public static final byte BYTE_ONE = 1;
    public static final byte BYTE_TWO = 2;
    public static final byte BYTE_THREE = 3;
    public static final byte BYTE_FOUR = 4;
    public static final byte BYTE_FIVE = 5;
    public static final byte BYTE_SIX = 6;
    public static final byte BYTE_SEVEN = 7;
    public static final byte BYTE_EIGHT = 8;
    public static final byte BYTE_NINE = 9;
    public static final byte BYTE_TEN = 10;
    public static final byte BYTE_ELEVEN = 11;
    public static final byte BYTE_TWELVE = 12;
    public static final byte BYTE_THIRTEEN = 13;
    public static final byte BYTE_FOURTEEN = 14;
    public static final byte BYTE_FIFTEEN = 15;

    /** Marks as max positive byte */
    public static final byte BYTE_MAX = 127;

    private short turn;


	/**
	 * Ctor
	 *
	 */
	public GameEvent() {
		resetAll();
	}

	/**
	 * Ctor
	 *
	 */
	public GameEvent(Move move) {
		// The turn is 0 here, because copyFrom copies only Move's fields and never the turn of a
		// GameEvent source.
		this();
		copyFrom(move);
	}

	/**
	 * Ctor
	 *
	 */
	public GameEvent(int inTurn) {
		this();
		// The argument goes into the inherited extra field, not into the turn, so the turn stays
		// 0.
		super.setExtra(inTurn);
	}

	@Override
	public String toString() {
		StringBuffer b = new StringBuffer();
		b.append("  GE(");
		// The extra value is printed inside "GE(...)", followed by the turn and then Move's field
		// dump.
		b.append(super.getExtra());
		b.append("): ");
		b.append(" Turn: ");
		b.append(turn);
		super.appendFields(b);
		return b.toString();
	}

	/* (non-Javadoc)
	 * @see com.belmerex.asset.Move#clearFields()
	 */
	@Override
	public void clearFields() {
		super.clearFields();
		turn = GameEvent.ZERO_SHORT;
	}


	/* (non-Javadoc)
	 * @see com.belmerex.asset.Move#resetAll()
	 */
	@Override
	public void resetAll() {
		// Move's constructor calls this override before GameEvent's own constructor body runs, so
		// this method can run twice during construction.
		super.resetAll();
		turn = GameEvent.ZERO_SHORT;
	}

	/**
	 * Advance turn counter.
	 */
	public void advanceTurn() {
		// A short wraps from 32767 to -32768 when incremented past its maximum.
		turn++;
	}

	/**
	 *
	 * @return short
	 */
	public short getTurn() {
		return turn;
	}

	/**
	 * Set turn number.
	 * @param turn short
	 */
	public void setTurn(short turn) {
		this.turn = turn;
	}

	@Override
	public void copyFrom(Move src) {
		super.copyFrom(src);
		// Non-negative rewards are replaced by -1 and negative ones are kept. For example, a
		// source reward of 3 becomes -1, while -5 stays -5.
		if (ZERO_SHORT <= src.getReward()) {
			setReward(Move.NO_VALUE);
		}
	}

	@Override
	public int getSerializedSize() {
		/* 16 inherited and  2 for turn */
		return super.getSerializedSize() + TURN_SIZE;
	}

	@Override
	public int writeTo(byte[] target, int offset) {
		int marker = offset;
		// The superclass's return value moves the cursor, so the turn is written right after
		// Move's bytes.
		offset += super.writeTo(target, offset);
		ByteEncoder.encodeShort(turn, target, offset);
		offset += TURN_SIZE;
		// Returns the number of bytes written, 18, which callers add to their own offset.
		return offset - marker;
	}

	@Override
	public int readFrom(byte[] target, int offset) {
		int marker = offset;
		// Reads the same layout that writeTo produced, so the two methods must change together.
		offset += super.readFrom(target, offset);
		turn = ByteDecoder.decodeShort(target, offset);
		offset += TURN_SIZE;
		return offset - marker;
	}

}
