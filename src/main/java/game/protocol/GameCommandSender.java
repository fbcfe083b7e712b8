/*
 * Builds the text lines of the game server protocol on top of CommandSender, one public method per
 * request: chat, login, table creation, joining, leaving, seating and per-hand game actions. Each
 * method joins its fields with SPACE_STR into one parameter string and sends it under a
 * ChatConstants code, so each request is one line on the shared stream. Many requests exist twice:
 * a deprecated form and a newer one with extra context or seat numbers. The deprecated form often
 * delegates with -1 for those numbers, which most newer forms then leave out.
 */
package game.protocol;

import com.belmerex.asset.ChatConstants;
import com.belmerex.util.CommandStream;
import com.belmerex.util.PlatformInfo;
import com.belmerex.util.StringUtil;

import java.util.Locale;

//--------------------------------------------------------------------------------
/**
 * Encapsulates the command of the game server protocol
 *
 */
public class GameCommandSender extends CommandSender
{
  /**
   * Sent in place of an empty table name by createGame and of an empty value by sendNamedEntry, so
   * the field still takes one token.
   */
  public static final String NOPASSWORD = "none";  // place holder for no password

  public GameCommandSender (CommandStream stream)
  {
    super (stream);
  }
  //------------------------------------------------------------------------------
  public void sendText (String text)
  {
    // StringUtil.isEmpty guards the send: an empty text produces no line at all rather than a bare
    // code.
    if (!StringUtil.isEmpty(text))
      sendCommand  (ChatConstants.CODE_0, text);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendRoomChat (String text)
  {
    if (!StringUtil.isEmpty(text))
      sendCommand  (ChatConstants.CODE_b, ChatConstants.ROOM_CHAT_TO_ALL + ChatConstants.SPACE_STR + text);
  }
  //------------------------------------------------------------------------------
  public void sendRoomChat (String text, int id, int level)
  {
    // Fields are ROOM_CHAT_TO_ALL, id, level, then text; id 12, level 3 and text "hi" give
    // ROOM_CHAT_TO_ALL 12 3 hi, joined by SPACE_STR.
    if (!StringUtil.isEmpty(text))
      sendCommand  (ChatConstants.CODE_b, ChatConstants.ROOM_CHAT_TO_ALL + ChatConstants.SPACE_STR + id + ChatConstants.SPACE_STR + level + ChatConstants.SPACE_STR + text);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendGameChat (String text)
  {
    if (!StringUtil.isEmpty(text))
      sendCommand  (ChatConstants.CODE_b, ChatConstants.GAME_CHAT_TO_ALL + ChatConstants.SPACE_STR + text);
  }
  //------------------------------------------------------------------------------
  public void sendGameChat (String text, int id, int level)
  {
    // Same layout as the room form, with GAME_CHAT_TO_ALL as the first field.
    if (!StringUtil.isEmpty(text))
      sendCommand  (ChatConstants.CODE_b, ChatConstants.GAME_CHAT_TO_ALL + ChatConstants.SPACE_STR + id + ChatConstants.SPACE_STR + level + ChatConstants.SPACE_STR + text);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendPrivateChat (String player, String text)
  {
    // This form joins player and text with the literal " () " instead of SPACE_STR.
    if (!StringUtil.isEmpty(player) && !StringUtil.isEmpty(text))
      sendCommand  (ChatConstants.CODE_b, ChatConstants.PRIVATE_CHAT + ChatConstants.SPACE_STR + player + " () " + text);
  }
  //------------------------------------------------------------------------------
  public void sendPrivateChat2 (String player, String text)
  {
    // Both player and text must be non-empty; here they are joined by SPACE_STR.
    if (!StringUtil.isEmpty(player) && !StringUtil.isEmpty(text))
      sendCommand  (ChatConstants.CODE_b, ChatConstants.PRIVATE_CHAT + ChatConstants.SPACE_STR + player + ChatConstants.SPACE_STR + text);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendGroupChat (String group, String text)
  {
    // The text comes before the group, joined by " () ", after the literal field "g".
    if (!StringUtil.isEmpty(group) && !StringUtil.isEmpty(text))
      sendCommand  (ChatConstants.CODE_b, "g" + ChatConstants.SPACE_STR + text + " () " + group);
  }
  //------------------------------------------------------------------------------
  public void sendGroupChat (String group, String text, int value, int level)
  {
    // Fields are "g", value, level, a fixed "1", text and finally group; group "team", text "hi",
    // value 4, level 2 give g 4 2 1 hi team.
    if (!StringUtil.isEmpty(group) && !StringUtil.isEmpty(text))
      sendCommand  (ChatConstants.CODE_b, "g" + ChatConstants.SPACE_STR + value + ChatConstants.SPACE_STR + level + ChatConstants.SPACE_STR + "1" + ChatConstants.SPACE_STR + text + ChatConstants.SPACE_STR + group);
  }
  //------------------------------------------------------------------------------
  public void sendRating (int level1, int level2, int level3)
  {
    // The three levels are sent as given, with no sign or range check.
    sendCommand  (ChatConstants.CODE_R, level1 + ChatConstants.SPACE_STR + level2 + ChatConstants.SPACE_STR + level3);
  }
  //------------------------------------------------------------------------------
  public void sendRequest ()
  {
    sendCommand  (ChatConstants.CODE_a);
  }
  //------------------------------------------------------------------------------
  public void sendUpdate (String version)
  {
    // Nothing is sent for an empty version.
    if (!StringUtil.isEmpty(version))
      sendCommand  (ChatConstants.CODE_u, version);
  }
  //------------------------------------------------------------------------------
  @Deprecated // use the create game with an id of the game
  public String createGame (int type, int size, int seats, short timeLimit, int languageCode, String altName, int platform)
  {
    // Packet id -1 makes the newer overload omit the leading id field.
    return createGame (-1, type, size, seats, timeLimit, languageCode, altName, platform);
  }

  public String createGame (int packetId, int type, int size, int seats, short timeLimit, int languageCode, String altName, int platform)
  {
    String normalized;
    int lock;
    // An empty altName sends lock 0 with NOPASSWORD as the name token; any other name sends lock
    // 1.
    if (StringUtil.isEmpty(altName))
    {
      lock = 0;
      normalized = NOPASSWORD;
    }
    else
    {
      lock = 1;
      // Spaces and tabs become underscores so the name stays one SPACE_STR-delimited token; other
      // characters pass unchanged.
      normalized = altName.replace (' ', '_').replace ('\t', '_');  // spaces and tabs become underscores
    }

    StringBuilder sb = new StringBuilder ();
    // Example: packetId 7, type 2, altName "my table", size 4, seats 4, timeLimit 30, languageCode
    // 1, platform 0 give 7 2 1 my_table 4 4 30 1 0. With packetId -1 the leading 7 is absent.
    if (packetId >= 0)
    {
      sb.append (packetId);
      sb.append (ChatConstants.SPACE_STR);
    }
    sb.append (type);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (lock);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (normalized);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (size);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (seats);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (timeLimit);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (languageCode);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (platform);

    sendCommand  (ChatConstants.CODE_l, sb.toString ());
    // Returns the name token exactly as sent, NOPASSWORD when altName was empty.
    return (normalized);
  }
  //------------------------------------------------------------------------------
  public void sendReady ()
  {
    sendCommand  (ChatConstants.CODE_h);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendSeat ()
  {
    // The single-number sendCommand has no sign check, so this form sends -1 as the seat.
    sendSeat(-1);
  }

  public void sendSeat (int seatNumber)
  {
    sendCommand(ChatConstants.CODE_N, seatNumber);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendSlot ()
  {
    sendSlot(-1);
  }
  public void sendSlot (int slot)
  {
    // The slot goes out even when negative, so the deprecated form sends -1.
    sendCommand(ChatConstants.CODE_m, slot);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendStatus ()
  {
    // Two -1 values take the bare-code branch of the two-argument sendCommand.
    sendStatus(-1, -1);
  }

  public void sendStatus (int status1, int status2)
  {
    sendCommand(ChatConstants.CODE_n, status1, status2);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendNamedEntry (String name, String value)
  {
    sendNamedEntry(-1, -1, name, value);
  }

  public void sendNamedEntry (int index, int optionId, String name, String value)
  {
    // A null or empty name sends nothing; the name is checked directly rather than through
    // StringUtil.
    if (name != null && name.length () > 0)
    {
      // An empty value becomes NOPASSWORD, so the value field is never missing.
      if (StringUtil.isEmpty(value))
        value = NOPASSWORD;
      String entry = value + ChatConstants.SPACE_STR + name;
      // The index and optionId prefix is added only when both are non-negative; 2, 5, "speed" and
      // an empty value give 2 5 none speed.
      if (index >= 0 && optionId >= 0)
        entry = index + ChatConstants.SPACE_STR + optionId + ChatConstants.SPACE_STR + entry;
      sendCommand  (ChatConstants.CODE_c, entry);
    }
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendPosition ()
  {
    // This and the other no-argument pair methods below pass -1 twice and so send only the bare
    // code.
    sendPosition(-1, -1);
  }

  public void sendPosition (int pos0, int pos1)
  {
    // The position, move, bid, deal, discard, result and hand pairs share one rule: both values
    // non-negative, or neither is sent.
    sendCommand(ChatConstants.CODE_f, pos0, pos1);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendMove ()
  {
    sendMove(-1, -1);
  }
  public void sendMove (int move0, int move1)
  {
    sendCommand(ChatConstants.CODE_X, move0, move1);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendBid ()
  {
    sendBid(-1, -1);
  }
  public void sendBid (int bid0, int bid1)
  {
    sendCommand(ChatConstants.CODE_j, bid0, bid1);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendDeal ()
  {
    sendDeal(-1, -1);
  }
  public void sendDeal (int deal0, int deal1)
  {
    sendCommand(ChatConstants.CODE_W, deal0, deal1);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendDiscard ()
  {
    sendDiscard(-1, -1);
  }
  public void sendDiscard (int disc0, int disc1)
  {
    sendCommand  (ChatConstants.CODE_D, disc0, disc1);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendResult ()
  {
    sendResult(-1, -1);
  }
  public void sendResult (int result0, int result1)
  {
    sendCommand  (ChatConstants.CODE_w, result0, result1);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendHand ()
  {
    sendHand(-1, -1);
  }
  public void sendHand (int hand0, int hand1)
  {
    sendCommand  (ChatConstants.CODE_H, hand0, hand1);
  }
  //------------------------------------------------------------------------------
  public void sendEnd ()
  {
    sendCommand  (ChatConstants.CODE_e);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendCards (int cnt, int discard, int c1, int c2, int c3, int dl)
  {
    // Arguments shift by position: cnt becomes c1, discard c2, c1 c3, c2 c4 and c3 the discard
    // field, while dl stays dl.
    sendCards(-1, -1, cnt, discard, c1, c2, c3, dl);
  }

  public void sendCards (int hand, int seat, int c1, int c2, int c3, int c4, int discard, int dl)
  {
    StringBuilder sb = new StringBuilder ();
    // hand and seat are each added only when non-negative, independently, so a line carries 8 to
    // 10 numbers.
    if (hand >= 0)
    {
      sb.append (hand);
      sb.append (ChatConstants.SPACE_STR);
    }
    if (seat >= 0)
    {
      sb.append (seat);
      sb.append (ChatConstants.SPACE_STR);
    }
    sb.append (c1);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (c2);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (c3);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (c4);
    sb.append (ChatConstants.SPACE_STR);
    // The body reads c1 c2 c3 c4 c3 c4 discard dl; hand 1, seat 2, cards 10 11 12 13, discard 5
    // and dl 0 give 1 2 10 11 12 13 12 13 5 0.
    sb.append (c3); // repeat these two cards
    sb.append (ChatConstants.SPACE_STR);
    sb.append (c4);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (discard);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (dl);

    sendCommand  (ChatConstants.CODE_B, sb.toString ());
  }
  //------------------------------------------------------------------------------
  public void sendBet (int bet0, int bet1, int bet2, int bet3, int bet4, int bet5)
  {
    // Passes -1 for bet0 and seat, so both prefixes are dropped; this method's bet0 lands in the
    // bet1 slot, and so on up to bet5 in bet6.
    sendBet(-1, -1, bet0, bet1, bet2, bet3, bet4, bet5);
  }
  
  public void sendBet (int bet0, int seat, int bet1, int bet2, int bet3, int bet4, int bet5, int bet6)
  {
    StringBuilder sb = new StringBuilder();
    // bet0 and seat are prefixes sent only when non-negative; the six values after them are always
    // sent.
    if (bet0 >= 0)
    {
      sb.append (bet0);
      sb.append (ChatConstants.SPACE_STR);
    }
    if (seat >= 0)
    {
      sb.append (seat);
      sb.append (ChatConstants.SPACE_STR);
    }
    sb.append (bet1);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (bet2);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (bet3);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (bet4);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (bet5);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (bet6);
    sendCommand  (ChatConstants.CODE_AT, sb.toString ());
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendTrick (int position, int willToWin, int slamWill, int have, int suit1, int suit2, int trickValue)
  {
    // The seven values fill position through trickValue; context and seat are -1, so they are
    // omitted.
    sendTrick(-1, -1, position, willToWin, slamWill, have, suit1, suit2, trickValue);
  }

  public void sendTrick (int context, int seat, int position, int willToWin, int slamWill, int have, int suit1, int suit2, int trickValue)
  {
    StringBuilder sb = new StringBuilder();
    // context and seat are each prepended only when non-negative, ahead of seven fields that are
    // always present.
    if (context >= 0)
    {
      sb.append (context);
      sb.append (ChatConstants.SPACE_STR);
    }
    if (seat >= 0)
    {
      sb.append (seat);
      sb.append (ChatConstants.SPACE_STR);
    }
    sb.append (position);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (willToWin);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (slamWill);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (have);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (suit1);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (suit2);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (trickValue);
    sendCommand  (ChatConstants.CODE_M, sb.toString ());
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendScoreSheet (int score, int sumTrick, int inHand, int partner, int partScore, int lead, int dealer , int dealRound, int pot, int potSize)
  {
    // score lands in the seatNumber slot, and the newer score and gameId prefixes are -1 and
    // omitted.
    sendScoreSheet(-1, -1, score, sumTrick, inHand, partner, partScore, lead, dealer, dealRound, pot, potSize);
  }
  
  public void sendScoreSheet (int score, int gameId, int seatNumber, int sumTrick, int inHand, int partner, int partScore, int lead, int dealer , int dealRound, int pot, int potSize)
  {
    StringBuilder sb = new StringBuilder();
    // score and gameId are prefixes present only when non-negative.
    if (score >= 0)
    {
      sb.append (score);
      sb.append (ChatConstants.SPACE_STR);
    }
    if (gameId >= 0)
    {
      sb.append (gameId);
      sb.append (ChatConstants.SPACE_STR);
    }
    sb.append (seatNumber);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (sumTrick);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (inHand);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (partner);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (partScore);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (lead);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (dealer);
    sb.append (ChatConstants.SPACE_STR);
    // Output order differs from parameter order: the tail reads dealer, potSize, dealRound, pot.
    sb.append (potSize);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (dealRound);
    sb.append (ChatConstants.SPACE_STR);
    sb.append (pot);
    sendCommand  (ChatConstants.CODE_K, sb.toString ());
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendPlayerName (String name)
  {
    sendCommand  (ChatConstants.CODE_g, name);
  }

  public void sendPlayerName (int context, int id)
  {
    // A negative context or id sends the bare code, through the two-number rule.
    sendCommand  (ChatConstants.CODE_g, context, id);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendNameLine (String line)
  {
    if (!StringUtil.isEmpty(line))
      sendCommand  (ChatConstants.CODE_C, line);
  }

  /**
   * Only null is rejected; an empty name still sends the level field.
   */
  public void sendNameLine (String name, int level)
  {
    if (name != null)
      sendCommand  (ChatConstants.CODE_C, name + ChatConstants.SPACE_STR + level);
  }
  //------------------------------------------------------------------------------
  public void sendTag (String text)
  {
    if (!StringUtil.isEmpty(text))
      sendCommand  (ChatConstants.CODE_Z, text);
  }
  //------------------------------------------------------------------------------
  public void sendFlag (String name, boolean value)
  {
    // The boolean travels as "1" or "0" after the name; sendFlag2 uses the same layout under
    // another code.
    if (!StringUtil.isEmpty(name))
      sendCommand  (ChatConstants.CODE_A, name + ChatConstants.SPACE_STR + (value ? "1" : "0"));
  }
  //------------------------------------------------------------------------------
  public void sendFlag2 (String name, boolean value)
  {
    if (!StringUtil.isEmpty(name))
      sendCommand  (ChatConstants.CODE_CARET, name + ChatConstants.SPACE_STR + (value ? "1" : "0"));
  }
  //------------------------------------------------------------------------------
  public void sendInfo (String text)
  {
    if (!StringUtil.isEmpty(text))
      sendCommand  (ChatConstants.CODE_AMPERSAND, text);
  }
  //------------------------------------------------------------------------------
  protected void appendEscaped (StringBuilder sb, String value)
  {
    // Each space becomes an underscore, so "a b" is appended as "a_b"; tabs and other characters
    // are copied as is. value must be non-null.
    for (int i = 0;  i < value.length ();  i++)
    {
      char ch = value.charAt (i);
      if (ch == ' ')
        ch = '_';
      sb.append (ch);
    }
  }
  //------------------------------------------------------------------------------
  public void sendLogin (boolean create, String user, String password, boolean allowMultiple, String version, String userData)
  {
    // User, password and version must all be non-empty, or no login line is sent.
    if (!StringUtil.isEmpty(user) && !StringUtil.isEmpty(password) && !StringUtil.isEmpty(version))
    {
      StringBuilder sb = new StringBuilder();

      // Field order: create flag, user, password, multiple-session flag, version, platform field,
      // locale, then userData if present.
      sb.append (create ? "1" : "0");
      sb.append (ChatConstants.SPACE_STR);
      sb.append (user);
      sb.append (ChatConstants.SPACE_STR);
      sb.append (password);
      sb.append (ChatConstants.SPACE_STR);
      // The flag is inverted: allowMultiple true sends "0" and false sends "1".
      sb.append (allowMultiple ? "0" : "1");
      sb.append (ChatConstants.SPACE_STR);
      sb.append (version);
      sb.append (ChatConstants.SPACE_STR);

      // platform information, fields separated by ';'
      StringBuilder sbPlatform = new StringBuilder ();
      // The four platform values are escaped and joined by ';' into a single field.
      appendEscaped (sbPlatform, PlatformInfo.JAVA_VERSION);
      sbPlatform.append (";");
      appendEscaped (sbPlatform, PlatformInfo.JAVA_VENDOR);
      sbPlatform.append (";");
      appendEscaped (sbPlatform, PlatformInfo.OS_NAME);
      sbPlatform.append (";");
      appendEscaped (sbPlatform, PlatformInfo.OS_ARCHITECTURE);
      sb.append (sbPlatform.toString());

      sb.append (ChatConstants.SPACE_STR);
      Locale locale = Locale.getDefault ();
      // Locale.toString yields forms such as en_US; "??" is sent when getDefault returns null.
      sb.append ((locale != null) ? locale.toString () : "??");

      // userData becomes the last field only when non-empty.
      if (!StringUtil.isEmpty(userData))
      {
        sb.append (ChatConstants.SPACE_STR);
        sb.append (userData);
      }

      sendCommand  (ChatConstants.CODE_d, sb.toString ());
    }
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendTimer (int seconds)
  {
    // This form sends only the seconds count, with no seat.
    sendCommand  (ChatConstants.CODE_3, Integer.toString (seconds));
  }

  public void sendTimer (int seatId, int totalSeconds, int countdown)
  {
    // On the wire seatId comes last though it is the first parameter: (2, 60, 15) sends 60 15 2.
    sendCommand  (ChatConstants.CODE_3, totalSeconds + ChatConstants.SPACE_STR + countdown + ChatConstants.SPACE_STR + seatId);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendVote ()
  {
    sendCommand  (ChatConstants.CODE_5);
  }

  public void sendVote (int context, int id)
  {
    // A negative context or id sends the bare vote code, the same line the no-argument form sends.
    sendCommand  (ChatConstants.CODE_5, context, id);
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendUnvote ()
  {
    sendCommand  (ChatConstants.CODE_4);
  }

  public void sendUnvote (int context, int id)
  {
    // Same rule for unvote: any negative number sends the bare code.
    sendCommand  (ChatConstants.CODE_4, context, id);
  }
  //------------------------------------------------------------------------------
  public void sendQuit ()
  {
    sendCommand  (ChatConstants.CODE_z);

  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendJoin (String tableName, String playerName)
  {
    // tableName is required; playerName is appended only when non-empty.
    if (!StringUtil.isEmpty(tableName))
      if (!StringUtil.isEmpty(playerName))
        sendCommand  (ChatConstants.CODE_DOLLAR, tableName + ChatConstants.SPACE_STR + playerName);
      else
        sendCommand  (ChatConstants.CODE_DOLLAR, tableName);
  }

  public void sendJoin (int counter, int index, String failurePassword)
  {
    StringBuilder sb = new StringBuilder ();
    sb.append (counter);
    // Fields are joined with a literal space here, not SPACE_STR; counter and index are always
    // sent, so (3, 1, null) sends 3 1.
    sb.append (' ');
    sb.append (index);
    if (!StringUtil.isEmpty(failurePassword))
    {
      sb.append (' ');
      sb.append (failurePassword);
    }
    sendCommand  (ChatConstants.CODE_DOLLAR, sb.toString ());
  }
  //------------------------------------------------------------------------------
  @Deprecated
  public void sendLeave (String tableName)
  {
    if (!StringUtil.isEmpty(tableName))
      sendCommand  (ChatConstants.CODE_PERCENT, tableName);
  }

  public void sendLeave (int packetId, int gameNumber)
  {
    // A negative packetId or gameNumber sends the bare leave code.
    sendCommand  (ChatConstants.CODE_PERCENT, packetId, gameNumber);
  }
  //------------------------------------------------------------------------------
  public void sendPass ()
  {
    sendCommand  (ChatConstants.CODE_OPEN_PAREN);
  }
  //------------------------------------------------------------------------------
  public void sendRestart ()
  {
    sendCommand  (ChatConstants.CODE_ASTERISK);

  }
  //------------------------------------------------------------------------------
}
