package id.delta.flatlogomaker.holder;

/**
 * Holds one icon color int; reads 0 until setColor is called.
 */
public class IconColorEvent {

    private int value;

    public int getColor() {
        return value;
    }

    public void setColor(int value) {
        this.value = value;
    }
}
