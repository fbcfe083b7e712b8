/*
 * Turns command codes and optional parameters into single text lines and writes them to a
 * CommandStream. Every sendCommand overload ends in sendLine, which is synchronized on the sender.
 * sendLine turns a write IOException into an onError callback to each registered CommandListener.
 * The stream is initialised whenever it is supplied, and close shuts it before reporting onClosed.
 */
package game.protocol;

import com.belmerex.asset.ChatConstants;
import com.belmerex.util.CommandStream;

import java.io.IOException;
import java.util.Vector;

//--------------------------------------------------------------------------------
/**
 * Base class for the various C/S protocols
 *
 */
public class CommandSender
{
  /**
   * Shared by sendLine and close; setStream swaps it.
   */
  protected CommandStream stream;

  /**
   * Created by the first addListener, so the fire methods and removeListener treat null as having
   * no listeners.
   */
  private Vector<CommandListener> listeners;

  //------------------------------------------------------------------------------
  protected CommandSender (CommandStream stream)
  {
    this.stream = stream;
    this.stream.init();
  }
  //------------------------------------------------------------------------------
  public void setStream (CommandStream stream)
  {
    this.stream = stream;
    // The new stream is initialised as in the constructor; the previous stream is not closed here.
    this.stream.init();
  }
  //------------------------------------------------------------------------------
  public void addListener (CommandListener listener)
  {
    if (listeners == null)
      listeners = new Vector<CommandListener> ();
    // Duplicates are not checked, so a listener added twice is called twice per event.
    listeners.addElement (listener);
  }
  //------------------------------------------------------------------------------
  public boolean removeListener (CommandListener listener)
  {
    boolean isFound = false;
    if (listeners != null)
      isFound = listeners.removeElement (listener);
    return isFound;
  }
  //------------------------------------------------------------------------------
  protected void fireError (IOException ex, String line)
  {
    if (listeners != null)
    {
      // Locking the Vector holds off addElement and removeElement, which take the same lock, while
      // the loop runs.
      synchronized (listeners)
      {
        for (CommandListener cl : listeners)
          cl.onError (ex, line);
      }
    }
  }
  //------------------------------------------------------------------------------
  protected void fireClosed ()
  {
    if (listeners != null)
    {
      synchronized (listeners)
      {
        for (CommandListener cl : listeners)
          cl.onClosed (this);
      }
    }
  }
  //------------------------------------------------------------------------------
  protected synchronized void sendLine (String line)
  {
    try
    {
      // Because the method is synchronized on the sender, writeLine calls from different threads
      // run one after another.
      stream.writeLine(line);
    }
    catch (IOException ex)
    {
      // The exception is not rethrown, so sendCommand callers never see it; with no listeners it
      // goes unreported.
      fireError (ex, line);
    }
  }
  //------------------------------------------------------------------------------
  protected void sendCommand (byte command, String param)
  {
    // The byte code is widened to char, so byte 0x58 becomes the character 'X'.
    sendCommand((char)command, param);
  }
  //------------------------------------------------------------------------------
  protected void sendCommand (char command, String param)
  {
    // A line is the code character, SPACE_STR, then the parameter; code 'X' with "12" gives X, the
    // separator, 12.
    sendLine (String.valueOf(command) +ChatConstants.SPACE_STR+ param);
  }
  //------------------------------------------------------------------------------
  protected void sendCommand (byte command, int action)
  {
    sendCommand((char)command, action);
  }
  //------------------------------------------------------------------------------
  protected void sendCommand (char command, int action)
  {
    sendCommand (command, Integer.toString (action));
  }
  //------------------------------------------------------------------------------
  // the arguments are sent only when both are non-negative
  protected void sendCommand (byte command, int arg1, int arg2)
  {
    sendCommand((char)command, arg1, arg2);
  }
  //------------------------------------------------------------------------------
  protected void sendCommand (char command, int arg1, int arg2)
  {
    // Both values must be non-negative to be sent: (2, 7) sends the code, 2 and 7 joined by
    // SPACE_STR, while (-1, 7) or (2, -1) sends the bare code.
    if (arg1 >= 0 && arg2 >= 0)
      sendCommand (command, arg1 +ChatConstants.SPACE_STR+ arg2);
    else
      sendCommand (command);
  }
  //------------------------------------------------------------------------------
  protected void sendCommand (byte command)
  {
    sendCommand((char)command);
  }
  //------------------------------------------------------------------------------
  protected void sendCommand (char command)
  {
    sendLine (String.valueOf(command));
  }
  //------------------------------------------------------------------------------
  public void close ()
  {
    try
    {
      if (stream != null)
        stream.close();
    }
    finally
    {
      // Runs in finally, so listeners get onClosed even when stream.close throws or no stream was
      // set.
      fireClosed ();
    }
  }
  //------------------------------------------------------------------------------
}
