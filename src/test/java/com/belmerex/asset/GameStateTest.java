package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GameStateTest {

    private static DuelGame.State twoPlayers() {
        DuelGame.Info info = new DuelGame.Info(4, "ann", new GameOptions(1, 9, 3));
        info.addPlayer("bob");
        info.setWhoseTurn((short) 1);
        DuelGame.State state = new DuelGame.State(info);
        state.addPlayer((short) 0, "ann", 100, false).incrementDrawRequests();
        state.addPlayer((short) 1, "bob", 200, false).recordDisconnect();
        return state;
    }

    @Test
    void stateReadsBackEqualIntoAFreshOne() {
        DuelGame.State state = twoPlayers();
        byte[] bytes = new byte[state.getSize()];
        assertEquals(bytes.length, state.writeTo(bytes, 0));

        DuelGame.State copy = new DuelGame.State();
        assertEquals(bytes.length, copy.readFrom(bytes, 0));
        assertTrue(copy.equalsState(state));
        assertEquals("bob", copy.getInfo().getPlayer(1));
        assertTrue(copy.getPlayerState((short) 1).isDisconnected());
        assertEquals(1, copy.getPlayerState((short) 0).getDrawRequestsUsed());

        copy.getPlayerState((short) 0).incrementBreakRequests();
        assertFalse(copy.equalsState(state));
    }

    @Test
    void emptySlotsAndTimersStayOutOfTheBytes() {
        DuelGame.Info info = new DuelGame.Info(5, "ann", new GameOptions());
        byte[] bytes = new byte[info.getSize()];
        info.writeTo(bytes, 0);
        DuelGame.Info copy = new DuelGame.Info();
        copy.readFrom(bytes, 0);
        assertTrue(copy.sameAs(info));
        assertNull(copy.getPlayer(1));

        DuelGame.Info ownerless = new DuelGame.Info(6, "", new GameOptions());
        byte[] ownerlessBytes = new byte[ownerless.getSize()];
        ownerless.writeTo(ownerlessBytes, 0);
        DuelGame.Info ownerlessCopy = new DuelGame.Info();
        assertEquals(ownerlessBytes.length, ownerlessCopy.readFrom(ownerlessBytes, 0));
        assertTrue(ownerlessCopy.sameAs(ownerless));

        GamePlayerState player = new GamePlayerState((short) 1, "cy", 7);
        player.setTurnTimeRemaining((short) 20);
        byte[] playerBytes = new byte[player.getSize()];
        player.writeTo(playerBytes, 0);
        GamePlayerState back = new GamePlayerState(playerBytes, 0);
        assertEquals("cy", back.getPlayerName());
        assertFalse(back.sameAs(player));
        back.setTurnTimeRemaining((short) 20);
        assertTrue(back.sameAs(player));
    }

    @Test
    void slotsAreGuarded() {
        DuelGame.State state = twoPlayers();
        assertThrows(IllegalArgumentException.class, () -> state.addPlayer((short) 1, "cy", 3, false));
        assertThrows(IllegalArgumentException.class, () -> state.addPlayer((short) 2, "cy", 3, true));
        assertEquals("cy", state.addPlayer((short) 1, "cy", 3, true).getPlayerName());
    }
}
