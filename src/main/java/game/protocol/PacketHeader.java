/*
 * Six-byte packet header with an optional BinaryRecord payload: sequence and length as two-byte
 * shorts, then kind and flags bytes, with the payload written straight after. The constructors
 * chain down to the five-argument one, filling zero defaults and a null payload, and reset
 * restores the same defaults. toBytes sizes a buffer with getSerializedSize and fills it through
 * writeTo.
 */
package game.protocol;

import com.belmerex.util.ByteDecoder;
import com.belmerex.util.ByteEncoder;

public class PacketHeader
{
  /**
   * Stored as given; neither writeTo nor getSerializedSize derives it from the payload.
   */
  short length;
  short sequence;
  BinaryRecord payload;
  byte kind;
  byte flags;
  
  public static final byte DEFAULT_KIND = 0;
  public static final short DEFAULT_SEQUENCE = 0;
  public static final short DEFAULT_LENGTH = 0;
  public static final byte DEFAULT_FLAGS = 0;
  public static final BinaryRecord NO_PAYLOAD = null;

  // For deserializing from a byte array
  public PacketHeader ()
  {
    this (DEFAULT_KIND);
  }
  
  public PacketHeader (byte[] buffer, int start)
  {
    this ();
    // Only the six header bytes are read; the payload stays null from the default constructor.
    readFrom (buffer, start);
  }
  public PacketHeader (byte kind)
  {
    this (kind, NO_PAYLOAD);
  }
  
  public PacketHeader (byte kind, BinaryRecord payload)
  {
    this (kind, payload, DEFAULT_SEQUENCE);
  }
  
  public PacketHeader (byte kind, BinaryRecord payload, short sequence)
  {
    this (kind, payload, sequence, DEFAULT_LENGTH);
  }

  public PacketHeader (byte kind, BinaryRecord payload, short sequence, short length)
  {
    this (kind, payload, sequence, length, DEFAULT_FLAGS);
  }
  
  // all args ctor
  public PacketHeader (byte kind, BinaryRecord payload, short sequence, short length, byte flags)
  {
    this.kind = kind;
    this.payload = payload;
    this.sequence = sequence;
    this.length = length;
    this.flags = flags;
  }
  
  public void reset ()
  {
    kind = DEFAULT_KIND;
    flags = DEFAULT_FLAGS;
    sequence = DEFAULT_SEQUENCE;
    length = DEFAULT_LENGTH;
    payload = NO_PAYLOAD;
  }
  
  // accessors
  public final short getSequence ()
  {
    return sequence;
  }
  
  public final short getLength ()
  {
    return length;
  }
  
  public BinaryRecord getPayload ()
  {
    return payload;
  }
  
  public final byte getKind ()
  {
    return kind;
  }
  
  final public byte getFlags ()
  {
    return flags;
  }
  
  // modifiers
  public void setSequence (short sequence)
  {
    this.sequence = sequence;
  }
  public void setLength (short length)
  {
    this.length = length;
  }
  
  public void setPayload (BinaryRecord payload)
  {
    this.payload = payload;
  }
  
  public void setKind (byte kind)
  {
    this.kind = kind;
  }
  
  public void setFlags (byte flags)
  {
    this.flags = flags;
  }
  
  // formatting
  public byte[] toBytes ()
  {
    int serializedSize = getSerializedSize ();
    byte[] buffer = new byte[serializedSize];
    writeTo (buffer, 0);
    return buffer;
  }
  
  public int writeTo (byte[] buffer, int start)
  {
    int offset = start;
    int bytesWritten = 0;
    // Layout: bytes 0-1 sequence, 2-3 length, 4 kind, 5 flags, then any payload from byte 6.
    ByteEncoder.putShort (sequence, buffer, offset);
    offset += 2;
    ByteEncoder.putShort (length, buffer, offset);
    offset += 2;
    buffer[offset++] = kind;
    buffer[offset++] = flags;
    
    if (payload != null)
    {
      bytesWritten =  payload.writeTo (buffer, offset);      
    }
    
    // Bytes written from start: the six header bytes plus what payload.writeTo reports.
    return (offset + bytesWritten) - start;
  }
  
  public int readFrom (byte[] buffer, int start)
  {
    int offset = start;
    sequence = ByteDecoder.getShort (buffer, offset);
    offset += 2;
    length = ByteDecoder.getShort (buffer, offset);
    offset += 2;
    kind = buffer[offset++];
    flags = buffer[offset++];
    // Always 6: the payload is not read, so any payload after the header must be decoded
    // separately.
    return 6;
  }
  
  // helpers
  public int getSerializedSize ()
  {
    // With an IntPayload the size is 6 + 4 = 10, the buffer length toBytes allocates.
    int size = 6;
    if (payload != null)
    {
      size += payload.size();
    }
    return size;
  }
}
