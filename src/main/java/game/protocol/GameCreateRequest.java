/*
 * Binary record for a new game. writeTo lays out type, mode, a lock byte, a two-byte version, name
 * and password through writeString, then the GameOptions block, and readFrom reads the same layout
 * back. size gives the written length ahead of time so a buffer can be sized before writeTo.
 */
package game.protocol;

import com.belmerex.asset.GameOptions;
import com.belmerex.util.ByteDecoder;
import com.belmerex.util.ByteEncoder;

import java.io.UnsupportedEncodingException;

public class GameCreateRequest extends BinaryRecord
{
  protected String name;
  protected String password;

  protected byte type;
  protected byte mode;
  protected boolean locked;
  protected GameOptions options;
  protected short version;

  public GameCreateRequest (String name, byte type, byte mode, boolean locked, short version, GameOptions options)
  {
    super();
    this.name = name;
    this.type = type;
    this.mode = mode;
    this.locked = locked;  // a password was specified
    this.options = options;    
    this.version = version;
    // The password starts empty and locked comes from the caller; setPassword changes both.
    this.password = "";
  }
  
  public GameCreateRequest (byte[] buffer, int offset)
  {
    readFrom (buffer, offset);
  }
  
  public void setPassword (String password)
  {
    // A null password is ignored; any non-null value, even an empty one, sets locked.
    if (password != null)
    {
      this.password = password;
      locked = true;
    }
  }
  
  @Override
  public int writeTo (byte[] buffer, int start)
  {
    int offset = start;
    buffer[offset++] = type;
    buffer[offset++] = mode;
    buffer[offset++] = (byte)(locked ? 1 : 0);        
    ByteEncoder.putShort (version, buffer, offset);
    offset += 2;
    offset += writeString (name, buffer, offset);
    offset += writeString (password, buffer, offset);        
    offset += options.writeTo (buffer, offset);
    return (offset - start);
  }
  @Override
  public int readFrom (byte[] buffer, int start)
  {
    int offset = start;
    type = buffer[offset++];
    mode = buffer[offset++];
    // Any positive lock byte means locked; zero or negative means unlocked.
    locked = buffer[offset++] > 0 ? true : false;    
    version = ByteDecoder.getShort (buffer, offset);
    offset += 2;     
      try {
        name = ByteDecoder.getString (buffer, offset);
        // Each string advances the offset by its length plus one byte, the same allowance size
        // makes per string.
        offset += (name.length () + 1);
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }   
      try {
        password = ByteDecoder.getString (buffer, offset);
        offset += (password.length () + 1);
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    options = new GameOptions (buffer, offset);
    offset += options.getSize ();
    return offset - start;
  }

  @Override
  public int size() 
  {
    // Three single bytes, two for version, each string's length plus one, and the options size;
    // name "abc", empty password and 10-byte options give 3+2+4+1+10 = 20.
    return 3 + 2 + name.length () + 1 + password.length () + 1 + options.getSize ();
  }
}
