package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GameInfoTest {

    private static DuelGame.Info duel(int id, String owner) {
        DuelGame.Info info = new DuelGame.Info(id, owner, new GameOptions(1, 5, GameOptions.EXTOPT_GAME_AIDS | GameOptions.EXTOPT_REG_ONLY));
        info.addPlayer("bob");
        return info;
    }

    @Test
    void serialStringCreatesARegisteredGame() {
        GameInfo.registerFactory((short) 0, DuelGame.Info::new);
        DuelGame.Info original = duel(11, "ann");
        String serial = original.toSerialString();
        assertEquals("2 2 ann bob 1 1 0 30 5 0 6 0", serial);

        GameInfo created = GameInfo.create(serial);
        assertEquals(serial, created.toSerialString());
        assertEquals("bob", created.getPlayer(1));
        assertSame(created, GameInfo.findByOwner("ann"));
        created.setInstanceId(11);
        assertSame(created, GameInfo.findById(11));

        // the owner's game is re-read, not replaced
        assertSame(created, GameInfo.create(serial.replace(" 30 ", " 45 ")));
        assertEquals(45, created.getTurnTimeout());

        assertSame(created, GameInfo.removeInstance(11));
        assertNull(GameInfo.findByOwner("ann"));
        assertNull(GameInfo.removeInstance(11));

        GameInfo again = GameInfo.create(serial);
        assertSame(again, GameInfo.removeByOwner("ann"));
        assertNull(GameInfo.removeByOwner("ann"));
        assertNull(GameInfo.findByOwner(""));
    }

    @Test
    void malformedSerialStringsAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> new DuelGame.Info("3 2 a b c 1 1 0 30 5 0 6 0"));
        assertThrows(java.util.NoSuchElementException.class, () -> new DuelGame.Info("1 2 ann 1 1"));
    }

    @Test
    void toStringNamesPlayersAndLocalizedOptions() {
        assertEquals("ann  vs. bob  duel/Game aids/Registered players only", duel(1, "ann").toString());
        DuelGame.Info all = new DuelGame.Info(2, "cy", new GameOptions(1, 0));
        assertEquals("cy  duel/Game aids/Unranked/Registered players only/Publicly viewable/Viewable with permission", all.toString());
        assertNull(GameInfo.optionName(1 << 7));
    }

    @Test
    void playersAndTurns() {
        DuelGame.Info info = duel(3, "ann");
        assertEquals(1, info.advanceTurn());
        assertEquals(0, info.advanceTurn());
        info.removePlayer(0);
        assertEquals("bob", info.getPlayer(0));
        assertEquals(1, info.getNumPlayers());
        assertNull(info.getPlayer(1));
        assertNull(info.getPlayer(5));
        assertEquals(1, info.addPlayer("cy"));
        info.setCostToView((short) -4);
        assertEquals(0, info.getCostToView());
    }

    @Test
    void optionFlags() {
        GameOptions options = new GameOptions(2, 0x11, GameOptions.EXTOPT_UNRANKED_GAME);
        assertTrue(options.isUnranked());
        assertFalse(options.isGameAids());
        assertTrue(options.hasOption(0x10));
        assertFalse(options.hasOption(0x2));
        assertTrue(options.isGameMode(2));
        assertTrue(new GameOptions(2, 0).isPermissionViewable());
        assertFalse(GameOptions.hasFlags(GameOptions.UNKNOWN, Integer.MIN_VALUE));
    }
}
