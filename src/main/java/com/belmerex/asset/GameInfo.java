/*
 * Models one game listing: its players, seat limit, timeouts, board setting, options and progress,
 * plus a static registry of listings keyed by owner name. create turns a space-separated text form
 * into an object using the factory registered for type 0. It then either stores the object under
 * its owner or re-parses the text into the object already stored for that owner. writeTo and
 * readFrom move the same fields to and from a fixed-order byte layout whose length computeSize
 * reports. Subclasses supply the concrete GameOptions and can add text that toString appends.
 */
package com.belmerex.asset;

import com.belmerex.util.ByteReader;
import com.belmerex.util.ByteSerializable;
import com.belmerex.util.ByteWriter;
import com.belmerex.util.Localization;
import com.belmerex.util.StringUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public abstract class GameInfo implements ByteSerializable, Serializable 
{
    protected String m_owner;
    /**
     * Holds maxPlayers slots; the first m_numPlayers slots hold names and the rest stay null, and
     * removePlayer keeps that order.
     */
    protected String[] m_players;
    protected short m_type;
    protected int m_instanceId;
    protected short m_numPlayers;
    protected short m_maxPlayers;
    protected short m_turnTimeout;
    protected short m_gameTimeout;
    protected byte m_boardConfig;
    protected boolean m_passwordProtected;
    protected GameOptions m_options;
    protected short m_numMoves;
    /**
     * Index into m_players of the seat to move; advanceTurn keeps it in 0..m_numPlayers-1.
     */
    protected short m_whoseTurn;    
    /**
     * Expected to be one of the status constants below; setStatus and readFrom store any byte
     * unchecked.
     */
    protected byte m_status;
    protected short m_costToView;
    
    public static final byte NOT_STARTED = 0;
    public static final byte SETUP = 1;
    public static final byte PLAYING = 2;
    public static final byte BREAK = 3;
    public static final byte DISCONNECTED = 4;
    public static final byte COMPLETED = 5;
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Registry keyed by owner name, so at most one listing per owner; findById has to scan its
     * values.
     */
    private static final HashMap<String, GameInfo> s_table = new HashMap<String, GameInfo>();
    /**
     * Only the type-0 entry is consulted, by create.
     */
    private static final HashMap<Short, GameInfoLookup> s_factoryTable = new HashMap<Short, GameInfoLookup>();
    
    protected GameInfo()
    {
        super();
    }
    
    public GameInfo(final String serialString)
    {
        // The abstract createOptionsFrom is called from here, so it runs before any subclass field
        // initializers.
        parseString(serialString);
    }
    
    public GameInfo(final byte[] buffer, int offset)
    {
        // m_options is still null at this point, so readFrom builds it with createDefaultOptions.
        readFrom(buffer, offset);
    }
    
    public GameInfo(final short type,
                    final int instanceId,
                    final String owner, 
                    final short maxPlayers,
                    final byte boardConfig,
                    final short timeout,
                    final boolean passwordProtected,
                    final byte status,
                    final GameOptions options)
    {
        this.m_type = type;
        this.m_instanceId = instanceId;
        // The array must exist before addPlayer stores the owner, and maxPlayers must be at least
        // 1 or that store throws ArrayIndexOutOfBoundsException.
        this.m_players = new String[maxPlayers];
        this.m_owner = owner;
        // Makes the owner player 0 and sets m_numPlayers to 1.
        addPlayer(owner);
        this.m_maxPlayers = maxPlayers;
        this.m_boardConfig = boardConfig;
        this.m_turnTimeout = timeout;
        this.m_passwordProtected = passwordProtected;
        this.m_numMoves = 0;
        this.m_gameTimeout = 0;
        this.m_whoseTurn = 0;
        this.m_costToView = 0;
        this.m_options = options;
        this.m_status = status;
    }
    
    /**
     * Token order must match parseString exactly; for example "2 4 p1 p2 3 1 0 60 5 0 12 0" is two
     * of four seats, board 3, mode 1, no password, timeout 60, options 5, no moves, ext options
     * 12, cost 0. Instance id, type, turn, status and game timeout are not included. Names must
     * contain no whitespace, because parseString splits on it.
     */
    public String toSerialString()
    {
        StringBuilder sb = new StringBuilder();
        
        sb.append(m_numPlayers);
        sb.append(" ");
        sb.append(m_maxPlayers);
        sb.append(" ");
        // Only occupied seats are written, so the name count equals the first token.
        for (int i = 0; i < m_numPlayers; ++i)
        {
            sb.append(m_players[i]);
            sb.append(" ");
        }
        sb.append(m_boardConfig);
        sb.append(" ");        
        sb.append(m_options.getGameMode());
        sb.append(" ");        
        sb.append((m_passwordProtected)?'1':'0');
        sb.append(" ");        
        sb.append(m_turnTimeout);
        sb.append(" ");
        sb.append(m_options.getOptions());
        sb.append(" ");
        sb.append(m_numMoves);
        sb.append(" ");
        sb.append(m_options.getExtOptions());        
        sb.append(" ");
        sb.append(m_costToView);
        
        return sb.toString();
    }
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.getNumPlayers(); ++i)
        {
            sb.append(getPlayer(i));
            sb.append(' ');
            // Each name already ends in a space, so two players give "p1  vs. p2 ".
            if (i != this.getNumPlayers()-1)
            {
                sb.append(" vs. ");
            }
        }        
        sb.append(" ");
        sb.append(this.getDescriptionSuffix());
        
        for (String optName : getOptionNames())
        {
            sb.append("/");
            sb.append(optName);
        }
        
        for (String line : getExtraLines())
        {
            sb.append("/");
            sb.append(line);
        }
        
        return sb.toString();
    }
    
    protected void parseString(final String serialString)
    {
        // Missing tokens throw NoSuchElementException and bad numbers throw NumberFormatException,
        // and fields parsed before the failure keep their new values.
        StringTokenizer st = new StringTokenizer(serialString);
        m_numPlayers = Short.parseShort(st.nextToken());
        m_maxPlayers = Short.parseShort(st.nextToken());
        // Validates the counts before they size the array, so a negative maxPlayers fails with a
        // clear message instead of NegativeArraySizeException.
        checkPlayerCounts(m_numPlayers, m_maxPlayers);
        m_players = new String[m_maxPlayers];
        for (int i = 0; i < m_numPlayers; ++i)
        {
            String playerName = st.nextToken();
            // The first name becomes the owner; when the count is zero, m_owner keeps its previous
            // value.
            if (0 == i)
            {
                m_owner = playerName;
            }
            m_players[i] = playerName;
        }
        m_boardConfig = Byte.parseByte(st.nextToken());
        byte gameMode = Byte.parseByte(st.nextToken());
        m_passwordProtected = Integer.parseInt(st.nextToken()) > 0;
        m_turnTimeout = Short.parseShort(st.nextToken());
        // The game mode token comes before the options word in the text, but both are needed to
        // build the options, so creation waits until here.
        m_options = createOptionsFrom(gameMode, Integer.parseInt(st.nextToken()));   
        m_numMoves = Short.parseShort(st.nextToken());
        m_options.setExtOptions(Integer.parseInt(st.nextToken()));
        m_costToView = Short.parseShort(st.nextToken());
    }
    
    public static GameInfo removeInstance(final int instanceId)
    {
        // The registry is keyed by owner, so the id is first resolved to its listing by a linear
        // scan.
        GameInfo gi = findById(instanceId);
        if (gi != null)
        {
            s_table.remove(gi.getOwner());
        }
        return gi;
    }
    
    public static void registerFactory(final short type, final GameInfoLookup factory)
    {
        s_factoryTable.put(type, factory);
    }
    
    public static GameInfo removeByOwner(final String owner)
    {
        // Returns null when nothing is registered; the remove is then a no-op.
        GameInfo gi = findByOwner(owner);
        s_table.remove(owner);
        return gi;
    }
    
    public static GameInfo findById(int instanceId)
    {
        GameInfo toReturn = null;
        // With duplicate ids, the first match in HashMap iteration order wins, and that order is
        // unspecified.
        for (GameInfo gi : s_table.values())
        {
            if (gi.getInstanceId() == instanceId)
            {
                toReturn = gi;
                break;
            }
        }
        return toReturn;
    }
    
    public static GameInfo findByOwner(String ownerName)
    {
        GameInfo gi = null;
        // An owner that StringUtil.isEmpty reports as empty yields null without a lookup.
        if (!StringUtil.isEmpty(ownerName))
        {
            gi = s_table.get(ownerName);
        }
        return gi;
    }
    
    public static GameInfo create(final String serialString)
    {
        GameInfo toReturn = null;
        
        // Always uses the type-0 factory, whatever game the text describes; with none registered,
        // create returns null.
        GameInfoLookup lookup = s_factoryTable.get((short)0);
        if (lookup != null)
        {
            toReturn = lookup.findGameInfo(serialString);    
        }
        
        if (toReturn != null)
        {
            // On the first sighting of an owner, the new object is registered. Later sightings
            // re-parse the text into the stored object and discard the new one, so callers holding
            // the stored instance see the update.
            GameInfo gi = s_table.get(toReturn.getOwner());
            if (null == gi)
            {
                s_table.put(toReturn.getOwner(), toReturn);
            }
            else
            {
                toReturn = gi;
                toReturn.parseString(serialString);
            }
        }
        return toReturn;
    }
    
    public void setInstanceId(final int instanceId)
    {
        this.m_instanceId = instanceId;
    }
    
    public short getType()
    {
        return m_type;
    }
    
    public int getInstanceId()
    {
        return m_instanceId;
    }
    
    public void setCostToView(final short costToView)
    {
        // Negative costs are ignored silently and the old value stays.
        if (costToView >= 0)
        {
            this.m_costToView = costToView;
        }
    }
    
    public short getCostToView()
    {
        return m_costToView;
    }
    
    public byte getStatus()
    {
        return m_status;
    }
    
    public void setStatus(final byte status)
    {
        this.m_status = status;
    }
    
    /**
     * Returns the slot the name went into. There is no capacity check, so adding to a full listing
     * throws ArrayIndexOutOfBoundsException.
     */
    public short addPlayer(final String playerName)
    {
        short toReturn = m_numPlayers;
        m_players[m_numPlayers] = playerName;
        m_numPlayers++;
        return toReturn;
    }
    
    /**
     * Shifts later names left, so for [a,b,c] removing 0 gives [b,c,null] with a count of 2.
     * m_owner and m_whoseTurn are left unchanged.
     */
    public void removePlayer(final int player)
    {
        m_numPlayers--;
        for (int i = player; i < m_numPlayers; i++)
        {
            m_players[i] = m_players[i + 1];
        }
        m_players[m_numPlayers] = null;
    }
    
    public void incrementNumMoves()
    {
        m_numMoves++;
    }
    
    public void setWhoseTurn(final short playerNum)
    {
        m_whoseTurn = playerNum;
    }
    
    public short getWhoseTurn()
    {
        return m_whoseTurn;
    }
    
    public void setPlayer(final String playerName, int playerNum)
    {
        m_players[playerNum] = playerName;
    }
    
    public short advanceTurn()
    {
        // Wraps around: with 3 players, a turn of 2 becomes 3 and resets to 0; with no players it
        // always ends at 0.
        m_whoseTurn++;
        if (m_whoseTurn > m_numPlayers-1)
        {
            m_whoseTurn = 0;
        }
        
        return m_whoseTurn;
    }
    
    public String getPlayer(int index)
    {
        String toReturn = null;
        // The bound is the array length, not m_numPlayers, so empty seats return null rather than
        // throwing.
        if(index >= 0 && index < m_players.length)
        {
            toReturn = m_players[index];
        }
        return toReturn;
    }
    
    public String getOwner()
    {
        return m_owner;
    }
    
    public byte getBoardConfig()
    {
        return m_boardConfig;
    }
    
    public short getMaxPlayers()
    {
        return m_maxPlayers;
    }

    public short getNumPlayers()
    {
        return m_numPlayers;
    }
    
    public short getTurnTimeout()
    {
        return m_turnTimeout;
    }
    
    public short getGameTimeout()
    {
        return m_gameTimeout;
    }
    
    public GameOptions getOptions()
    {
        return m_options;
    }
    
    public boolean isPasswordProtected()
    {
        return m_passwordProtected;
    }
    
    public short getNumMoves()
    {
        return m_numMoves;
    }   
    
    public static String optionName(final int whichOption)
    {
        String toReturn = null;
        // Matches a single flag exactly, so unknown values or combined bits return null.
        switch (whichOption)
        {
        case GameOptions.EXTOPT_UNRANKED_GAME:
            toReturn = Localization.getString("UNRANKED");
            break;
        case GameOptions.EXTOPT_GAME_AIDS:
            toReturn = Localization.getString("GAME_AIDS");
            break;
        case GameOptions.EXTOPT_REG_ONLY:
            toReturn = Localization.getString("REG_ONLY_PLAYERS");
            break;
        case GameOptions.EXTOPT_PUBLICLY_VIEWABLE:
            toReturn = Localization.getString("PUBLICLY_VIEWABLE");
            break;
        case GameOptions.EXTOPT_PERMISSION_VIEWABLE:
            toReturn = Localization.getString("PERMISSION_VIEWABLE");
            break;
        default:
            break;
        }
        return toReturn;
    }

    public final Iterable<String> getOptionNames()
    {
        // Names are added in a fixed order, aids then unranked, reg-only, public, permission,
        // which is the order toString shows them.
        List<String> toReturn = new ArrayList<String>();

        if (m_options.isGameAids())
        {
            toReturn.add(optionName(GameOptions.EXTOPT_GAME_AIDS));
        }
        if (m_options.isUnranked())
        {
            toReturn.add(optionName(GameOptions.EXTOPT_UNRANKED_GAME));
        }
        if (m_options.isRegOnly())
        {
            toReturn.add(optionName(GameOptions.EXTOPT_REG_ONLY));
        }
        if (m_options.isPubliclyViewable())
        {
            toReturn.add(optionName(GameOptions.EXTOPT_PUBLICLY_VIEWABLE));
        }
        if (m_options.isPermissionViewable())
        {
            toReturn.add(optionName(GameOptions.EXTOPT_PERMISSION_VIEWABLE));
        }
        return toReturn;
    }
    
    public String getDescriptionSuffix()
    {
        return "";
    }
    
     public Iterable<String> getExtraLines()
    {
        return new ArrayList<String>();
    }
    
    public boolean sameAs(GameInfo gi)
    {
        boolean toReturn = gi != null;

        if (toReturn)
        {
            // Non-short-circuit & evaluates every comparison. Owner, type, instance id and game
            // timeout are not compared, and only the array lengths, not m_maxPlayers, must match.
            toReturn &= 
                (gi.m_numPlayers == m_numPlayers) &
                (gi.m_maxPlayers == m_maxPlayers) &
                (gi.m_turnTimeout == m_turnTimeout) &
                (gi.m_boardConfig == m_boardConfig) &
                (gi.m_passwordProtected == m_passwordProtected) &
                (gi.m_numMoves == m_numMoves) &
                (gi.m_costToView == m_costToView) &
                (gi.m_whoseTurn == m_whoseTurn) &
                (gi.m_status == m_status) &
                (gi.m_players.length == m_players.length);
        }
        
        if (toReturn)
        {
            // Options are compared only after the scalar fields match, so a null gi never reaches
            // this dereference.
            toReturn = gi.m_options.equals(m_options);
        }
        
        // players are only compared when both games have the same owner
        if (toReturn && gi != null && StringUtil.equal(m_owner, gi.m_owner))
        {
            for (int i = 0; i < m_players.length && toReturn; ++i)
            {
                if (m_players[i] == null && gi.m_players[i] == null)
                {
                    // passed test
                }
                else if (m_players[i] != null && m_players[i].equals(gi.m_players[i]))
                {
                    // passed test
                }
                else
                {
                    toReturn = false;
                    break;
                }
            }
        }

        return toReturn;
    }
    
    /**
     * Layout: numPlayers, maxPlayers, turnTimeout (2 bytes each), board and password bytes,
     * numMoves and whoseTurn (2 each), status byte, costToView (2), owner, every seat's name, then
     * the options.
     */
    public int writeTo(byte[] buffer, int offset)
    {
        ByteWriter.writeShort(m_numPlayers, buffer, offset);
        offset += 2;
        
        ByteWriter.writeShort(m_maxPlayers, buffer, offset);
        offset += 2;

        ByteWriter.writeShort(m_turnTimeout, buffer, offset);
        offset += 2;

        buffer[offset++] = m_boardConfig;
        buffer[offset++] = (byte)((m_passwordProtected) ? 1 : 0);
        
        ByteWriter.writeShort(m_numMoves, buffer, offset);
        offset += 2;
        
        ByteWriter.writeShort(m_whoseTurn, buffer, offset);
        offset += 2;

        buffer[offset++] = m_status;
        
        ByteWriter.writeShort(m_costToView, buffer, offset);
        offset += 2;
        
        offset += ByteWriter.writeString(m_owner, buffer, offset);

        // Writes every slot up to maxPlayers, empty ones included, because readFrom reads exactly
        // m_maxPlayers names.
        for (String player: m_players)
        {
            offset += ByteWriter.writeString(player, buffer, offset);
        }

        offset += m_options.writeTo(buffer, offset);

        // Returns the byte count rather than the end offset, so callers such as GameState add it
        // to their own offset.
        return computeSize();
    }
    
    public int readFrom(byte[] buffer, int offset)
    {
        m_numPlayers = ByteReader.readShort(buffer, offset);
        offset += 2;
        
        m_maxPlayers = ByteReader.readShort(buffer, offset);
        offset += 2;
        // Rejects bad counts before they size m_players.
        checkPlayerCounts(m_numPlayers, m_maxPlayers);

        m_turnTimeout = ByteReader.readShort(buffer, offset);
        offset += 2;

        m_boardConfig = buffer[offset++];
        // Only a byte of exactly 1 means protected, which matches what writeTo emits.
        m_passwordProtected = buffer[offset++] == 1;
        
        m_numMoves = ByteReader.readShort(buffer, offset);
        offset += 2;
        
        m_whoseTurn = ByteReader.readShort(buffer, offset);
        offset += 2;
        
        m_status = buffer[offset++];
        
        m_costToView = ByteReader.readShort(buffer, offset);
        offset += 2;
        
        try 
        {
            m_owner = ByteReader.readString(buffer, offset);
            // Steps over the one-byte length prefix, then over the characters. An empty owner
            // becomes null, matching computeSize's zero-length case.
            ++offset;
            if (m_owner.length() < 1)
            {
                m_owner = null;
            }
            else
            {
                offset += m_owner.length();
            }
        } 
        catch (UnsupportedEncodingException e) 
        {
            // On an encoding failure the offset is not advanced past the string, so the fields
            // that follow are read from the wrong place.
            e.printStackTrace();
        }
        
        // Slots decoded as empty strings become null, which restores the unused-seat layout.
        m_players = new String[m_maxPlayers];
        try 
        {
            for (int i = 0; i < m_players.length; ++i) 
            {
                m_players[i] = ByteReader.readString(buffer, offset);
                ++offset;
                if (m_players[i].length() < 1)
                {
                    m_players[i] = null;
                }
                else
                {
                    offset += m_players[i].length();
                }
            }
        } 
        catch (UnsupportedEncodingException e) 
        {
            e.printStackTrace();
        }
        
        // An existing options object is reused and overwritten in place; only the first read
        // creates one.
        if (m_options == null)
        {
            m_options = createDefaultOptions();
        }
        
        offset += m_options.readFrom(buffer, offset);
        
        // m_type, m_instanceId and m_gameTimeout are not in the byte form and keep their previous
        // values.
        return computeSize();
    }
    
    private static void checkPlayerCounts(final short numPlayers, final short maxPlayers)
    {
        if (maxPlayers < 0 || numPlayers < 0 || numPlayers > maxPlayers)
        {
            throw new IllegalArgumentException("Invalid player count: " + numPlayers + "/" + maxPlayers);
        }
    }
    
    private int computeSize() 
    {
        // 15 fixed bytes = 2+2+2+1+1+2+2+1+2. Each string adds one prefix byte plus its length.
        // For example, owner "p1" with seats ["p2", null] and base options gives 15 + 3 + 3 + 1 +
        // 12 = 34.
        int toReturn = 15;
        toReturn += (m_owner == null ? 0 : m_owner.length()) + 1;
        for (String player: m_players)
        {
            toReturn++;
            if (player != null)
            {
                toReturn += player.length();
            }
        }
        toReturn += m_options.getSize();
        return toReturn;
    }

    public int getSize() 
    {
        return computeSize();
    }

    /**
     * Called by parseString with the mode and options tokens, and by readFrom when no options
     * object exists yet.
     */
    protected abstract GameOptions createOptionsFrom(final byte gameMode, final int options);
    protected abstract GameOptions createDefaultOptions();
    
}
