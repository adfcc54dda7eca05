package id.delta.flatlogomaker.holder;

/**
 * Holds one badge color int; reads 0 until setColor runs.
 */
public class BadgeColorEvent {

    private int value;

    public int getColor() {
        return value;
    }

    public void setColor(int value) {
        this.value = value;
    }
}
