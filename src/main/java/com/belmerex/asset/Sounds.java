/*
 * Names the sound cues as SoundKey constants; the trailing numbers record each constant's ordinal.
 */
package com.belmerex.asset;

public enum Sounds implements SoundKey
{
    /**
     * Ordinals follow declaration order, so inserting or reordering a constant shifts every later
     * ordinal and the numbered comments with it.
     */
    BZZT,                   // 0
    APPEAR,                 // 1
    VICTORY,                // 2
    BELL,                   // 3
    CLICK2,                 // 4
    BOOM,                   // 5
    CLICK,                  // 6
    DEATH,                  // 7
    DEATH2,                 // 8
    PERSONAL_BELL,          // 9
    PARLEY,                 // 10
    PLAYER_ENTER,           // 11
    PLAYER_LEAVE,           // 12
    ALARM,                  // 13
    BATTLE,                 // 14
    PLAYER_BUZZ,            // 15
    ICONIFY,                // 16
    DEICONIFY,              // 17
    SELECT,                 // 18
    CANCEL,                 // 19
    NEW_GAME,               // 20
    REMOVE_GAME,            // 21
    GAME_WIN,               // 22
    GAME_LOSE,              // 23
    GAME_DRAW,              // 24
    GAME_RESUME,            // 25
    MAKE_MOVE,              // 26
    DRAW_REQUEST,           // 27
    DRAW_REJECT,            // 28
    BREAK_REQUEST,          // 29
    BREAK_REJECT,           // 30
    BREAK_ACCEPT,           // 31
    LOGIN_SUCCESS,          // 32
}
