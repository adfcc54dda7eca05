/*
 * Holds one color int; getColor returns 0 until setColor runs.
 */
package id.delta.flatlogomaker.holder;

public class SdColorEvent {

    private int value;

    public int getColor() {
        return value;
    }

    public void setColor(int value) {
        this.value = value;
    }
}
