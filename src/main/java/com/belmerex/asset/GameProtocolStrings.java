/*
 * Declares a flat table of public static final String constants, nearly every one an uppercase
 * token whose text matches its field name without any _STR suffix. The tokens cover connection
 * states, account and registration prompts, game events and outcomes, menu and page names, display
 * settings and extended game options. Each constant is set from a string literal, so javac treats
 * it as a compile-time constant and copies the text into every class that reads it; a changed
 * value reaches a caller only once that caller is recompiled. Apart from an empty constructor the
 * class declares no methods or instance fields, so it holds no state and needs no call order.
 */
package com.belmerex.asset;

import com.belmerex.util.StringKeys;

/**
 * Static fields declared here are reached as GameProtocolStrings.NAME; if StringKeys declares a
 * field with the same name, the one here hides it for references made through this class.
 */
public class GameProtocolStrings extends StringKeys {
	
	/**
	 * The usual pattern maps a field to its name without the suffix: CONNECTED_STR holds
	 * "CONNECTED". Where a value departs from that pattern, a comment below points it out.
	 */
	public static final String CONNECTED_STR = "CONNECTED";
	public static final String NOTCONNECTED_STR = "NOTCONNECTED";
	/**
	 * Matching is exact and case-sensitive under String.equals, so "reconnecting" does not equal
	 * RECONNECTING_STR. These are literals, so they are interned: == holds between two constants,
	 * but not for a string built at runtime, such as one read from a stream.
	 */
	public static final String RECONNECTING_STR = "RECONNECTING";
	public static final String PLAYERS_STR = "PLAYERS";
	public static final String WATCHERS_STR = "WATCHERS";
			
	/**
	 * A single-word value can be a prefix of another token. "CARDS" and the other short values
	 * here should be compared with equals, never startsWith.
	 */
	public static final String CARDS_STR = "CARDS";
	public static final String HFLIP_STR = "HFLIP";
	public static final String VFLIP_STR = "VFLIP";
	public static final String RELOAD_STR = "RELOAD";
	public static final String FLAG_STR = "FLAG";
	public static final String RANDOM_STR = "RANDOM";
	public static final String SOUND_STR = "SOUND";
	public static final String PROFANITY_FILTER_STR = "PROFANITY_FILTER";
	
	/**
	 * SYSTEM_STR, SERVER_STR and LOCAL_STR are each a single word. Since all of these are constant
	 * expressions, they can also serve as case labels in a switch on a String.
	 */
	public static final String SYSTEM_STR = "SYSTEM";
	/**
	 * CONNECT_STR ("CONNECT") is a prefix of CONNECTED_STR ("CONNECTED"), and DISCONNECT_STR
	 * ("DISCONNECT") contains it. A startsWith or contains test on "CONNECT" would therefore match
	 * all three, while equals keeps them apart.
	 */
	public static final String CONNECT_STR = "CONNECT";
	public static final String DISCONNECT_STR = "DISCONNECT";
	public static final String NEWPLAYER_STR = "NEWPLAYER";
	public static final String EXISTING_PLAYER_STR = "EXISTING_PLAYER";
	public static final String PREFERENCES_STR = "PREFERENCES";
	public static final String BROWSER_STR = "BROWSER";
	public static final String SERVER_STR = "SERVER";
	public static final String LOCAL_STR = "LOCAL";
	public static final String USERACCOUNT_STR = "USERACCOUNT";
	public static final String WEBPAGES_STR = "WEBPAGES";
	/**
	 * TURNTIMEOUT_STR ("TURNTIMEOUT") and TURNTIMER_STR ("TURNTIMER") share the first eight
	 * characters "TURNTIME", so they differ only at the ninth character onward.
	 */
	public static final String TURNTIMEOUT_STR = "TURNTIMEOUT";
	public static final String CALLMODERATOR_STR = "CALLMODERATOR";
	public static final String ENDTURN_STR = "ENDTURN";
	public static final String MOVES_STR = "MOVES";
	public static final String ROUND_STR = "ROUND";
	public static final String ACTIONS_STR = "ACTIONS";
	public static final String OPTIONS_STR = "OPTIONS";
	public static final String CONFIGURATION_STR = "CONFIGURATION";
	/**
	 * This value drops the underscore that the field name has: GAME_SETTINGS_STR holds
	 * "GAMESETTINGS", not "GAME_SETTINGS". Any text built from the field name will not match it.
	 */
	public static final String GAME_SETTINGS_STR = "GAMESETTINGS";
	public static final String GAMEINFORMATION_STR = "GAMEINFORMATION";
	public static final String GAMELOG_STR = "GAMELOG";
	
	public static final String TWOPLAYER_STR = "TWOPLAYER";
	public static final String FOURPLAYER_STR = "FOURPLAYER";
	public static final String COPYTOCLIP_STR = "COPYTOCLIP";
	
	/**
	 * This run of constants lacks the _STR suffix, but the pattern of value equal to name still
	 * holds: EXCLAMATION holds "EXCLAMATION" and ILLEGAL_MOVE holds "ILLEGAL_MOVE".
	 */
	public static final String EXCLAMATION = "EXCLAMATION";
	public static final String ILLEGAL_MOVE = "ILLEGAL_MOVE";
	public static final String ARRIVED = "ARRIVED";
	public static final String HAS_SIGNEDOFF = "HAS_SIGNEDOFF";
	/**
	 * Here the value has underscores that the field name lacks: CHECKFORUPDATE_STR holds
	 * "CHECK_FOR_UPDATE".
	 */
	public static final String CHECKFORUPDATE_STR = "CHECK_FOR_UPDATE";
	public static final String COLORSCHEME_STR = "COLORSCHEME";
	/**
	 * The six colour values are plain uppercase English words, one per constant, with no shared
	 * prefix.
	 */
	public static final String BLUE_STR = "BLUE";
	public static final String GREEN_STR = "GREEN";
	public static final String RED_STR = "RED";
	public static final String BEIGE_STR = "BEIGE";
	public static final String GRAY_STR = "GRAY";
	public static final String GOLD_STR = "GOLD";
	public static final String FREE_STR = "FREE";
	public static final String PRICE_TO_WATCH_STR = "PRICE_TO_WATCH";
	public static final String USERNAME_STR = "USERNAME";
	/**
	 * PASSWORD_STR ("PASSWORD") is a substring of PASSWORDCHANGED_STR and GAMEPASSWORD_STR, which
	 * is one more reason to match with equals.
	 */
	public static final String PASSWORD_STR = "PASSWORD";
	public static final String PASSWORDCHANGED_STR = "PASSWORDCHANGED";
	public static final String PASSWORDCHANGEDENIED_STR = "PASSWORDCHANGEDENIED";
	public static final String ROTATE_STR = "ROTATE";
	public static final String SETUP_STR = "SETUP";
	public static final String DONESETUP_STR = "DONESETUP";
	/**
	 * As with CHECKFORUPDATE_STR, the value has underscores that the field name lacks:
	 * EMAILADDRESS_STR holds "EMAIL_ADDRESS" and EMAILCONFIRM_STR holds "EMAIL_CONFIRM". The same
	 * holds for most multi-word prompts down to YOUHAVEALREADYSUBMITTED_STR.
	 */
	public static final String EMAILADDRESS_STR = "EMAIL_ADDRESS";
	public static final String EMAILCONFIRM_STR = "EMAIL_CONFIRM";
	public static final String ENTERUSERNAMEANDPASSWORD_STR = "ENTER_USERNAME_AND_PASSWORD";
	public static final String PLEASEENTERUSERNAMEANDEMAIL_STR = "PLEASE_ENTER_USERNAME_AND_EMAIL";
	public static final String PASSWORD_TOO_SHORT_STR = "PASSWORD_TOO_SHORT";
	public static final String PASSWORD_TOO_LONG_STR = "PASSWORD_TOO_LONG";
	public static final String USERNAME_TOO_SHORT_STR = "USERNAME_TOO_SHORT";
	public static final String USERNAME_TOO_LONG_STR = "USERNAME_TOO_LONG";
	public static final String EMAIL_NOT_CONFIRMED_STR = "EMAIL_NOT_CONFIRMED";
	public static final String INVALIDEMAILADDRESS_STR = "INVALID_EMAIL_ADDRESS";
	public static final String USERNAMECANNOTCONTAINSPACES_STR = "USERNAME_CANNOT_CONTAIN_SPACES";
	public static final String USERNAME_CANNOT_CONTAIN_BOT_STR = "USERNAME_CANNOT_CONTAIN_BOT";
	public static final String ENTERREQUESTEDINFO_STR = "ENTER_REQUESTED_INFORMATION";
	public static final String YOUHAVEALREADYSUBMITTED_STR = "YOU_HAVE_ALREADY_SUBMITTED";
	public static final String APPLYINGFORANACCOUNT_STR = "APPLYING_FOR_AN_ACCOUNT";
	public static final String VERIFYINGYOURACCOUNT_STR = "VERIFYING_YOUR_ACCOUNT";
	public static final String PASSWORD_WILL_BE_SENT_VIA_EMAIL_STR = "PASSWORD_WILL_BE_SENT_VIA_EMAIL";
	public static final String AUTHENTICATION_SUCCESSFUL = "AUTHENTICATION_SUCCESSFUL";
	public static final String ACCESS = "ACCESS";
	public static final String PASSWORD_EMAILED = "PASSWORD_EMAILED";
	public static final String HOPEYOUENJOYED = "HOPEYOUENJOYED";
	public static final String CONNECTION_BROKEN = "CONNECTION_BROKEN";
	public static final String ITS_YOUR_TURN = "ITS_YOUR_TURN";
	/**
	 * Three distinct tokens concern a draw: PROPOSES_DRAW_STR ("PROPOSES_DRAW"), DRAW_REQUEST
	 * ("DRAW_REQUEST") and DRAW_REQUESTED_STR ("DRAW_REQUESTED"). DRAW_REQUEST and
	 * DRAW_REQUESTED_STR differ only by the final "ED".
	 */
	public static final String PROPOSES_DRAW_STR = "PROPOSES_DRAW";
	public static final String DRAW_REQUEST = "DRAW_REQUEST";
	public static final String BREAK_REQUEST = "BREAK_REQUEST";
	public static final String RESUME = "RESUME";
	public static final String FORFEIT = "FORFEIT";
	public static final String BUY_PIECE = "BUY_PIECE";
	public static final String CANCEL_BUY = "CANCEL_BUY";
	public static final String CANNOT_BUY_STR = "CANNOT_BUY";
	public static final String EXIT_GAME = "EXIT_GAME";
	public static final String NO_ONE_CAN_MOVE_DRAW = "NO_ONE_CAN_MOVE_DRAW";
	public static final String GAME_CHAT_WINDOW = "GAME_CHAT_WINDOW";
	public static final String IMAGE_LOADING_COMPLETE = "IMAGE_LOADING_COMPLETE";
	public static final String HOF_UNAVAILABLE = "HOF_UNAVAILABLE";
	public static final String RETRIEVING_RESULTS = "RETRIEVING_RESULTS";
	public static final String RESULTS_UNAVAILABLE = "RESULTS_UNAVAILABLE";
	public static final String LOADING_REGISTRATION = "LOADING_REGISTRATION";
	public static final String REGISTRATION_UNAVAILABLE = "REGISTRATION_UNAVAILABLE";
	public static final String LOADING_USER_INFO = "LOADING_USER_INFO";
	public static final String USER_INFO_UNAVAILABLE = "USER_INFO_UNAVAILABLE";
	public static final String ERROR_CANTSTARTGAME = "ERROR_CANTSTARTGAME";
	public static final String TIMEXPIRED_ABANDONGAME = "TIMEXPIRED_ABANDONGAME";
	public static final String DEMOPERIOD_EXPIRED = "DEMOPERIOD_EXPIRED";
	public static final String GAMEAIDS_STR = "GAMEAIDS";
	public static final String PUBLICLYVIEWABLE_STR = "PUBLICLYVIEWABLE";
	/**
	 * LOSE_STRING, WIN_STRING and TIE_STRING keep the "_STRING" ending in their values as well:
	 * LOSE_STRING holds "LOSE_STRING".
	 */
	public static final String LOSE_STRING = "LOSE_STRING";
	public static final String WIN_STRING = "WIN_STRING";
	public static final String TIE_STRING = "TIE_STRING";
	public static final String ALL_RIGHTS_RESERVED = "ALL_RIGHTS_RESERVED";
	public static final String SORRYREGUSERSONLY_STR = "SORRYREGUSERSONLY";
	public static final String PASSWORD_COMING = "PASSWORD_COMING";
	public static final String ARE_YOU_SURE_STR = "ARE_YOU_SURE";
	public static final String PLEASE_CONFIRM_STR = "PLEASE_CONFIRM";
	/**
	 * The break form ends in "_REQUEST", but the draw form at AWAITING_RESPONSE_TO_DRAW does not
	 * ("AWAITING_RESPONSE_TO_DRAW"). Because the two are not built the same way, one cannot be
	 * derived from the other by swapping a word.
	 */
	public static final String AWAITING_RESPONSE_TO_BREAK_REQUEST = "AWAITING_RESPONSE_TO_BREAK_REQUEST";
	public static final String GAME_DISCONNECTED_NO_MOVES = "GAME_DISCONNECTED_NO_MOVES";
	public static final String IN_BREAK_STATE = "IN_BREAK_STATE";
	public static final String REFUSES_DRAW = "REFUSES_DRAW";
	public static final String ACCEPTS_DRAW = "ACCEPTS_DRAW";
	public static final String REFUSES_BREAK = "REFUSES_BREAK";
	public static final String ACCEPTS_BREAK = "ACCEPTS_BREAK";
	public static final String HOMEPAGE_UNAVAILABLE = "HOMEPAGE_UNAVAILABLE";
	public static final String ACCESSING_MB = "ACCESSING_MB";
	public static final String MB_UNAVAILABLE = "MB_UNAVAILABLE";
	public static final String RETRIEVING_HOF = "RETRIEVING_HOF";
	public static final String AWAITING_RESPONSE_TO_DRAW = "AWAITING_RESPONSE_TO_DRAW";
	public static final String ITS_NOT_YOUR_TURN = "ITS_NOT_YOUR_TURN";
	public static final String AWAITING_START_OF_GAME = "AWAITING_START_OF_GAME";
	
	public static final String CLOSE_STR = "CLOSE";
	/**
	 * AUTOREFRESH_STR ("AUTOREFRESH") ends with REFRESH_STR's value ("REFRESH"), so an endsWith or
	 * contains test on "REFRESH" matches both.
	 */
	public static final String AUTOREFRESH_STR = "AUTOREFRESH";
	public static final String REFRESH_STR = "REFRESH";
	public static final String FEEDBACK_STR = "FEEDBACK";
	public static final String HOMEPAGE_STR = "HOMEPAGE";
	public static final String PROFILE_STR = "PROFILE";
	public static final String HALLOFFAME_STR = "HALLOFFAME";
	public static final String RANKINGS_STR = "RANKINGS";
	public static final String RESULTS_STR = "RESULTS";
	public static final String USERCONFIG_STR = "USERCONFIG";
	public static final String INSTRUCTIONS_STR = "INSTRUCTIONS";
	public static final String RETRIEVINGINSTRUCTIONS_STR = "RETRIEVINGINSTRUCTIONS";
	public static final String TRANSMIT_STR = "TRANSMIT";
	public static final String BROADCAST_STR = "BROADCAST";
	public static final String MESSAGEBELL_STR = "MESSAGEBELL";
	public static final String MOVEBELL_STR = "MOVEBELL";
	public static final String REGISTER_STR = "REGISTER";
	public static final String REGISTERNOW_STR = "REGISTERNOW";
	public static final String CHANGEPASSWORD_STR = "CHANGEPASSWORD";
	public static final String THANKSFORPLAYING_STR = "THANKSFORPLAYING";
	public static final String MUSTSELECTGAMETOJOIN_STR = "MUSTSELECTGAMETOJOIN";
	public static final String NOTCURRENLYJOINEDINAGAME_STR = "NOTCURRENLYJOINEDINAGAME";
	public static final String CANNOTWATCHINGAME_STR = "CANNOTWATCHINGAME";
	public static final String SELECTGAMETOWATCH_STR = "SELECTGAMETOWATCH";
	public static final String ALREADYJOINEDUNJOINFIRST_STR = "ALREADYJOINEDUNJOINFIRST";
	public static final String IGNORINGMSGFROM_STR = "IGNORINGMSGFROM";
	public static final String ACCEPTMSGFROM_STR = "ACCEPTMSGFROM";
	public static final String NOFUNCTIONYET_STR = "NOFUNCTIONYET";
	public static final String TURNTIMER_STR = "TURNTIMER";
	public static final String MODE_STR = "MODE";
	public static final String VIEWABLE_STR = "VIEWABLE";
	public static final String INFO_STR = "INFO";
	public static final String GAMETYPE_STR = "GAMETYPE";
	public static final String GAMEPASSWORD_STR = "GAMEPASSWORD";
	public static final String IGNORE_STR = "IGNORE";
	public static final String BUZZ_STR = "BUZZ";
	public static final String SHOW_LEGAL_MOVES_STR = "SHOW_LEGAL_MOVES";
	/**
	 * The value carries a prefix that the field name lacks: PLAYER_RANK_IN_GAME_LIST holds
	 * "SHOW_PLAYER_RANK_IN_GAME_LIST".
	 */
	public static final String PLAYER_RANK_IN_GAME_LIST = "SHOW_PLAYER_RANK_IN_GAME_LIST";
	public static final String MUTUAL_DESTRUCTION = "MUTUAL_DESTRUCTION";
	public static final String PLEASE_REMEMBER_TO_REGISTER = "PLEASE_REMEMBER_TO_REGISTER";
	public static final String THE_GAME_BEGINS = "THE_GAME_BEGINS";
	public static final String HAS_BEEN_VANQUISHED = "HAS_BEEN_VANQUISHED";
	public static final String YOU_HAVE_BEEN_DEFEATED = "YOU_HAVE_BEEN_DEFEATED";
	public static final String YOU_CANT_MOVE_YOU_LOSE = "YOU_CANT_MOVE_YOU_LOSE";
	public static final String TIMEOUT_LOST_YOUR_TURN = "TIMEOUT_LOST_YOUR_TURN";
	public static final String YOU_CANT_MOVE_PIECE = "YOU_CANT_MOVE_PIECE";
	public static final String ACTIVE_TO_MOVE = "ACTIVE_TO_MOVE";
	public static final String LET_COMBAT_BEGIN = "LET_COMBAT_BEGIN";
	public static final String OPPONENT = "OPPONENT";
	public static final String WAITING_FOR_OPPONENTS = "WAITING_FOR_OPPONENTS";
	public static final String AN_ENEMY_STR = "AN_ENEMY";
	/**
	 * KILLED ("KILLED") is a prefix of KILLED_YOUR ("KILLED_YOUR"). The same prefix relation holds
	 * for GAME_STR and GAMES_STR, for MESSAGE_STR and MESSAGES_STR, and for COST_STR and COSTS_STR
	 * further down.
	 */
	public static final String KILLED = "KILLED";
	public static final String KILLED_YOUR = "KILLED_YOUR";
	public static final String THE_ENEMY_LOST_A = "THE_ENEMY_LOST_A";
	public static final String MILITARY_STR = "MILITARY";
	public static final String PIECES_STR = "PIECES";
	public static final String TRADITIONAL_STR = "TRADITIONAL";
	public static final String MODERN_STR = "MODERN";
	public static final String YOUR = "YOUR";
	public static final String WELCOME_MESSAGE1 = "WELCOME_MESSAGE1";
	public static final String WELCOME_MESSAGE2 = "WELCOME_MESSAGE2";
	public static final String PROPERTIES_STR = "PROPERTIES";
	public static final String MONEY_STR = "MONEY";
	public static final String MARK_MOVED_STR = "MARK_MOVED";
	public static final String MARK_SEEN_STR = "MARK_SEEN";
	public static final String MOVE_ARROWS_STR = "MOVE_ARROWS";
	public static final String CHATROOMMESSAGEBELL_STR = "CHATROOMMESSAGEBELL";
	/**
	 * DISABLED_STR ("DISABLED") and ENABLED_STR ("ENABLED") share the ending "ABLED". Likewise
	 * PUBLIC_STR and PRIVATE_STR are each prefixes of longer tokens, for example "PRIVATE_CHAT".
	 */
	public static final String ENABLED_STR = "ENABLED";
	public static final String DISABLED_STR = "DISABLED";
	public static final String PUBLIC_STR = "PUBLIC";
	public static final String PRIVATE_STR = "PRIVATE";
	public static final String INVALIDCOMMAND_STR = "INVALIDCOMMAND";
	public static final String THETIMEISNOW_STR = "THETIMEISNOW";
	public static final String REGISTEREDUSERSONLY_STR = "REGISTEREDUSERSONLY";
	public static final String BOOTINGOFFTHESYSTEM_STR = "BOOTINGOFFTHESYSTEM";
	public static final String NEW_GAME = "NEW_GAME";
	public static final String GAME_OVER = "GAME_OVER";
	public static final String GAME_UPDATED = "GAME_UPDATED";
	public static final String CHAT_STR = "CHAT";
	public static final String PRIVATE_CHAT_STR = "PRIVATE_CHAT";
	public static final String PRIVATE_CHAT_WINDOW_STR = "PRIVATE_CHAT_WINDOW";
	public static final String GAME_STR = "GAME";
	public static final String GAMES_STR = "GAMES";
	public static final String JOIN_STR = "JOIN";
	public static final String UNJOIN_STR = "UNJOIN";
	public static final String CREATE_STR = "CREATE";
	public static final String WATCH_STR = "WATCH";
	public static final String MESSAGEBOARD_STR = "MESSAGEBOARD";
	public static final String MESSAGE_STR = "MESSAGE";
	public static final String MESSAGES_STR = "MESSAGES";
	/**
	 * SPACE_STR is the only value that is not an uppercase token: it is one space character,
	 * length 1. String.trim or isBlank treats it as empty, so it must not pass through trimming
	 * where the space itself is needed.
	 */
	public static final String SPACE_STR = " ";
	public static final String RESTRICTED_GAME_STR = "RESTRICTED_GAME";
	public static final String RESTRICTED_GAME_OPTION_STR = "RESTRICTED_GAME_OPTION";
	/**
	 * The values drop the field name's underscore: SHOW_MENU_STR holds "SHOWMENU" and
	 * HIDE_MENU_STR holds "HIDEMENU".
	 */
	public static final String SHOW_MENU_STR = "SHOWMENU";
	public static final String HIDE_MENU_STR = "HIDEMENU";
	public static final String MESSAGE_TRANSMITTED_STR = "MESSAGE_TRANSMITTED";
	public static final String MESSAGE_RECEIVED_STR = "MESSAGE_RECEIVED";
	public static final String LOADING_MEDIA_STR = "LOADING_MEDIA";
	public static final String LOST_PASSWORD_STR = "LOST_PASSWORD";
	public static final String RESUME_GAME_STR = "RESUME_GAME";
	/**
	 * Page constants hold their name plus a "_PAGE" ending, for example REGISTRATION_PAGE_STR
	 * holds "REGISTRATION_PAGE". HALLOFFAME_PAGE_STR and MESSAGEBOARD_PAGE_STR extend
	 * HALLOFFAME_STR and MESSAGEBOARD_STR in this way.
	 */
	public static final String REGISTRATION_PAGE_STR = "REGISTRATION_PAGE";
	public static final String HALLOFFAME_PAGE_STR = "HALLOFFAME_PAGE";
	public static final String MESSAGEBOARD_PAGE_STR = "MESSAGEBOARD_PAGE";
	public static final String RECENTRESULTS_PAGE_STR = "RECENTRESULTS_PAGE";
	public static final String RESULTSARCHIVE_PAGE_STR = "RESULTSARCHIVE_PAGE";
	public static final String CHATROOMINSTR_PAGE_STR = "CHATROOMINSTR_PAGE";
	public static final String GAMEROOMINSTR_PAGE_STR = "GAMEROOMINSTR_PAGE";
	public static final String RANKINGS_PAGE_STR = "RANKINGS_PAGE";
	public static final String STREAKS_PAGE_STR = "STREAKS_PAGE";
	public static final String PROFILE_PAGE_STR = "PROFILE_PAGE";
	public static final String ADDTOBALANCE_PAGE_STR = "ADDTOBALANCE_PAGE";
	public static final String CONTACTUS_PAGE_STR = "CONTACTUS_PAGE";
	/**
	 * The value joins the two words that the field name separates: ALIAS_SNIFF_PAGE_STR holds
	 * "ALIASSNIFF_PAGE".
	 */
	public static final String ALIAS_SNIFF_PAGE_STR = "ALIASSNIFF_PAGE";
	/**
	 * Unlike its neighbours, this value keeps the "_STR" ending,
	 * "OFFLINE_MESSAGES_INBOX_PAGE_STR". It also uses "MESSAGES", whereas OFFLINE_MESSAGE_STR
	 * holds the singular "OFFLINE_MESSAGE".
	 */
	public static final String OFFLINE_MESSAGES_INBOX_PAGE_STR = "OFFLINE_MESSAGES_INBOX_PAGE_STR";
	public static final String BOTH_STR = "BOTH";
	public static final String TAKEN_STR = "TAKEN";
	public static final String REMAINING_STR = "REMAINING";
	public static final String ADVANTAGE_STR = "ADVANTAGE";
	public static final String ANIMATION_STR = "ANIMATION";
	public static final String LOGIN_STR = "LOGIN";
	public static final String SCALING_STR = "SCALING";
	public static final String HIGH_QUALITY_STR = "HIGH_QUALITY";
	public static final String REGULAR_QUALITY_STR = "REGULAR_QUALITY";
	public static final String OFFLINE_MESSAGE_STR = "OFFLINE_MESSAGE";
	/**
	 * The five sort tokens share the prefix "SORT_BY_". Only the word after it, such as "RANK" or
	 * "COUNTRY", tells them apart.
	 */
	public static final String SORT_BY_STATE_STR = "SORT_BY_STATE";
	public static final String SORT_BY_ROLE_STR = "SORT_BY_ROLE";
	public static final String SORT_BY_RANK_STR = "SORT_BY_RANK";
	public static final String SORT_BY_LOGIN_TIME_STR = "SORT_BY_LOGIN_TIME";
	public static final String SORT_BY_COUNTRY_STR = "SORT_BY_COUNTRY";
	public static final String SOUNDS_LOADED_STR = "SOUNDS_LOADED";
	public static final String LOADING_SOUNDS_STR = "LOADING_SOUNDS";
	public static final String ERROR_LOADING_IMAGES_STR = "ERROR_LOADING_IMAGES";
	public static final String COST_STR = "COST";
	public static final String COSTS_STR = "COSTS";
	/**
	 * DESELECTED_STR ("DESELECTED") contains SELECTED_STR ("SELECTED") as a suffix, so only an
	 * exact comparison can tell a selection from a deselection.
	 */
	public static final String SELECTED_STR = "SELECTED";
	public static final String DESELECTED_STR = "DESELECTED";
	public static final String MAX_MOVE_STR = "MAX_MOVE";
	public static final String BACKGROUND_STR = "BACKGROUND";
	public static final String SOUND_PACKS_STR = "SOUND_PACKS";
	public static final String BOARD_STR = "BOARD";
	public static final String BOARD_LENGTH_STR = "BOARD_LENGTH";
	public static final String SETUP_INCOMPLETE_STR = "SETUP_INCOMPLETE";
	public static final String SURE_YOU_WANT_TO_FORFEIT_STR = "SURE_YOU_WANT_TO_FORFEIT";
	public static final String FORFEITING_STR = "FORFEITING";
	public static final String UNJOINING_GAME_STR = "UNJOINING_GAME";
	public static final String IS_NO_LONGER_WATCHING_YOUR_GAME_STR = "IS_NO_LONGER_WATCHING_YOUR_GAME";
	public static final String IS_WATCHING_YOUR_GAME_STR = "IS_WATCHING_YOUR_GAME";
	public static final String WATCHERS_CHAT_STR = "WATCHERS_CHAT";
	public static final String CANT_REQUEST_DRAW_STR = "CANT_REQUEST_DRAW";
	public static final String CANT_REQUEST_BREAK_STR = "CANT_REQUEST_BREAK";
	public static final String NO_MORE_DRAW_ALLOWED_STR = "NO_MORE_DRAW_ALLOWED";
	public static final String NO_MORE_BREAK_ALLOWED_STR = "NO_MORE_BREAK_ALLOWED";
	public static final String BUY_CANCELED_PLEASE_MOVE_STR = "BUY_CANCELED_PLEASE_MOVE";
	public static final String SELECT_AND_PLACE_PIECE_STR = "SELECT_AND_PLACE_PIECE";
	public static final String TRACKING_TURNED_OFF_STR = "TRACKING_TURNED_OFF";
	public static final String BRONSTEIN_STR = "BRONSTEIN";
	public static final String TURNS_STR = "TURNS";
	public static final String PLACED_STR = "PLACED";
	public static final String PURCHASED_STR = "PURCHASED";
	public static final String TURN_OVER_STR = "TURN_OVER";
	public static final String NOT_ENOUGH_MONEY_STR = "NOT_ENOUGH_MONEY";
	
	/**
	 * The values in this group do not all follow the usual pattern, so callers should refer to
	 * these fields rather than retype the text. DEFEATED_BY_AN_OPPONENT_STR, for one, holds text
	 * that does not equal its field name without the suffix.
	 */
	public static final String DEFEATED_BY_AN_OPPONENT_STR = "DEFEATED_BY_AN_OPPPONENT";
	public static final String WAS_DEFEATED_STR = "WAS_DEFEATED";
	public static final String AN_OPPOSING_STR = "AN_OPPOSING";
	public static final String DEFEATED_YOUR_STR = "DEFEATED_YOUR";
	public static final String AWAITING_MOVE_FROM_STR = "AWAITING_MOVE_FROM";
	public static final String SETUP_TIME_REMAINING_STR = "SETUP_TIME_REMAINING";
	public static final String OVERALL_RECORD_STR = "OVERALL_RECORD";
	
	/**
	 * Each status phrase is stored as one underscore-joined token, for example IS_NOW_IDLE_STR
	 * holds "IS_NOW_IDLE".
	 */
	public static final String IS_NOW_IDLE_STR = "IS_NOW_IDLE";
	public static final String HAS_RETURNED_STR = "HAS_RETURNED";
	public static final String HAS_DISCONNECTED_STR = "HAS_DISCONNECTED";
	public static final String SECONDS_REMAIN_STR = "SECONDS_REMAIN";
	public static final String LAST_MESSAGE_RECEIVED_STR = "LAST_MESSAGE_RECEIVED";
	public static final String BREAK_TIME_REMAINING_STR = "BREAK_TIME_REMAINING";
	public static final String BREAK_OVER_RESUME_PLAY_STR = "BREAK_OVER_RESUME_PLAY";
	/**
	 * REQUESTS_A_BREAK_STR and BREAK_REQUESTED_STR are separate tokens, as are OFFERS_A_DRAW_STR
	 * and DRAW_REQUESTED_STR. Any lookup needs an entry for each one it handles.
	 */
	public static final String REQUESTS_A_BREAK_STR = "REQUESTS_A_BREAK";
	public static final String OFFERS_A_DRAW_STR = "OFFERS_A_DRAW";
	public static final String BREAK_REQUESTED_STR = "BREAK_REQUESTED";
	public static final String DRAW_REQUESTED_STR = "DRAW_REQUESTED";

	// extended options
	public static final String EXTOPT_UNRANKED_STR = "UNRANKED";
	/**
	 * The "EXTOPT_" prefix appears only in field names, never in values: EXTOPT_GAME_AIDS_STR
	 * holds "GAME_AIDS". That differs from GAMEAIDS_STR's "GAMEAIDS", so the two are distinct
	 * tokens and do not equal each other.
	 */
	public static final String EXTOPT_GAME_AIDS_STR = "GAME_AIDS";
	public static final String EXTOPT_REG_ONLY_PLAYERS_STR = "REG_ONLY_PLAYERS";
	/**
	 * This is distinct from PUBLICLYVIEWABLE_STR by one underscore: "PUBLICLY_VIEWABLE" versus
	 * "PUBLICLYVIEWABLE". EXTOPT_PERMISSION_VIEWABLE_STR has no counterpart without underscores.
	 */
	public static final String EXTOPT_PUBLICLY_VIEWABLE_STR = "PUBLICLY_VIEWABLE";
	public static final String EXTOPT_PERMISSION_VIEWABLE_STR = "PERMISSION_VIEWABLE"; 
	
	/**
	 * The constructor is public and empty and sets no state of its own; any work comes from
	 * StringKeys' no-argument constructor, which runs implicitly. The constants themselves are
	 * static and need no instance.
	 */
	public GameProtocolStrings() {}
	
}
