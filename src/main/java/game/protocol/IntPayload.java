/*
 * Wraps one int as a fixed four-byte BinaryRecord, usable as a PacketHeader payload. writeTo,
 * readFrom and size all report 4, and the no-argument constructor starts the value at 0.
 */
package game.protocol;

import com.belmerex.util.ByteDecoder;
import com.belmerex.util.ByteEncoder;

public class IntPayload extends BinaryRecord
{
  protected int value;  

  public IntPayload (int value)
  {
    this.value = value;
  }
  
  public IntPayload ()
  {
    this (0);
  }
    
  public IntPayload (byte[] buffer, int start)
  {
    readFrom (buffer, start);
  }
  
  @Override
  public int writeTo (byte[] buffer, int start)
  {
    ByteEncoder.putInt (value, buffer, start);
    return 4;
  }
  
  @Override
  public int size()
  {
    return 4;
  }

  @Override
  public int readFrom (byte[] buffer, int start)
  {
    value = ByteDecoder.getInt (buffer, start);
    return 4;
  }

}
