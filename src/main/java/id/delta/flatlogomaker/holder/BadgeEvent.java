package id.delta.flatlogomaker.holder;

/**
 * Holds one badge string; getUrl returns null until setUrl runs.
 */
public class BadgeEvent {

    private String value;

    public String getUrl() {
        return value;
    }

    public void setUrl(String value) {
        this.value = value;
    }
}
