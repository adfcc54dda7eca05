/*
 * Gives each setting the fixed string under which PrefsStore keeps it; every method returns a
 * constant literal. Stored values are looked up by these strings, so changing one makes data saved
 * under the old string unreachable. BooleanPrefs, IntPrefs and StringPrefs all draw their keys
 * from here, so the strings must stay distinct.
 */
package id.delta.flatlogomaker.prefs;

public class SettingKeys {

    public static String backgroundColorKey() {
        return  "BACKGROUND_COLOR";
    }

    public static String shadowColorKey() {
        return  "SHADOW_COLOR";
    }

    public static String iconColorKey() {
        return  "ICON_COLOR";
    }

    public static String topRightKey() {
        return  "TOP_RIGHT";
    }

    public static String bottomRightKey() {
        return  "BOTTOM_RIGHT";
    }

    public static String topLeftKey() {
        return  "TOP_LEFT";
    }

    public static String bottomLeftKey() {
        return  "BOTTOM_LEFT";
    }

    public static String shadowAngleKey() {
        return  "SHADOW_ANGEL";
    }

    public static String iconSizeKey() {
        return  "ICON_SIZE";
    }

    /**
     * The icon and text logo keys hold strings, read and written through StringPrefs.
     */
    public static String iconLogoKey() {
        return  "ICON_LOGO";
    }

    public static String textLogoKey() {
        return  "TEXT_LOGO";
    }

    public static String textColorKey() {
        return  "TEXT_COLOR";
    }

    public static String textSizeKey() {
        return  "TEXT_SIZE";
    }

    public static String badgeColorKey() {
        return  "BADGE_COLOR";
    }

    public static String badgeSizeKey() {
        return  "BADGE_SIZE";
    }

    public static String fontSdcardKey() {
        return  "FONT_SDCARD";
    }

    public static String fontPositionKey() {
        return  "FONT_POSITION";
    }

    public static String enableTextKey() {
        return  "ENABLE_TEXT";
    }

    public static String enableBadgeKey() {
        return  "ENABLE_BADGE";
    }

    public static String enableIconsKey() {
        return  "ENABLE_ICONS";
    }

    public static String badgeUrlKey() {
        return  "BADGE";
    }

    public static String fontNameKey() {
        return  "FONTNAME";
    }
}
