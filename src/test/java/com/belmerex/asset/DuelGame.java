package com.belmerex.asset;

/**
 * A small game, as a game module would subclass GameInfo and GameState.
 */
class DuelGame {

    static class Info extends GameInfo {
        private static final long serialVersionUID = 1L;

        Info() {
        }

        Info(String serialString) {
            super(serialString);
        }

        Info(int instanceId, String owner, GameOptions options) {
            super((short) 0, instanceId, owner, (short) 2, (byte) 1, (short) 30, false, PLAYING, options);
        }

        @Override
        protected GameOptions createOptionsFrom(byte gameMode, int options) {
            return new GameOptions(gameMode, options);
        }

        @Override
        protected GameOptions createDefaultOptions() {
            return new GameOptions();
        }

        @Override
        public String getDescriptionSuffix() {
            return "duel";
        }
    }

    static class State extends GameState {
        private static final long serialVersionUID = 1L;

        State() {
        }

        State(GameInfo info) {
            super(info);
        }

        @Override
        protected GameInfo createInfo() {
            return new Info();
        }
    }
}
