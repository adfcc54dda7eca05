package id.delta.flatlogomaker.holder;

/**
 * Holds one selected font string; null until setValue is called.
 */
public class FontSelectEvent {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
