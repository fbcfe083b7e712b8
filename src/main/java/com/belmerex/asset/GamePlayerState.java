/*
 * Tracks one seat's per-game counters: draw and break requests used, disconnect count and state,
 * and remaining turn and game time, alongside the player's id, seat number and name. The byte form
 * is id (4), seat (2), four single bytes, then the name, and byteSize counts 11 bytes plus the
 * name length. Remaining times are not part of that byte form. GameState creates these objects and
 * serialises them in slot order.
 */
package com.belmerex.asset;

import com.belmerex.util.ByteReader;
import com.belmerex.util.ByteSerializable;
import com.belmerex.util.ByteWriter;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public class GamePlayerState implements ByteSerializable, Serializable 
{
    /**
     * Seat value left by reset until a real seat is assigned.
     */
    public static final short PLAYER_NUM_UNKNOWN = -1;
    
    private int             playerId;
    private String          playerName;
    private short           playerNum;
    private byte            drawRequestsUsed;
    private byte            breakRequestsUsed;
    private byte            numDisconnects;
    private boolean         disconnected;
    private short           turnTimeRemaining;
    private short           gameTimeRemaining;
    
    protected static final long serialVersionUID = 1L;
    
    /**
     * Used by GameState.createPlayerState before readFrom fills the fields.
     */
    protected GamePlayerState() 
    {
    }
    
    public GamePlayerState(final byte[] buffer, final int offset)
    {
        readFrom(buffer, offset);
    }
    
    public GamePlayerState(final short playerNum,
                           final String playerName,
                           final int playerId) 
    {
        // reset sets playerNum to unknown, so the seat must be assigned after it. reset leaves
        // name and id untouched.
        reset();
        
        this.playerNum = playerNum;
        this.playerName = playerName;
        this.playerId = playerId;
    }
    
    public void reset()
    {
        drawRequestsUsed = 0;
        breakRequestsUsed = 0;
        numDisconnects = 0;
        disconnected = false;
        playerNum = PLAYER_NUM_UNKNOWN;
        turnTimeRemaining = 0;
        gameTimeRemaining = 0;
    }
    
    private int byteSize()
    {
        // Needs a non-null name, or it throws NullPointerException; with "p1" it gives 11 + 2 =
        // 13.
        return 4 + 2 + 1 + 1 + 1 + 1 + 1 + this.playerName.length();
    }
    
    public int getSize() 
    {
        return byteSize();
    }
    
    public boolean sameAs(final GamePlayerState gp) 
    {
        boolean toReturn = (gp != null);
        
        if (toReturn)
        {
            // Remaining times are compared here even though they are not serialised.
            toReturn = 
                (playerId == gp.playerId) &&
                (playerNum == gp.playerNum) &&
                (drawRequestsUsed == gp.drawRequestsUsed) &&
                (breakRequestsUsed == gp.breakRequestsUsed) &&
                (numDisconnects == gp.numDisconnects) &&
                (disconnected == gp.disconnected) &&
                (turnTimeRemaining == gp.turnTimeRemaining) &&
                (gameTimeRemaining == gp.gameTimeRemaining);
        }
        
        if (toReturn)
        {
            // Names must match by content, or both be null.
            if (playerName != null && gp.playerName != null)
            {
                toReturn = playerName.equals(gp.playerName);
            }
            else
            {
                toReturn = playerName == null && gp.playerName == null;
            }
        }
        
        return toReturn;
    }
    
    public int writeTo(byte[] buffer, int offset)
    {
        ByteWriter.writeInt(this.playerId, buffer, offset);
        offset += 4;
        
        ByteWriter.writeShort(this.playerNum, buffer, offset);
        offset += 2;
        
        buffer[offset++] = this.drawRequestsUsed;
        buffer[offset++] = this.breakRequestsUsed;
        buffer[offset++] = this.numDisconnects;
        // A disconnected player is written as 1; readFrom accepts any positive byte as
        // disconnected.
        buffer[offset++] = (byte)(this.disconnected ? 1 : 0);

        ByteWriter.writeString(this.playerName, buffer, offset);
        
        return byteSize();
    }
    
    public int readFrom(byte[] buffer, int offset)
    {
        this.playerId = ByteReader.readInt(buffer, offset);
        offset += 4;
        
        this.playerNum = ByteReader.readShort(buffer, offset);
        offset += 2;
        
        this.drawRequestsUsed = buffer[offset++];
        this.breakRequestsUsed = buffer[offset++];
        this.numDisconnects = buffer[offset++];
        this.disconnected = (buffer[offset++] > 0) ? true : false;
        
        try 
        {
            // On an encoding failure the previous name is kept, and the returned size reflects
            // that name.
            this.playerName = ByteReader.readString(buffer, offset);
        } 
        catch (UnsupportedEncodingException e) 
        {
            e.printStackTrace();
        }

        // The size comes from the name just read, so GameState can advance its offset past this
        // record.
        return byteSize();
    }
    
    public void incrementDrawRequests()
    {
        drawRequestsUsed++;
    }
    
    public void incrementBreakRequests()
    {
        breakRequestsUsed++;
    }
    
    public void recordDisconnect()
    {
        // The count keeps growing across reconnects because markReconnected clears only the flag;
        // being a byte, it wraps after 127.
        this.numDisconnects++;
        this.disconnected = true;
    }
    
    public void markReconnected()
    {
        this.disconnected = false;
    }
    
    public byte getDrawRequestsUsed()
    {
        return this.drawRequestsUsed;
    }
    
    public byte getBreakRequestsUsed()
    {
        return this.breakRequestsUsed;
    }
    
    public byte getNumDisconnects()
    {
        return this.numDisconnects;
    }
    
    public boolean isDisconnected()
    {
        return this.disconnected;
    }
    
    public int getPlayerId()
    {
        return this.playerId;
    }
    
    public final short getPlayerNum()
    {
        return this.playerNum;
    }
    
    public final String getPlayerName()
    {
        return this.playerName;
    }
    
    public final short getTurnTimeRemaining()
    {
        return this.turnTimeRemaining;
    }
    
    public final short getGameTimeRemaining()
    {
        return this.gameTimeRemaining;
    }
    
    public final void setTurnTimeRemaining(final short turnTimeRemaining)
    {
        this.turnTimeRemaining = turnTimeRemaining;
    }
    
    public final void setGameTimeRemaining(final short gameTimeRemaining)
    {        
        this.gameTimeRemaining = gameTimeRemaining;
    }
}
