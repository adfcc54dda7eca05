package id.delta.flatlogomaker.holder;

/**
 * Holds one icon color int; reads 0 until setValue is called.
 */
public class IconColorEvent {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
