/*
 * Carries three ints: a mode-specific options word, a word of extended flags tested through the
 * EXTOPT bit constants, and a game mode. UNKNOWN (-1) is the default for any value not given. The
 * byte form is the three ints in the order options, extOptions, gameMode, which is always 12
 * bytes. Because -1 has every bit set, a default-constructed instance reports every extended flag
 * as on.
 */
package com.belmerex.asset;

import com.belmerex.util.ByteReader;
import com.belmerex.util.ByteSerializable;
import com.belmerex.util.ByteWriter;

import java.io.Serializable;

public class GameOptions implements ByteSerializable, Serializable
{
    public static final int EXTOPT_UNRANKED_GAME        = 1 << 0;
    public static final int EXTOPT_GAME_AIDS            = 1 << 1;
    public static final int EXTOPT_REG_ONLY             = 1 << 2;
    public static final int EXTOPT_PUBLICLY_VIEWABLE    = 1 << 3;
    public static final int EXTOPT_PERMISSION_VIEWABLE  = 1 << 4;
    
    public static final int UNKNOWN = -1;
    
    private static final long serialVersionUID = 1L;
	protected int m_options;
    protected int m_extOptions;
    protected int m_gameMode;
    
    /**
     * readFrom does the whole initialisation, so the 12 bytes at offset must already be present.
     */
    public GameOptions(final byte[] buffer, final int offset)
    {
        super();
        this.readFrom(buffer, offset);
    }
    
    public GameOptions(final int options)
    {
        this(UNKNOWN, options);
    }
    
    public GameOptions(final int gameMode, final int options)
    {
        this(gameMode, options, UNKNOWN);
    }
    
    public GameOptions(final int gameMode,
                       final int options, 
                       final int extOptions)
    {
        super();
        this.m_gameMode = gameMode;
        this.m_options = options;
        this.m_extOptions = extOptions;
    }
    
    public GameOptions()
    {
        this(UNKNOWN, UNKNOWN, UNKNOWN);
    }
    
    public void setOptions(final int options)
    {
        this.m_options = options;
    }
    
    public void setExtOptions(final int extOptions)
    {
        this.m_extOptions = extOptions;
    }
    
    public static boolean hasFlags(int bitfield, int test)
    {
        // True when any tested bit is set, so hasFlags(5, 6) gives 4 > 0 and is true. A test using
        // only bit 31 yields a negative value and reads as false.
        return (bitfield & test) > 0;
    }
    
    public boolean hasOption(final int option)
    {
        return hasFlags(m_options, option);
    }
    public static boolean hasFlag(int option, int test)
    {
        // Same rule as hasFlags; hasExtOption uses this one and hasOption uses hasFlags.
        return (option & test) > 0;
    }
    
    public boolean hasExtOption(final int option)
    {
        return hasFlag(m_extOptions, option);
    }
    
    public boolean isRegOnly()
    {
        return hasExtOption(EXTOPT_REG_ONLY);
    }
    
    public boolean isGameAids()
    {
        return hasExtOption(EXTOPT_GAME_AIDS);
    }
    
    public boolean isUnranked()
    {
        return hasExtOption(EXTOPT_UNRANKED_GAME);
    }
    
    public boolean isPubliclyViewable()
    {
        return hasExtOption(EXTOPT_PUBLICLY_VIEWABLE);
    }
    
    public boolean isPermissionViewable()
    {
        return hasExtOption(EXTOPT_PERMISSION_VIEWABLE);
    }
    
    public boolean isGameMode(final int gameMode)
    {
        return m_gameMode == gameMode;
    }
    
    public void setGameMode(final int gameMode)
    {
        this.m_gameMode = gameMode;
    }
    
    public int getGameMode()
    {
        return m_gameMode;
    }
    
    public int getOptions()
    {
        return this.m_options;
    }
    
    public int getExtOptions()
    {
        return this.m_extOptions;
    }
    

    public int writeTo(byte[] buffer, int offset)
    {
        // Field order here must match readFrom; GameInfo appends these 12 bytes at the end of its
        // own layout.
        ByteWriter.writeInt(m_options, buffer, offset);
        offset += 4;
        
        ByteWriter.writeInt(m_extOptions, buffer, offset);
        offset += 4;

        ByteWriter.writeInt(m_gameMode, buffer, offset);
        
        return byteSize();
    }
    
    public int readFrom(byte[] buffer, int offset)
    {
        m_options = ByteReader.readInt(buffer, offset);
        offset += 4;
        
        m_extOptions = ByteReader.readInt(buffer, offset);
        offset += 4;

        m_gameMode = ByteReader.readInt(buffer, offset);

        // Always 12, the size of the three ints that were read.
        return byteSize();
    }
    
    private int byteSize()
    {
        int toReturn = 4 + 4 + 4;
        return toReturn;
    }

    public int getSize()
    {
        return byteSize();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equality covers all three ints, which GameInfo.sameAs relies on.
        boolean toReturn = obj != null && obj instanceof GameOptions;
        
        if (toReturn)
        {
            GameOptions go = (GameOptions)obj;
            toReturn = 
                (go.m_options == m_options) && 
                (go.m_extOptions == m_extOptions) &&
                (go.m_gameMode == m_gameMode);
        }
        
        return toReturn;
    }

}
