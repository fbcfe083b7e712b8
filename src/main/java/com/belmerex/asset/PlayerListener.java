/*
 * Package-private single-method callback that receives a Player object.
 */
package com.belmerex.asset;

interface PlayerListener {
    public void onPlayerUpdate(Player player);
}
