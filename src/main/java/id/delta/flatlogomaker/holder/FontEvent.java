/*
 * Holds one font name string; getFontName returns null until setFontName runs.
 */
package id.delta.flatlogomaker.holder;

public class FontEvent {

    private String value;

    public FontEvent() {
    }

    public String getFontName() {
        return value;
    }

    public void setFontName(String value) {
        this.value = value;
    }
}
