/*
 * Gson model for the badge list response; data holds the entries and stays null when the JSON has
 * no data field.
 */
package id.delta.flatlogomaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BadgeResponse {

    @SerializedName("data")
    @Expose
    private List<BadgeItem> data = null;

    public List<BadgeItem> getData() {
        return data;
    }
}
