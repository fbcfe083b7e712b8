/*
 * Callback interface through which a command sender reports a failed line write, and reports that
 * it has closed.
 */
package game.protocol;

import java.io.IOException;

//--------------------------------------------------------------------------------
public interface CommandListener
{
  public void onError (IOException ex, String line);
  public void onClosed (CommandSender sender);
}
//------------------------------------------------------------------------------
