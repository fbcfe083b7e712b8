/*
 * Models a player's identity, room, chat and moderation flags, ranking data and client version,
 * plus a static name-keyed registry shared by all instances. Subclasses supply the game-specific
 * short and int slot arrays by overriding initialize, which the constructor calls before computing
 * the bot flag. register, lookup and unregister all work on that one Hashtable. setVersion parses
 * a "(major-minor-build)" string into three ints, the major one being what PlayerSorter can sort
 * on.
 */
package com.belmerex.asset;

import com.belmerex.util.StringUtil;

import java.util.Hashtable;

/*
 * A player identified by a unique name, kept in a static registry by name,
 * with short and int slots for game specific data.
 */
public abstract class Player {
    private boolean banned;
    private String name;
    private String room;
    private String nickname;
    private String clan;
    private String version;
    private byte rank;
    /**
     * Allocated only by an override of initialize; the slot accessors read the arrays' length, so
     * they need them set.
     */
    protected short[] shortSlots;
    protected int[] intSlots;
    /**
     * Static, so every Player and subclass instance shares one registry keyed by name; Hashtable
     * rejects null names.
     */
    private static Hashtable<String, Player> registry = new Hashtable<String, Player>();
    public static final byte UNSET_BYTE = (byte)-1;
    private boolean muted;
    private String status;
    private String tag;
    private short score;
    private boolean online;
    private boolean bot;
    /**
     * register adds the registry size to this value, so it need not equal what setLastSeen last
     * stored.
     */
    private long lastSeen;
    private int major;
    private int minor;
    private int build;
    public static final String BOT_INDICATOR = "Bot";
    
    public Player(String name, String room) {
        this.name = name;
        this.banned = false;
        this.room = room;
        this.nickname = null;
        this.clan = "";
        this.rank = 0;
        this.muted = false;
        this.status = "";
        this.score = 0;
        this.online = false;
        this.version = null;
        
        // Runs before the bot check and before any subclass constructor body, so an override sees
        // only the fields assigned above, and the subclass's own field initializers have not yet
        // run.
        initialize();
        
        // The empty check guards looksLikeBot, which calls indexOf on the name and would fail on
        // null.
        bot = (!StringUtil.isEmpty(this.name)) 
                    && (looksLikeBot(this.name));
    }
    
    public Player(String name) {
        this(name, null);
    }

    public boolean isBot() {
        return bot;
    }
     
    public long getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    /**
     * "Bot" must begin at index 2 or later: "xxBot" gives 2 and counts, while "Bot1" (0) and
     * "aBot" (1) do not; the match is case-sensitive.
     */
    public static boolean looksLikeBot(String name) {
        return (name.indexOf(BOT_INDICATOR) > 1);
    }

    public void setScore(short score) {
        this.score = score;
    }
    
    /**
     * Only a positive score counts; 0 and negative values report none.
     */
    public boolean hasScore() {
        return score > 0;
    }
    
    public short getScore() {
        return score;
    }

    public void setOnline(boolean online) {
        this.online = online; 
    }

    public boolean isOnline() {
        return online;
    }
    
    protected void initialize() { }
    
    public static Player lookup(String name) {
        return registry.get(name);
    }
    
    public static void clearRegistry() {
        registry.clear();
    }
    
    /**
     * Returns the removed player, or null when the name was not registered.
     */
    public static Player unregister(String name) {
        Player result = null;
        
        if (registry.containsKey(name)) {
            result = registry.get(name);
            registry.remove(name);
        }
        
        return result;
    }
    
    /**
     * Adds the player only when its name is absent, first raising lastSeen by the current registry
     * size: with three players registered, lastSeen 0 becomes 3. On a duplicate name nothing
     * changes, and the argument, not the stored player, is returned.
     */
    public static Player register(Player player) {
        
        if (!registry.containsKey(player.getName())) {
            player.setLastSeen(player.getLastSeen() + registry.size());
            registry.put(player.getName(), player);
        }
        
        return player;
    }
    
    public String getName() {
        return name;
    }

    public boolean isBanned() {
        return banned;
    }

    public String getRoom() {
        return room;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    
    public void setClan(String clan) {
        this.clan = clan;
    }    
    
    public String getNickname() {
        return nickname;
    }

    public String getClan() {
        return clan;
    }

    /**
     * An index outside the array returns -1, which cannot be told from a stored -1; the byte index
     * limits slots to 0 through 127.
     */
    public short getShortSlot(byte idx) {
        short result = -1;

        if (idx >= 0 && idx < shortSlots.length) {
            result = shortSlots[idx];
        }

        return result;
    }

    /**
     * Out-of-range indexes are ignored without notice.
     */
    public void setShortSlot(short value, byte idx) {
        if (idx >= 0 && idx < shortSlots.length) {
            shortSlots[idx] = value;
        }
    }

    public int getIntSlot(byte idx) {
        int result = -1;

        if (idx >= 0 && idx < intSlots.length) {
            result = intSlots[idx];
        }

        return result;
    }

    public void setIntSlot(int value, byte idx) {
        if (idx >= 0 && idx < intSlots.length) {
            intSlots[idx] = value;
        }
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
    
    public void setRank(byte rank) {
        this.rank = rank;
    }

    public byte getRank() {
        return rank;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    
    public void setMuted(boolean muted) {
        this.muted = muted;
    }
    
    public boolean isMuted() {
        return muted;
    }

    public String getStatus() {
        return status;
    }
    
    /**
     * The raw string is stored before parsing, so an unparseable value is still kept. For
     * "(1-0-1)" the dashes sit at 2 and 4 and ')' at 6, giving substrings 1..2, 3..4 and 5..6,
     * i.e. 1, 0, 1; parsing starts at index 1, skipping the opening character. A failed parse
     * stops at that field, leaving later numbers unchanged while earlier ones are already updated.
     */
    public void setVersion(String version) {
        this.version = version;
        
        /*
         *  Example version
         *  (1-0-1) 
         */
        int start = version.indexOf('-');
        
        if (start > 0) {
            int end = version.indexOf('-', start + 1);
            
            if (end > 0) {
                int last = version.indexOf(')');
                
                if (last > 0) {
                    
                    try {
                        
                        String major = version.substring(1, start);
                        String minor = version.substring(start + 1, end);
                        String build = version.substring(end + 1, last);
                    
                        this.major = Integer.parseInt(major);
                        this.minor = Integer.parseInt(minor);
                        this.build = Integer.parseInt(build);
                        
                    } catch (Exception e) {
                        
                    }
                }
            }
        }
    }
    
    public String getVersion() {
        return version;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getBuild() {
        return build;
    }

    /**
     * Empty hook that subclasses may override to add text to sb.
     */
    public void appendDescription(StringBuilder sb) {

    }    
}
