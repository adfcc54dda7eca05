package id.delta.flatlogomaker.holder;

/**
 * Holds one color int; getColor returns 0 before any setColor.
 */
public class ColorEvent {

    private int value;

    public int getColor() {
        return value;
    }

    public void setColor(int value) {
        this.value = value;
    }
}
