package id.delta.flatlogomaker.util;

/**
 * The last icon picked in the icon screens. Only one is kept; null until the first pick.
 */
public class RecentIcons {

    private static final String LAST_ICON_KEY = "RECENT_ICON";

    public static void add(String icon) {
        PrefsStore.putString(LAST_ICON_KEY, icon);
    }

    public static String getLastIcon() {
        return PrefsStore.getString(LAST_ICON_KEY, null);
    }
}
