package id.delta.flatlogomaker.holder;

/**
 * Holds one badge color int; reads 0 until setValue runs.
 */
public class BadgeColorEvent {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
