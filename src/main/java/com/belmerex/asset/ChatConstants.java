/*
 * Gathers shared chat constants: a fixed sender name, the space character in byte, char and string
 * form, two sets of single-byte ASCII codes, and short string codes that chat targets are built
 * from. As interface fields, every member is implicitly public, static and final, so classes use
 * them through ChatConstants or by implementing the interface. The combined targets are
 * concatenated from the smaller codes, so changing ROOM_CHAT, CHAT_INGAME_STR or CHAT_ALL also
 * changes the strings built from them.
 */
package com.belmerex.asset;

public interface ChatConstants {
	
	/**
	 * A fixed sender name; compare against it with equals rather than ==, since strings read from
	 * input are separate objects.
	 */
	public final static String SYSTEM_USER = "SYSTEM";
    
    /**
     * The space character in three forms, so byte buffers, char tests and string concatenation can
     * each use it without conversion.
     */
    public final static byte SPACE_CODE = (byte)' ';
    public final static char SPACE_CHAR = ' ';
    /**
     * Gives the one-character string " ", but it is computed at class initialization rather than
     * being a compile-time constant, so its value is not inlined into other classes.
     */
    public final static String SPACE_STR = new Character(SPACE_CHAR).toString();
    
    /**
     * Each CODE_ constant is the ASCII value of the character it is cast from; all are below 128,
     * so the byte cast keeps the value positive and unchanged, e.g. 'x' is 120.
     */
    public final static byte CODE_x = (byte)'x';
    public final static byte CODE_a = (byte)'a';
    public final static byte CODE_A = (byte)'A';
    public final static byte CODE_B = (byte)'B';
    public final static byte CODE_b = (byte)'b';
    public final static byte CODE_C = (byte)'C';
    public final static byte CODE_c = (byte)'c';
    public final static byte CODE_D = (byte)'D';
    public final static byte CODE_d = (byte)'d';
    public final static byte CODE_e = (byte)'e';
    public final static byte CODE_E = (byte)'E';
    public final static byte CODE_f = (byte)'f';
    public final static byte CODE_G = (byte)'G';
    public final static byte CODE_g = (byte)'g';
    public final static byte CODE_h = (byte)'h';
    public final static byte CODE_H = (byte)'H';
    public final static byte CODE_i = (byte)'i';
    public final static byte CODE_j = (byte)'j';
    public final static byte CODE_K = (byte)'K';
    public final static byte CODE_k = (byte)'k';
    public final static byte CODE_l = (byte)'l';
    public final static byte CODE_M = (byte)'M';
    public final static byte CODE_m = (byte)'m';
    public final static byte CODE_N = (byte)'N';
    public final static byte CODE_n = (byte)'n';
    public final static byte CODE_R = (byte)'R';
    public final static byte CODE_u = (byte)'u';
    public final static byte CODE_U = (byte)'U';
    public final static byte CODE_w = (byte)'w';
    public final static byte CODE_W = (byte)'W';
    public final static byte CODE_X = (byte)'X';
    public final static byte CODE_y = (byte)'y';
    public final static byte CODE_Y = (byte)'Y';
    public final static byte CODE_z = (byte)'z';
    public final static byte CODE_Z = (byte)'Z';
    public final static byte CODE_0 = (byte)'0';
    public final static byte CODE_3 = (byte)'3';
    public final static byte CODE_4 = (byte)'4';
    public final static byte CODE_5 = (byte)'5';
    public final static byte CODE_7 = (byte)'7';
    public final static byte CODE_8 = (byte)'8';
    public final static byte CODE_9 = (byte)'9';
    public final static byte CODE_AT = (byte)'@';
    public final static byte CODE_DOLLAR = (byte)'$';
    public final static byte CODE_PERCENT = (byte)'%';
    public final static byte CODE_CARET = (byte)'^';
    public final static byte CODE_AMPERSAND = (byte)'&';
    public final static byte CODE_ASTERISK = (byte)'*';
    public final static byte CODE_OPEN_PAREN = (byte)'(';
    public final static byte CODE_CLOSE_PAREN = (byte)')';

    // second set of single-byte codes; some characters repeat the set above
    public final static byte ALT_A = (byte)'A';
    /**
     * Equal characters give equal bytes, so ALT_a == CODE_a and the like; a byte tested against
     * either constant matches the same input.
     */
    public final static byte ALT_a = (byte)'a';
    public final static byte ALT_c = (byte)'c';
    public final static byte ALT_C = (byte)'C';
    public final static byte ALT_E = (byte)'E';
    public final static byte ALT_e = (byte)'e';
    public final static byte ALT_F = (byte)'F';
    public final static byte ALT_f = (byte)'f';
    public final static byte ALT_g = (byte)'g';
    public final static byte ALT_G = (byte)'G';
    public final static byte ALT_h = (byte)'h';
    public final static byte ALT_i = (byte)'i';
    public final static byte ALT_I = (byte)'I';
    public final static byte ALT_L = (byte)'L';
    public final static byte ALT_N = (byte)'N';
    public final static byte ALT_o = (byte)'o';
    public final static byte ALT_O = (byte)'O';
    public final static byte ALT_P = (byte)'P';
    public final static byte ALT_q = (byte)'q';
    public final static byte ALT_Q = (byte)'Q';
    public final static byte ALT_R = (byte)'R';
    public final static byte ALT_r = (byte)'r';
    public final static byte ALT_S = (byte)'S';
    public final static byte ALT_T = (byte)'T';
    public final static byte ALT_t = (byte)'t';
    public final static byte ALT_u = (byte)'u';
    public final static byte ALT_V = (byte)'V';
    public final static byte ALT_v = (byte)'v';
    public final static byte ALT_W = (byte)'W';
    public final static byte ALT_w = (byte)'w';
    public final static byte ALT_X = (byte)'X';
    public final static byte ALT_z = (byte)'z';
    public final static byte ALT_Z = (byte)'Z';
    public final static byte ALT_0 = (byte)'0';
    public final static byte ALT_1 = (byte)'1';
    public final static byte ALT_2 = (byte)'2';
    public final static byte ALT_6 = (byte)'6';
    public final static byte ALT_7 = (byte)'7';
    public final static byte ALT_DOLLAR = (byte)'$';
    public final static byte ALT_CARET = (byte)'^';
    public final static byte ALT_AMPERSAND = (byte)'&';
    public final static byte ALT_ASTERISK = (byte)'*';
    public final static byte ALT_OPEN_PAREN = (byte)'(';
    public final static byte ALT_CLOSE_PAREN = (byte)')';
    public final static byte ALT_MINUS = (byte)'-';
    public final static byte ALT_UNDERSCORE = (byte)'_';
    public final static byte ALT_PLUS = (byte)'+';
    public final static byte ALT_EQUALS = (byte)'=';
    public final static byte ALT_OPEN_BRACE = (byte)'{';
    public final static byte ALT_CLOSE_BRACE = (byte)'}';
    public final static byte ALT_OPEN_BRACKET = (byte)'[';
    
    /**
     * Kept as a one-character string so CHAT_INGAME_CODE can take its first char as a byte; a
     * longer string would still yield only its first character.
     */
    public final static String CHAT_INGAME_STR = "g";
    public final static byte CHAT_INGAME_CODE = (byte)CHAT_INGAME_STR.charAt(0);
   
    public final static String CHAT_ALL = "ALL";
    public final static String PRIVATE_CHAT = "1";
    /**
     * ONE is an alias sharing PRIVATE_CHAT's "1" value.
     */
    public final static String ONE = PRIVATE_CHAT;
    public final static String ROOM_CHAT = "0";

    /**
     * Evaluates to "0 ALL" (room marker, space, ALL); GAME_CHAT_TO_ALL likewise gives "g ALL".
     * Neither is a compile-time constant because SPACE_STR is not.
     */
    public final static String ROOM_CHAT_TO_ALL = ROOM_CHAT + SPACE_STR + CHAT_ALL;
    public final static String GAME_CHAT_TO_ALL = CHAT_INGAME_STR + SPACE_STR + CHAT_ALL;
    
    /**
     * REMOVE is the same character as ALT_MINUS, held as a String rather than a byte.
     */
    public final static String ADD = "+";
    public final static String REMOVE = "-";
}
