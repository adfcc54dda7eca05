package id.delta.flatlogomaker.holder;

/**
 * Holds one color int; getValue returns 0 before any setValue.
 */
public class ColorEvent {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
