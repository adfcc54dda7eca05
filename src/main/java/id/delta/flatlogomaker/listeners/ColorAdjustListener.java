package id.delta.flatlogomaker.listeners;

/**
 * Background and icon controls of FragmentBackground and FragmentLogo, implemented by MainActivity.
 */
public interface ColorAdjustListener {

    void setAngle(int angle);

    void setCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft);

    void onValueChanged(int value);

    void setIconRotation(int angle);

    void setIconSize(int size);

    void setIconEnabled(boolean isChecked);

    void moveIconUp();

    void moveIconDown();

    void moveIconLeft();

    void moveIconRight();

    void showIconMenu();
}
