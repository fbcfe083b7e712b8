/*
 * Holds one game's result: an id, six player scores, the outcome and reason codes, the duration,
 * the start and end times, the options and a ranked flag. Every numeric field starts at -1 and the
 * times and options start as null. writeTo and readFrom use the same byte layout, and
 * getSerializedSize computes its length. Nullable dates and options are each preceded by a
 * presence byte, so the size depends on which of them are set. Scores are 1-based through setScore
 * and getScore, and indexes out of range are ignored or reported as -1.
 */
package com.belmerex.asset;

import com.belmerex.util.ByteDecoder;
import com.belmerex.util.ByteEncoder;
import com.belmerex.util.ByteSerializable;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds the results of a game.
 */
public class GameResult implements ByteSerializable, Serializable {

	/**
	 * Stays at -1 until setResultId is called.
	 */
	protected int resultId;

	/** Player scores */
	protected int []scores;

	/** Game outcome */
	protected byte outcome;

	/** Reason a game is over */
	protected byte reason;

	/**
	 * Starts at -1 until setDuration is called.
	 */
	protected short duration;

	protected Date startTime;

	protected Date endTime;

	/** Game options */
	protected GameOptions options;

	/** Was result ranked */
	protected boolean ranked;

	private static final long serialVersionUID = 1L;

	public static final byte NO_REASON = -1;

	public static final byte DEATH_BLOW = 0;
	public static final byte FORFEIT = 1;
	public static final byte DISCONNECT = 2;
	public static final byte CANT_MOVE = 3;
	public static final byte TIMED_OUT = 4;
	public static final byte POINTS = 5;

	public static final byte OUTCOME_WIN = 0;
	public static final byte OUTCOME_LOSS = 1;
	public static final byte OUTCOME_DRAW = 2;

	/**
	 * Indexed directly by the reason codes 0 through 5, so the order must match the constants
	 * above.
	 */
	protected static final String []REASON_NAMES = {
			"Death Blow",
			"Forfeit",
			"Disconnect",
			"Can't Move",
			"Timed Out",
			"Points"
	};

	public GameResult() {
		this(null);
	}

	public GameResult(GameOptions inOptions){
		resultId = -1;
		// The outcome also starts at -1, so it is none of win, loss or draw, and isWin returns
		// false.
		outcome = NO_REASON;
		reason = NO_REASON;
		duration = -1;
		startTime = null;
		endTime = null;
		// The length 6 fixes how many scores are serialized and how many player indexes are valid.
		scores = new int [6];
		/* Initialize scores as undefined. */
		for (int k = 0; k < scores.length; k++) {
			scores[k] = -1;
		}
		setOptions(inOptions);
	}

	public String getReasonName() {
		return describeReason(reason);
	}

	public static String describeReason(byte inReason) {
		// Codes 0 to 5 map to a name, for example 3 gives "Can't Move". Any other value, including
		// NO_REASON (-1), gives "Unknown".
		return(0 <= inReason && inReason < REASON_NAMES.length)
				? REASON_NAMES[inReason]
				: "Unknown";
	}

	public void setResultId(int inResultId){
		resultId = inResultId;
	}

	public int getResultId(){
		return resultId;
	}

	public void setOptions(GameOptions inOptions){
		options = inOptions;
	}

	public GameOptions getOptions(){
		return options;
	}

	public void setStartTime(Date inStartTime){
		startTime = inStartTime;
	}

	public Date getStartTime(){
		return startTime;
	}

	public void setEndTime(Date inEndTime){
		endTime = inEndTime;
	}

	public Date getEndTime(){
		return endTime;
	}

	public void setDuration(short inDuration) {
		duration = inDuration;
	}

	public short getDuration(){
		return duration;
	}

	public void setReason(byte inReason) {
		reason = inReason;
	}

	public void setOutcome(byte inOutcome) {
		outcome = inOutcome;
	}

	public byte getOutcome() {
		return outcome;
	}

	public byte getReason() {
		return reason;
	}

	public boolean isWin() {
		return OUTCOME_WIN == outcome;
	}

	public boolean isDisconnect() {
		return DISCONNECT == reason;
	}

	public boolean isForfeit() {
		return FORFEIT == reason;
	}

	public boolean isDeathBlow() {
		return DEATH_BLOW == reason;
	}

	public boolean isRanked() {
		return ranked;
	}

	public void setRanked(boolean inRanked) {
		ranked = inRanked;
	}

	/**
	 * Set score from player index. The player index starts from one.
	 *
	 * @param inPlayerIndex int
	 * @param inScore int
	 */
	public void setScore(int inPlayerIndex, int inScore) {
		// Player index 1 writes scores[0] and index 6 writes scores[5]. Index 0 or 7 is silently
		// ignored.
		if (1 <= inPlayerIndex && inPlayerIndex <= scores.length) {
			scores[inPlayerIndex - 1] = inScore;
		}
	}

	/**
	 *
	 * @param inPlayerIndex The player index starting from one.
	 * @return int The score.
	 */
	public int getScore(int inPlayerIndex) {
		// An index out of range returns -1, the same value as an unset score, so the two cases
		// cannot be told apart.
		int score = -1;
		if (1 <= inPlayerIndex && inPlayerIndex <= scores.length) {
			score = scores[inPlayerIndex - 1];
		}
		return score;
	}

	public byte countScores() {
		byte count = 0;
		// Counts only the leading run of non-negative scores and stops at the first negative one.
		// For example, {10, 4, -1, 7, -1, -1} gives 2.
		for(int k = 0; k < scores.length && 0 <= scores[k]; k++) {
			count++;
		}
		return count;
	}

	private static int dateSize(Date inDate) {
		// One presence byte, plus 8 bytes for the millisecond timestamp when the date is non-null.
		return 1 + (null != inDate ? 8 : 0);
	}

	private static int writeDate(Date inDate, byte []target, int offset) {
		int marker = offset;
		if (null != inDate) {
			// Flag byte 1, followed by the long from getTime().
			target[offset++] = 1;
			ByteEncoder.encodeLong(inDate.getTime(), target, offset);
			offset += 8;
		}else{
			target[offset++] = 0;
		}
		return offset - marker;
	}

	/**
	 * Returns both the date and the number of bytes consumed, since a Java method can return only
	 * one value. Any non-zero flag byte counts as present.
	 */
	private static Object []readDate(byte []target, int offset) {
		int marker = offset;
		Date date;
		if (0 != target[offset++]) {
			date = new Date(ByteDecoder.decodeLong(target, offset));
			offset += 8;
		}else{
			date = null;
		}
		return new Object []{date, offset - marker};
	}

	public int getSerializedSize() {
		// With no dates and no options this is 4+24+1+1+2+1+1+1+1 = 36. Setting both dates adds
		// 16, and options add their getSize().
		return
			/* Result id */
			4 +
			/* Scores */
			4 * scores.length +
			/* Outcome */
			1 +
			/* Reason */
			1 +
			/* Duration */
			2 +
			/* Start time */
			dateSize(startTime) +
			/* End time */
			dateSize(endTime) +
			/* Options */
			1 + (null != options ? options.getSize() : 0) +
			/* Ranked */
			1;
	}

	public int writeTo(byte []target, int offset) {
		int marker = offset;
		// Field order here must match readFrom exactly: id, scores, outcome, reason, duration,
		// start, end, options, ranked.
		ByteEncoder.encodeInt(resultId, target, offset);
		offset += 4;
		/* Scores */
		for(int score : scores) {
			// All six entries are written, including unset -1 values.
			ByteEncoder.encodeInt(score, target, offset);
			offset += 4;
		}
		/* Outcome */
		target[offset++] = outcome;
		/* Reason */
		target[offset++] = reason;
		/* Duration */
		ByteEncoder.encodeShort(duration, target, offset);
		offset += 2;
		/* Start Time */
		offset += writeDate(startTime, target, offset);
		/* End time */
		offset += writeDate(endTime, target, offset);
		/* Options */
		if (null != options) {
			target[offset++] = 1;
			// getSerializedSize counts options.getSize() for this part, so that size and the bytes
			// written here must agree for the buffer size to be right.
			offset += options.writeTo(target, offset);
		}else{
			target[offset++] = 0;
		}
		/* Ranked */
		target[offset++] = (byte) (ranked ? 1 : 0);
		return offset - marker;
	}

	public int readFrom(byte []target, int offset) {
		int marker = offset;
		resultId = ByteDecoder.decodeInt(target, offset);
		offset += 4;
		// When an array already exists, its length decides how many ints are read.
		if (null == scores) {
			scores = new int [6];
		}
		for (int k = 0; k < scores.length; k++) {
			scores[k] = ByteDecoder.decodeInt(target, offset);
			offset += 4;
		}
		outcome = target[offset++];
		reason = target[offset++];
		duration = ByteDecoder.decodeShort(target, offset);
		offset += 2;
		/* Start time */
		Object []tuple = readDate(target, offset);
		startTime = (Date) tuple[0];
		// The second tuple element is the number of bytes readDate consumed: 1, or 9 when a date
		// was present.
		offset += ((Integer) tuple[1]).intValue();
		/* End time */
		tuple = readDate(target, offset);
		endTime = (Date) tuple[0];
		offset += ((Integer) tuple[1]).intValue();
		/* Options */
		if (0 != target[offset++]) {
			// A fresh GameOptions replaces any previous one whenever the flag byte is non-zero.
			options = new GameOptions();
			offset += options.readFrom(target, offset);
		}else{
			options = null;
		}
		/* Ranked */
		ranked = 0 != target[offset++];
		// Returns the number of bytes consumed, which should equal getSerializedSize for the same
		// data.
		return offset - marker;
	}

}
