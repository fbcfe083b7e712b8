/*
 * Pairs one GameInfo with a GamePlayerState per seat, in an array sized to the info's maxPlayers.
 * The byte form is the info followed by each seat's state in slot order. readFrom builds missing
 * pieces through createInfo and createPlayerState. byteSize and writeTo dereference every slot, so
 * each seat must hold a state before the object is sized or written.
 */
package com.belmerex.asset;

import com.belmerex.util.ByteSerializable;

import java.io.Serializable;

public abstract class GameState implements ByteSerializable, Serializable 
{
	protected GamePlayerState[]		playerState;
	
    protected static final long serialVersionUID = 1L;
	protected GameInfo info;
    
    protected GameState()
    {
        this.info = null;
    }
    
    /**
     * The subclass's createInfo runs from inside this constructor, before subclass field
     * initializers.
     */
    public GameState(final byte[] buffer, final int offset)
    {
        readFrom(buffer, offset);
    }
    
	public GameState(final GameInfo gi) 
	{
        super();
        if (null == gi)
        {
            throw new IllegalArgumentException();
        }
		info = gi;
        // Starts with every seat null; states are added through addPlayer or putPlayerState.
        playerState = new GamePlayerState[info.getMaxPlayers()];
    }
	
	@Override
	public String toString()
	{
	    StringBuilder sb = new StringBuilder();
	    sb.append(info.toString());
	    sb.append("\n");
	    
	    for (int i = 0; i < playerState.length; ++i)
	    {
	        if (playerState[i] != null)
	        {
	            sb.append(playerState[i].toString());
	            sb.append("\n");
	        }
	        else
	        {
	            sb.append("gp[" + i + "]: null\n"); 
	        }
	    }
	    
	    return sb.toString();
	}

	public boolean equalsState(final GameState gs) 
	{
	    // gs must be non-null. Arrays match when both are null or have equal length, and the infos
	    // must then match by GameInfo.sameAs.
	    boolean toReturn = 
	        (playerState == null && gs.playerState == null) ||
	        (playerState != null && gs.playerState != null && 
	         playerState.length == gs.playerState.length);
	    
	    if (toReturn)
	    {
	        toReturn = 
	            (info == null && gs.info == null) ||
	            (info != null && gs.info != null && info.sameAs(gs.info));
	        
	        if (toReturn && playerState != null && gs.playerState != null)
	        {
	            for (int i = 0; i < playerState.length && toReturn; ++i)
	            {
	                toReturn = 
	                    (playerState[i] == null && gs.playerState[i] == null) ||
	                    (playerState[i] != null && gs.playerState[i] != null && 
	                     playerState[i].sameAs(gs.playerState[i]));
	            }
	        }
	    }
	    
	    return toReturn;
	}
	
	public GameInfo getInfo() 
	{
		return info;
	}
	
	protected GamePlayerState putPlayerState(final GamePlayerState gp, final short playerNum, final boolean overwrite)
	{
		GamePlayerState toReturn = gp;
		if (playerNum >= 0 && playerNum < playerState.length)
		{
			// An occupied seat is replaced only when overwrite is true; otherwise
			// IllegalArgumentException is thrown, as it is for a seat outside 0..length-1.
			if (playerState[playerNum] == null || overwrite)
			{
				playerState[playerNum] = toReturn;
			}
			else
			{
				throw new IllegalArgumentException("Player " + playerNum + " already exists.");
			}
		}
		else
		{
			throw new IllegalArgumentException("Invalid player number.");
		}
		return toReturn;
	}
	
	public GamePlayerState addPlayer(short playerNum, String playerName, int playerId, boolean overWrite)
	{
		return putPlayerState(new GamePlayerState(playerNum, playerName, playerId), playerNum, overWrite);
	}
	
	public GamePlayerState getPlayerState(final short playerNum)
	{
		GamePlayerState toReturn = null;
		// Out-of-range seats return null instead of throwing.
		if (playerNum >= 0 && playerNum < playerState.length)
		{
			toReturn = playerState[playerNum];
		}
		return toReturn;
	}
	
    private int byteSize()
    {
        int size = info.getSize();
        
        for (int i = 0; i < playerState.length; ++i)
        {
            size += playerState[i].getSize();
        }
        
        return size;
    }
    
    public int getSize() 
    {
        return byteSize();
    }

    public int writeTo(byte[] buffer, int offset)
    {
        // Offsets advance by each part's returned size, so GameInfo must come first to match
        // readFrom.
        offset += info.writeTo(buffer, offset);

        for (int i = 0; i < playerState.length; ++i)
        {
            offset += playerState[i].writeTo(buffer, offset);
        }
        
        return byteSize();
    }
    
    protected abstract GameInfo createInfo();
    protected GamePlayerState createPlayerState()
    {
        return new GamePlayerState();
    }
    
    public int readFrom(byte[] buffer, int offset)
    {
        if (info == null)
        {
            info = createInfo();
        }
        
        offset += info.readFrom(buffer, offset);
        
        // An existing array is kept only when its length still equals maxPlayers, so states from a
        // previous read are reused in place.
        if (playerState == null || playerState.length != info.getMaxPlayers())
        {
            playerState = new GamePlayerState[info.getMaxPlayers()];
        }

        for (int i = 0; i < playerState.length; ++i)
        {
            // Only empty slots get a fresh state, so subclass states already present survive
            // repeated reads.
            if (playerState[i] == null)
            {
                playerState[i] = createPlayerState();
            }
            offset += playerState[i].readFrom(buffer, offset);
        }
        
        
        return byteSize();
    }
}
