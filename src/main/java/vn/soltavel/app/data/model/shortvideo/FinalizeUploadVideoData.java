/*
 * Gson binding for the reply that finishes a short-video upload. It holds a video object, with its
 * owner, counts, like flag and creation time, and a metadata object with size and type. Gson fills
 * the private fields by reflection from the key named in each SerializedName. Only metadata has
 * accessors here.
 */
package vn.soltavel.app.data.model.shortvideo;

import com.google.gson.annotations.SerializedName;

public class FinalizeUploadVideoData {

    @SerializedName("video")
    private Video video;

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    @SerializedName("metadata")
    private Metadata metadata;

    /**
     * Size is an int, so a value above 2,147,483,647 does not fit.
     */
    private final class Metadata{
                    @SerializedName("size")
                    private int size;
                    @SerializedName("type")
                    private String type;
    }
    /**
     * Bound from the video key. Its Owner is bound in turn from the nested owner key.
     */
    private final class Video {
        /**
         * Describes the video's owner: id, display name, avatar and whether the viewer follows
         * them.
         */
        final class Owner {
            @SerializedName("id")
            private int id;
            @SerializedName("displayName")
            private String displayName;
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("followed")
            private boolean followed;
        }
            @SerializedName("id")
            private String id;
            @SerializedName("owner")
            private Owner owner;
            @SerializedName("title")
            private String title;
            @SerializedName("sourceUrl")
            private String sourceUrl;
            @SerializedName("thumbnail")
            private String thumbnail;
            @SerializedName("shareCount")
            private int shareCount;
            @SerializedName("viewCount")
            private int viewCount;
            @SerializedName("commentCount")
            private int commentCount;
            @SerializedName("likeCount")
            private int likeCount;
            @SerializedName("liked")
            private boolean liked;
            /**
             * The JSON key is createAt while the field is createdAt. The key, not the field name,
             * decides what Gson reads.
             */
            @SerializedName("createAt")
            private long createdAt;
    }
}
