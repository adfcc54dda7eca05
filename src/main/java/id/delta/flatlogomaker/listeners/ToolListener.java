/*
 * Mirrors TextEditListener for the badge. The moves carry no step size, and showBadgeMenu passes
 * no data.
 */
package id.delta.flatlogomaker.listeners;

/**
 * Badge controls of FragmentLogo, implemented by MainActivity.
 */
public interface ToolListener {

    void setBadgeRotation(int angle);

    void setBadgeSize(int size);

    void setBadgeHidden(boolean isChecked);

    void moveBadgeUp();

    void moveBadgeDown();

    void moveBadgeLeft();

    void moveBadgeRight();

    void showBadgeMenu();
}
