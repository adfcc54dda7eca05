package id.delta.flatlogomaker.holder;

/**
 * Holds one selected font string; null until setIcon is called.
 */
public class FontSelectEvent {

    private String value;

    public String getIconName() {
        return value;
    }

    public void setIcon(String value) {
        this.value = value;
    }
}
