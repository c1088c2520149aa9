package vn.soltavel.app.data.model.shortvideo;

import j8.c_2;

public class FinalizeUploadVideoData {

    /**
     * No method in this class reads or writes video.
     */
    @c_2("video")
    private Video video;

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    @c_2("metadata")
    private Metadata metadata;

    /**
     * Private, so only code in this class can name or build a Metadata.
     */
    private final class Metadata{
                    @c_2("size")
                    private int size;
                    @c_2("type")
                    private String type;
    }
    /**
     * Inner, not static: a Video, and its Owner, each need an enclosing instance.
     */
    private final class Video {
        final class Owner {
            @c_2("id")
            private int id;
            @c_2("displayName")
            private String displayName;
            @c_2("avatar")
            private String avatar;
            @c_2("followed")
            private boolean followed;
        }
            @c_2("id")
            private String id;
            @c_2("owner")
            private Owner owner;
            @c_2("title")
            private String title;
            @c_2("sourceUrl")
            private String sourceUrl;
            @c_2("thumbnail")
            private String thumbnail;
            @c_2("shareCount")
            private int shareCount;
            @c_2("viewCount")
            private int viewCount;
            @c_2("commentCount")
            private int commentCount;
            @c_2("likeCount")
            private int likeCount;
            @c_2("liked")
            private boolean liked;
            /**
             * Tagged "createAt", unlike the field name and VideoCommentData's "createdAt".
             */
            @c_2("createAt")
            private long createdAt;
    }
}
