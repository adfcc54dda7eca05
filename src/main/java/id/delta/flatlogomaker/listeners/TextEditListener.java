/*
 * Each method is one control's action. The four move methods carry no amount, so the step size is
 * the implementer's choice.
 */
package id.delta.flatlogomaker.listeners;

/**
 * Text controls of FragmentText, implemented by MainActivity.
 */
public interface TextEditListener {

    void setTextRotation(int angle);

    void setTextSize(int size);

    void setTextHidden(boolean isChecked);

    void setLogoText(String text);

    void moveTextUp();

    void moveTextDown();

    void moveTextLeft();

    void moveTextRight();

    void selectFont();
}
