/*
 * Holds the tags read from JSON under "tags", each with colors kept as strings, a weight and an
 * attached streamer. Colors become Android color ints only when a getter is called, and each
 * getter has its own fallback when parsing fails.
 */
package vn.soltavel.app.data.model;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;

public class SupportedTagData {

    @SerializedName("tags")
    private List<Tag> tags;

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public class Tag {

        @SerializedName("name")
        private String tagName;
        @SerializedName("color")
        private String color;
        @SerializedName("unselectedColor")
        private String unselectedColor;

        @SerializedName("weight")
        private int weight;

        @SerializedName("streamer")
        private Streamer streamer;

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        /**
         * Stores the streamer object despite the id in the name; getId returns that same object.
         */
        public void setId(Streamer streamer) {
            this.streamer = streamer;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setUnselectedColor(String unselectedColor) {
            this.unselectedColor = unselectedColor;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getTagName() {
            return tagName;
        }

        public Streamer getId() {
            return streamer;
        }

        /**
         * Starts from Color.BLACK and keeps it whenever parseColor throws anything, so null, an
         * empty string or an unknown name all give black, while "#00FF00" gives opaque green.
         */
        public int getUnselectedColor() {
            int color = Color.BLACK;
            try {
                color = Color.parseColor(unselectedColor);
            } catch (Exception e) {

            }

            return color;
        }

        /**
         * Falls back to the color_ff347a app resource when parseColor throws
         * IllegalArgumentException, as for "00FF00" without its leading '#', or
         * NullPointerException, as for a null color; the fallback needs
         * LiveApplication.getInstance() to return an instance.
         */
        public int getColor() {
            int color;
            try {
                color = Color.parseColor(this.color);
            } catch (IllegalArgumentException | NullPointerException e) {
                color = LiveApplication.getInstance().getResources().getColor(R.color.color_ff347a);
            }

            return color;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * Fields of the tag's "streamer" object; its id is a string here, unlike StreamerTag's int
         * id.
         */
        public class Streamer {
            @SerializedName("id")
            private String id;
            @SerializedName("displayName")
            private String displayName;
            @SerializedName("avatar")
            private String avatarUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getDisplayName() {
                return displayName;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }
        }
    }
}
