package game.protocol;

import com.belmerex.util.ByteDecoder;
import com.belmerex.util.ByteEncoder;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

// Simple class to send list of strings over the wire
public class StringListPayload extends BinaryRecord
{
  // Internal data store of the string list
  protected Vector<String> items;
  
  public StringListPayload ()
  {
    items = new Vector<String> ();
  }
  
  public StringListPayload (byte[] buffer, int start)
  {
    this ();
    readFrom (buffer, start);
  }

  /**
   * null entries are skipped, so the list may be shorter than the array.
   */
  public StringListPayload (String[] list)
  {
    this ();
    for (int i = 0; i < list.length; i++)
    {
      String item = list[i];
      if (item != null)
      {
        items.addElement (item);
      }
    }
  }
  
  public void clearItems ()
  {
    items.clear ();
  }
  
  public Object[] toArray ()
  {
    return items.toArray ();
  }
  // Return a specific string from the list
  // if within a valid index range
  // otherwise return null
  public String getItem (int index)
  {
    String item = null;
    if (index >= 0 && index < items.size ())
    {
      item = items.elementAt (index);
    }
    
    return item;
  }
  // Add a string to the end of the list
  public void addItem (String item)
  {
    // null is ignored so writeTo and size never meet a null item.
    if (item != null)
    {
      items.addElement (item);
    }
  }
  
  // Serialize the contained list to a byte array
  @Override
  public int writeTo (byte[] buffer, int start)
  {
    int offset = start;
    // The count travels as a 16-bit short, which limits a list to 32767 items.
    ByteEncoder.putShort ((short)items.size (), buffer, offset);
    offset += 2;
    for (String item : items)
    {
      offset += writeString (item, buffer, offset);
    }
    return offset - start;
  }
  
  // Current serialized size in bytes
  @Override
  public int size()
  {
    // Two bytes for the count, then each string's length plus one terminator byte, assuming one
    // byte per character. For example, ["ab", "c"] gives 2 + 3 + 2 = 7.
    int size = 2;
    for (String item : items)
    {
      size += item.length ();
    }
    size += items.size (); // For null terminator
    return size;
  }

  // Load list from a serialized byte array
  @Override
  public int readFrom (byte[] buffer, int start)
  {
    int offset = start;
    // Cleared first so a reused instance holds only the decoded items. A zero or negative count
    // yields an empty list.
    clearItems ();
    short length = ByteDecoder.getShort (buffer, offset);
    offset += 2;
    for (int i = 0; i < length; i++)
    {
      try
      {
        String item = ByteDecoder.getString (buffer, offset);
        items.addElement (item);
        offset += (item.length() + 1); // For null terminator
      }
      catch (UnsupportedEncodingException e)
      {
        e.printStackTrace ();
      }
    }
    return offset - start;
  }
}
