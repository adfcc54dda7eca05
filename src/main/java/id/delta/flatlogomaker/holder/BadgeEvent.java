package id.delta.flatlogomaker.holder;

/**
 * Holds one badge string; getValue returns null until setValue runs.
 */
public class BadgeEvent {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
