/*
 * Gson model for one entry of the badge list: the image URL, read from the JSON field url.
 */
package id.delta.flatlogomaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BadgeItem {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
