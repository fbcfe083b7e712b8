/*
 * Orders players by name with case-sensitive String.compareTo, so an uppercase first letter
 * precedes a lowercase one; compare casts both arguments to Player.
 */
package com.belmerex.asset;

import java.util.Comparator;

public class NameComparator implements Comparator {

    final Player player;
    
    public NameComparator(Player player) {
        this.player = player;
    }
    
    public int compareByName(Player player1, Player player2) {
        return player1.getName().compareTo(player2.getName());
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        
        Player player1 = (Player) arg0;
        Player player2 = (Player) arg1;

        return compareByName(player1, player2);
    }
}
