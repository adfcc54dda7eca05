/*
 * Static getters and setters for on/off settings. Each one reads or writes a single boolean in
 * PrefsStore under a key from SettingKeys.
 */
package id.delta.flatlogomaker.prefs;

import id.delta.flatlogomaker.util.PrefsStore;

public class BooleanPrefs {

    public static void setFontSdcard(boolean newVal) {
        PrefsStore.putBoolean(SettingKeys.fontSdcardKey(), newVal);
    }

    public static boolean isFontSdcard() {
        return PrefsStore.getBoolean(SettingKeys.fontSdcardKey(), false);
    }

    public static void setTextEnabled(boolean isEnable) {
        PrefsStore.putBoolean(SettingKeys.enableTextKey(), isEnable);
    }

    public static boolean isTextEnabled() {
        return PrefsStore.getBoolean(SettingKeys.enableTextKey(), false);
    }

    public static void setBadgeEnabled(boolean isEnable) {
        PrefsStore.putBoolean(SettingKeys.enableBadgeKey(), isEnable);
    }

    public static boolean isBadgeEnabled() {
        return PrefsStore.getBoolean(SettingKeys.enableBadgeKey(), false);
    }

    public static void setIconsEnabled(boolean isEnable) {
        PrefsStore.putBoolean(SettingKeys.enableIconsKey(), isEnable);
    }

    /**
     * Unlike the other three flags, which default to false, icons default to true, so icons are on
     * while nothing is stored.
     */
    public static boolean isIconsEnabled() {
        return PrefsStore.getBoolean(SettingKeys.enableIconsKey(), true);
    }
}
