/*
 * Static accessors for the editor's integer settings: colors, corner radii, shadow angle, sizes,
 * font position and an icon pick counter. Each one is a direct read or write of PrefsStore under a
 * key. Getters supply a fallback when nothing is stored. Background and shadow colors take
 * FragmentBackground's public defaults, and icon, text and badge colors take
 * FragmentLogo.NO_SELECTION. The rest use literal numbers. No value is checked or clamped, so the
 * range is whatever the caller writes.
 */
package id.delta.flatlogomaker.prefs;

import id.delta.flatlogomaker.fragment.FragmentBackground;
import id.delta.flatlogomaker.fragment.FragmentLogo;
import id.delta.flatlogomaker.util.PrefsStore;

public class IntPrefs {

    public static int getBackgroundColor() {
        // The static field is read on each call, so a change to defaultBackgroundColor affects
        // later reads when nothing is stored.
        return PrefsStore.getInt(SettingKeys.backgroundColorKey(), FragmentBackground.defaultBackgroundColor);
    }

    public static void setBackgroundColor(int newVal) {
        PrefsStore.putInt(SettingKeys.backgroundColorKey(), newVal);
    }

    public static int getShadowColor() {
        return PrefsStore.getInt(SettingKeys.shadowColorKey(), FragmentBackground.defaultShadowColor);
    }

    public static void setShadowColor(int newVal) {
        PrefsStore.putInt(SettingKeys.shadowColorKey(), newVal);
    }

    public static int getIconColor() {
        // Falls back to FragmentLogo.NO_SELECTION, the same value used for the text and badge
        // colors.
        return PrefsStore.getInt(SettingKeys.iconColorKey(), FragmentLogo.NO_SELECTION);
    }

    public static void setTextColor(int newVal) {
        PrefsStore.putInt(SettingKeys.textColorKey(), newVal);
    }

    public static int getTextColor() {
        return PrefsStore.getInt(SettingKeys.textColorKey(), FragmentLogo.NO_SELECTION);
    }

    public static void setIconColor(int newVal) {
        PrefsStore.putInt(SettingKeys.iconColorKey(), newVal);
    }

    /**
     * Corner values default to 0. FragmentBackground writes them from its seek bars and passes all
     * four to setCornerRadii.
     */
    public static int getTopRight() {
        return PrefsStore.getInt(SettingKeys.topRightKey(), 0);
    }

    public static void setTopRight(int newVal) {
        PrefsStore.putInt(SettingKeys.topRightKey(), newVal);
    }

    public static int getBottomRight() {
        return PrefsStore.getInt(SettingKeys.bottomRightKey(), 0);
    }

    public static void setBottomRight(int newVal) {
        PrefsStore.putInt(SettingKeys.bottomRightKey(), newVal);
    }

    public static int getTopLeft() {
        return PrefsStore.getInt(SettingKeys.topLeftKey(), 0);
    }

    public static void setTopLeft(int newVal) {
        PrefsStore.putInt(SettingKeys.topLeftKey(), newVal);
    }

    public static int getBottomLeft() {
        return PrefsStore.getInt(SettingKeys.bottomLeftKey(), 0);
    }

    public static void setBottomLeft(int newVal) {
        PrefsStore.putInt(SettingKeys.bottomLeftKey(), newVal);
    }

    /**
     * Defaults to 30. FragmentBackground passes this value to setAngle, which turns the shadow.
     */
    public static int getShadowAngle() {
        return PrefsStore.getInt(SettingKeys.shadowAngleKey(), 30);
    }

    public static void setShadowAngle(int newVal) {
        PrefsStore.putInt(SettingKeys.shadowAngleKey(), newVal);
    }

    public static int getIconSize() {
        // Icon and badge sizes both default to 160; text size defaults to 50.
        return PrefsStore.getInt(SettingKeys.iconSizeKey(), 160);
    }

    public static void setIconSize(int newVal) {
        PrefsStore.putInt(SettingKeys.iconSizeKey(), newVal);
    }

    public static int getTextSize() {
        return PrefsStore.getInt(SettingKeys.textSizeKey(), 50);
    }

    public static void setTextSize(int newVal) {
        PrefsStore.putInt(SettingKeys.textSizeKey(), newVal);
    }

    public static int getBadgeColor() {
        return PrefsStore.getInt(SettingKeys.badgeColorKey(), FragmentLogo.NO_SELECTION);
    }

    public static void setBadgeColor(int newVal) {
        PrefsStore.putInt(SettingKeys.badgeColorKey(), newVal);
    }

    public static int getBadgeSize() {
        return PrefsStore.getInt(SettingKeys.badgeSizeKey(), 160);
    }

    public static void setBadgeSize(int newVal) {
        PrefsStore.putInt(SettingKeys.badgeSizeKey(), newVal);
    }

    public static int getFontPosition() {
        return PrefsStore.getInt(SettingKeys.fontPositionKey(), 0);
    }

    public static void setFontPosition(int newVal) {
        PrefsStore.putInt(SettingKeys.fontPositionKey(), newVal);
    }

    public static int getIconPickCount() {
        // Stored under the literal key ICONS rather than a SettingKeys method, so renaming it
        // means changing both calls here.
        return PrefsStore.getInt("ICONS", 0);
    }

    public static void setIconPickCount(int count) {
        PrefsStore.putInt("ICONS", count);
    }
}
