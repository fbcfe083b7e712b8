/*
 * Orders players by lastSeen ascending, older values first, with equal values giving 0 and no
 * tiebreak; this is the reverse of PlayerSorter's non-descending timestamp order.
 */
package com.belmerex.asset;

import java.util.Comparator;

public class TimestampComparator implements Comparator {

    final Player player;
    
    public TimestampComparator(Player player) {
        this.player = player;
    }
        
    /**
     * Example: lastSeen 4 against 10 gives -1.
     */
    public int compareByTimestamp(Player player1, Player player2) {
        int result = 0;

        if (player1.getLastSeen() 
                < player2.getLastSeen()) {

            result = -1;

        } else if (player1.getLastSeen()
                    > player2.getLastSeen()) {

            result = 1;
        }
        
        return result;
    }
    
    @Override
    public int compare(Object arg0, Object arg1) {
        
        Player player1 = (Player) arg0;
        Player player2 = (Player) arg1;

        return compareByTimestamp(player1, player2);
    }
}
