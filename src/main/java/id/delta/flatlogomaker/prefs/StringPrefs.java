/*
 * Static accessors for text settings: the chosen icon name, the logo text, the badge image URL and
 * the font file name. Each is stored through PrefsStore and has a fallback when unset.
 */
package id.delta.flatlogomaker.prefs;

import id.delta.flatlogomaker.util.AppUtils;
import id.delta.flatlogomaker.util.PrefsStore;

public class StringPrefs {

    public static String getIconLogo() {
        return PrefsStore.getString(SettingKeys.iconLogoKey(), "cmd_account");
    }

    public static void setIconLogo(String newVal) {
        PrefsStore.putString(SettingKeys.iconLogoKey(), newVal);
    }

    public static String getTextLogo() {
        return PrefsStore.getString(SettingKeys.textLogoKey(), "Your Text");
    }

    public static void setTextLogo(String newVal) {
        PrefsStore.putString(SettingKeys.textLogoKey(), newVal);
    }

    public static String getBadgeUrl() {
        // The default badge URL goes through AppUtils.serverUrl, so the server override applies to
        // it as well as to the badge list. A URL already stored is returned as saved, without the
        // override.
        return PrefsStore.getString(SettingKeys.badgeUrlKey(), AppUtils.serverUrl("https://content.example/studio/api/master/flatlogomaker/044.png"));
    }

    public static void setBadgeUrl(String newVal) {
        PrefsStore.putString(SettingKeys.badgeUrlKey(), newVal);
    }

    public static String getFontFileName() {
        return PrefsStore.getString(SettingKeys.fontNameKey(), "Adec.ttf");
    }

    public static void setFontFileName(String newVal) {
        PrefsStore.putString(SettingKeys.fontNameKey(), newVal);
    }
}
