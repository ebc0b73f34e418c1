/*
 * Constant keys for passing a ranking mode and a selected date in intents.
 */
package com.soldania.partner.constants;

public class IntentKeys {
    public static final String rankingModeKey = "intent_key_mode_ranking";
    public static final String selectDateKey = "intent_key_select_date";
}
