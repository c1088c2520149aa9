package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The mission package a streamer completed, as a global broadcast names it by its title.
 */
public class Package {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
