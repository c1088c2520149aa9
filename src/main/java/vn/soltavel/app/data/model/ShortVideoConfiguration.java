/*
 * Carries the short-video upload settings that Gson maps from the server; getDefault builds one
 * with fixed limits and no upload URL, and only getters expose the values afterwards.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where short videos are uploaded and the upload limits: durations in seconds, size in KB.
 */
public class ShortVideoConfiguration {

    @SerializedName("uploadUrl")
    private String uploadUrl;

    @SerializedName("uploadFileMinDuration")
    private long uploadFileMinDuration;

    @SerializedName("uploadFileMaxDuration")
    private long uploadFileMaxDuration;

    @SerializedName("uploadFileMaxSize")
    private long uploadFileMaxSize;

    /**
     * 3 to 60 seconds, at most 50 MB.
     */
    public static ShortVideoConfiguration getDefault() {
        // uploadUrl is not set here, so getUploadUrl() returns null on the default.
        ShortVideoConfiguration configuration = new ShortVideoConfiguration();
        configuration.uploadFileMinDuration = 3;
        configuration.uploadFileMaxDuration = 60;
        // The size is in KB: 50 * 1024 = 51200 KB, which is 50 MB.
        configuration.uploadFileMaxSize = 50 * 1024;
        return configuration;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public long getUploadFileMinDuration() {
        return uploadFileMinDuration;
    }

    public long getUploadFileMaxDuration() {
        return uploadFileMaxDuration;
    }

    public long getUploadFileMaxSize() {
        return uploadFileMaxSize;
    }
}
