/*
 * Holds one streamer tag from JSON as an int id, a URL and a name, with plain getters and setters
 * and no checks on any value.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class StreamerTag {

    @SerializedName("id")
    private int id;

    @SerializedName("url")
    private String url;

    @SerializedName("name")
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
