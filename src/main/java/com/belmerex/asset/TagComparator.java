/*
 * Orders players by tag with case-sensitive String.compareTo, placing null players after non-null
 * ones; two nulls compare equal, and equal tags give 0 with no name tiebreak.
 */
package com.belmerex.asset;

import java.util.Comparator;

public class TagComparator implements Comparator {

    final Player player;
    
    public TagComparator(Player player) {
        this.player = player;
    }
    
    /**
     * Unlike PlayerSorter.compareByTag, a null player sorts last here.
     */
    public int compareByTag(Player player1, Player player2) {
        int result = 0;

        if ((player1 != null 
                && (player2 != null))) {
            
            result = player1.getTag().compareTo(player2.getTag());
            
        } else if ((player1 == null)
                    && (player2 != null)) {

            result = 1;

        } else if ((player2 == null)
                    && (player1 != null)) {

            result = -1;
        }
        
        return result;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        
        Player player1 = (Player) arg0;
        Player player2 = (Player) arg1;

        return compareByTag(player1, player2);
    }
}
