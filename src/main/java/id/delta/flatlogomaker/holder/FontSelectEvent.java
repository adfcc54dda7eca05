package id.delta.flatlogomaker.holder;

/**
 * Holds the name of the picked icon; null until setIcon is called.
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
