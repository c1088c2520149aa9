/*
 * Holds one hashtag entry of discover data, which Gson fills from the JSON keys name, color and
 * streamer, and turns the stored color text into a usable color int on demand.
 */
package vn.soltavel.app.data.model;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;

public class HashTagData extends DiscoverItemData {
    @SerializedName("name")
    private String tagName;
    @SerializedName("color")
    private String color;
    @SerializedName("streamer")
    private SupportedTagData.Tag.Streamer streamer;


    /**
     * Parses the stored text, such as "#FF347A", with Color.parseColor; a null, malformed or
     * unknown value throws, and the catch then returns the app's color_ff347a resource instead.
     */
    public int getColor() {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return LiveApplication.getInstance().getResources().getColor(R.color.color_ff347a);
        }
    }

    public SupportedTagData.Tag.Streamer getStreamer() {
        return streamer;
    }

    public String getTagName() {
        return tagName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setStreamer(SupportedTagData.Tag.Streamer streamer) {
        this.streamer = streamer;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
