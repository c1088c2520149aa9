package vn.soltavel.app.data.remote.rest.request.videofeed;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of a new comment on a short video: {"content": text}.
 */
public class VideoPostComment {

    @SerializedName("content")
    private final String content;

    public VideoPostComment(String content) {
        this.content = content;
    }
}
