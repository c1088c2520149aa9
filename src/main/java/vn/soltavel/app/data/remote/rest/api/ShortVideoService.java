/*
 * Declares short-video endpoints, served from the short-video base URL. The upload calls (init,
 * append, finalize) return Single and authenticate with an Authorization header. Append sends a
 * segment_index and a video_id, and finalize sends the video_id as a part. Feed, video, comment,
 * like, unlike, share and view calls return Observable and pass auth_key as a query or form field.
 * Video ids are typed Object, so callers can pass numbers or strings.
 */
package vn.soltavel.app.data.remote.rest.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

import vn.soltavel.app.data.model.shortvideo.AppendUploadVideoData;
import vn.soltavel.app.data.model.shortvideo.FinalizeUploadVideoData;
import vn.soltavel.app.data.model.shortvideo.InitUploadVideoData;
import vn.soltavel.app.data.remote.rest.request.videofeed.VideoPostComment;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoCommentListResponse;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoFeedResponse;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoPlayerLikeStatusResponse;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoPlayerShareStatusResponse;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoPlayerViewStatusResponse;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoPostCommentResultListResponse;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoResponse;

public interface ShortVideoService {
    @Multipart
    @POST("api_short_video/video/upload/append")
    Single<Response<AppendUploadVideoData>> appendUpload(
            @Header("Authorization") String auth,
            @Query("segment_index") int index,
            @Query("video_id") String videoId,
            @Part MultipartBody.Part video);

    /**
     * Retrofit turns the Object id into a path segment with its string form and URL-encodes it, so
     * an id of 42 requests api_short_video/video/42.
     */
    @GET("api_short_video/video/{video_id}")
    Observable<VideoResponse> fetchVideo(@Path("video_id") Object id, @Query("auth_key") String authKey);

    @GET("api_short_video/video/user/{user_id}")
    Observable<VideoFeedResponse> fetchVideoFeedByUser(@Path("user_id") int userId,
                                          @Query("auth_key") String authKey,
                                          @Query("count") int count,
                                          @Query("lastId") Object lastId);

    @GET("api_short_video/video/")
    Observable<VideoFeedResponse> fetchVideoFeeds(@Query("auth_key") String auth, @Query("count") int count, @Query("group") String group, @Query("lastId") Object lastId);

    /**
     * The video id goes as a RequestBody part, so its bytes are sent exactly as the caller built
     * them.
     */
    @Multipart
    @POST("api_short_video/video/upload/finalize")
    Single<Response<FinalizeUploadVideoData>> finalizeUpload(@Header("Authorization") String auth,
                                                                             @Part("video_id") RequestBody videoId);

    /**
     * This endpoint pages with last_id and limit, while the feed endpoints use lastId and count;
     * the keys must match each endpoint as written.
     */
    @GET("api_short_video/video/{video_id}/comment")
    Observable<VideoCommentListResponse> getVideoComments(@Path("video_id") Object id,
                                         @Query("auth_key") String authKey,
                                         @Query("last_id") Object lastId,
                                         @Query("limit") int limit);

    /**
     * The RequestBody parts are sent as given. The int parts go through the Gson converter, so a
     * width of 1080 becomes a part whose body is the JSON text 1080.
     */
    @Multipart
    @POST("api_short_video/video/upload/init")
    Single<Response<InitUploadVideoData>> initUpload(
            @Header("Authorization") String auth,
            @Part("checksum") RequestBody checksum,
            @Part("total_bytes") int totalBytes,
            @Part("title") RequestBody title,
            @Part MultipartBody.Part video,
            @Part("width") int width,
            @Part("height") int height);

    /**
     * The form post puts auth_key in the body and the video id in the path; unlikePlayerVideo has
     * the same shape and returns the same response type.
     */
    @FormUrlEncoded
    @POST("api_short_video/video/{video_id}/like")
    Observable<VideoPlayerLikeStatusResponse> likePlayerVideo(@Field("auth_key") String authKey, @Path("video_id") Object id);

    /**
     * Not form-encoded: Gson serializes the VideoPostComment body as JSON, and auth_key rides in
     * the query string.
     */
    @POST("api_short_video/video/{video_id}/comment")
    Observable<VideoPostCommentResultListResponse> postVideoComment(@Path("video_id") Object id,
                                                             @Query("auth_key") String authKey,
                                                             @Body VideoPostComment videoPostComment);

    /**
     * The share type is sent as a form field next to auth_key; the video id stays in the path.
     */
    @FormUrlEncoded
    @POST("api_short_video/video/{video_id}/share")
    Observable<VideoPlayerShareStatusResponse> shareVideo(@Field("auth_key") String authKey,
                                                                          @Field("type") String type,
                                                                          @Path("video_id") Object id);

    @FormUrlEncoded
    @POST("api_short_video/video/{video_id}/unlike")
    Observable<VideoPlayerLikeStatusResponse> unlikePlayerVideo(@Field("auth_key") String authKey, @Path("video_id") Object id);

    @FormUrlEncoded
    @POST("api_short_video/video/{video_id}/view")
    Observable<VideoPlayerViewStatusResponse> viewVideo(@Field("auth_key") String authKey, @Path("video_id") Object id);
}
