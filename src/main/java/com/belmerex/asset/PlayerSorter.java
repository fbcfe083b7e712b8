/*
 * Orders players by one SortField chosen through sortBy, with descending flipping the direction;
 * compare casts both arguments to Player and routes through compareByField. Slot and rank
 * comparisons fall back to rank and then to case-insensitive name on ties, and timestamp and tag
 * comparisons fall back to name. In the non-descending direction, larger rank, slot, major version
 * and lastSeen values sort first, while names sort alphabetically.
 */
package com.belmerex.asset;

import java.util.Comparator;

public class PlayerSorter implements Comparator {

    /**
     * Read by each compareBy method; toggling it between sorts reverses every step, including the
     * name tiebreak.
     */
    boolean descending = false;
    
    /**
     * Index into the int slots for SLOT sorting; a negative value switches compareBySlot to major
     * version numbers.
     */
    protected byte sortKey = 0;
    protected SortField sortBy;
    
    public PlayerSorter() {
        this(SortField.NAME);
    }
    
    public PlayerSorter(SortField sortBy) {
        this.sortBy = sortBy;
    }
    
    public byte getSortKey() {
        return sortKey;
    }
    
    public void setSortKey(byte sortKey) {
        this.sortKey = sortKey;
    }
    
    public SortField getSortBy() {
        return sortBy;
    }
    
    public void setSortBy(SortField sortBy) {
        this.sortBy = sortBy;
    }
    
    public void toggleDescending() {
        this.descending = !this.descending;
    }

    public boolean isDescending() {
        return descending;
    }

    public void setDescending(boolean descending) {
        this.descending = descending;
    }
    
    /**
     * Not descending: slot values 7 and 3 give -1, placing the 7 first; equal values go on to
     * compareByRank.
     */
    protected int compareBySlot(Player p1, Player p2) {
        int result = 0;
        
        if (sortKey >= 0) {

            if (p1.getIntSlot(sortKey) 
                    > p2.getIntSlot(sortKey)) {
                
                result = (descending) ? 1 : -1;
                
            } else if (p1.getIntSlot(sortKey)
                        < p2.getIntSlot(sortKey)) {

                result = (descending) ? -1 : 1;
                
            } else {

                result = compareByRank(p1, p2);
            }

        } else {

            if (p1.getMajor() 
                    > p2.getMajor()) {

                result = (descending) ? 1 : -1;

            } else if (p1.getMajor()
                        < p2.getMajor()) {

                result = (descending) ? -1 : 1;

            } else {

                result = compareByRank(p1, p2);
            }
        }

        return result;
    }
    
    protected int compareByRank(Player p1, Player p2) {
        int result = 0;
        
        
        // Higher rank comes first when ascending; between two rank-0 players a banned one precedes
        // an unbanned one, and any remaining tie goes to name.
        if (p1.getRank() > p2.getRank()) {
            
            result = (descending) ? 1 : -1;
            
        } else if (p1.getRank() 
                    < p2.getRank()) {
            
            result = (descending) ? -1 : 1;
            
        } else if (p1.getRank() == 0) { // same rank, both rank 0
            
        	if (p1.isBanned()
        	        && !p2.isBanned()) {
        	    
            	result = (descending) ? 1: -1;
            	
        	} else if (!p1.isBanned()
        	            && p2.isBanned()) {
        	    
        		result = (descending) ? -1 : 1;
            }
        }
        
        if (result == 0) {
            
            result = compareByName(p1, p2);
        }
        
        return result;
    }
    
    protected int compareByName(Player p1, Player p2) {
        int result = p1.getName().compareToIgnoreCase(p2.getName());
        
        if (descending) {
            result = -result;
        }
        
        return result;
    }
    
    /**
     * Larger lastSeen sorts first when ascending: 10 against 4 gives -1; equal values compare by
     * name.
     */
    protected int compareByTimestamp(Player p1, Player p2) {
        int result = 0;
        
        if (p1.getLastSeen()
                < p2.getLastSeen()) {
            
            result = descending ? -1 : 1;
            
        } else if (p2.getLastSeen() 
                    < p1.getLastSeen()) {
            
            result = descending ? 1: -1;
            
        }
        
        if (result == 0) {
            
            result = compareByName(p1, p2);
        }
        
        return result;
    }
    
    /**
     * A null player sorts before a non-null one when ascending; two nulls give 0 without the name
     * fallback, and equal tags compare by name.
     */
    protected int compareByTag(Player p1, Player p2) {
        int result = 0;

        if ((p1 != null 
                && (p2 != null))) {
            
            result = p1.getTag().compareToIgnoreCase(p2.getTag());
            
            if (descending) {
                result = -result;                
            }
            
        } else if ((p1 == null)
                    && (p2 != null)) {
            
            result = (descending) ? 1 : -1;
            
        } else if ((p2 == null)
                    && (p1 != null)) {

            result = (descending) ? -1 : 1;
        }

        if (result == 0 && p1 != null) {
            
            result = compareByName(p1, p2);
        }

        return result;
    }

    /**
     * A SortField with no case here gives 0, treating all players as equal.
     */
    public int compareByField(Player player1, Player player2) {
        int result = 0;

        switch (sortBy) {
            case NAME:
                result = compareByName(player1, player2);
                break;
            case TAG:
                result = compareByTag(player1, player2);
                break;
            case TIMESTAMP:
                result = compareByTimestamp(player1, player2);
                break;
            case RANK:
                result = compareByRank(player1, player2);
                break;
            case SLOT:
                result = compareBySlot(player1, player2);
                break;
            default:
                break;
        }

        return result;
    }    
    
    /**
     * Arguments that are not Player instances raise ClassCastException.
     */
    @Override
    public int compare(Object arg0, Object arg1) {
        
        Player player1 = (Player) arg0;
        Player player2 = (Player) arg1;

        return compareByField(player1, player2);
    }
}
