/*
 * Declares the Retrofit contract the app uses to reach the streaming backend. Each method maps to
 * one HTTP endpoint and returns an RxJava 1 Observable, so no request is sent until something
 * subscribes. Most calls POST a form-encoded body that carries a key under auth_key. A few pass an
 * Authorization header instead, and the v2 play-center and event calls declare no credential
 * parameter at all. Paths without a leading slash resolve under the base URL's path, while paths
 * starting with "/" resolve against the host root. Several endpoints are reached through overloads
 * that differ only in which form fields they send.
 */
package vn.soltavel.app.data.remote.rest.api;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

import vn.soltavel.app.data.model.QRScanData;
import vn.soltavel.app.data.model.controluser.RoomAdminsData;
import vn.soltavel.app.data.model.controluser.RoomRoleData;
import vn.soltavel.app.data.remote.rest.response.CreateStreamResponse;
import vn.soltavel.app.data.remote.rest.response.DeleteStreamResponse;
import vn.soltavel.app.data.remote.rest.response.DiscoverResponse;
import vn.soltavel.app.data.remote.rest.response.GamesDiscoverResponse;
import vn.soltavel.app.data.remote.rest.response.GiftItemListResponse;
import vn.soltavel.app.data.remote.rest.response.JoinStreamResponse;
import vn.soltavel.app.data.remote.rest.response.ListBannerResponse;
import vn.soltavel.app.data.remote.rest.response.MuteChatResponse;
import vn.soltavel.app.data.remote.rest.response.PlayCenterResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.data.remote.rest.response.SendGiftResponse;
import vn.soltavel.app.data.remote.rest.response.ShowtimeTimeLineResponse;
import vn.soltavel.app.data.remote.rest.response.StreamInfoResponse;
import vn.soltavel.app.data.remote.rest.response.StreamListResponse;
import vn.soltavel.app.data.remote.rest.response.StreamerEventsResponse;
import vn.soltavel.app.data.remote.rest.response.SupportedTagsResponse;
import vn.soltavel.app.data.remote.rest.response.ViewerListResponse;
import vn.soltavel.app.data.remote.rest.response.equipment.EquipmentDetailStatusResponse;
import vn.soltavel.app.data.remote.rest.response.equipment.EquipmentResponse;
import vn.soltavel.app.data.remote.rest.responsev2.GiftCategoriesResponse;
import vn.soltavel.app.data.remote.rest.responsev2.PlayCenterGameInfoResponse;
import vn.soltavel.app.data.remote.rest.responsev2.PlayCenterGameRankingInfoResponse;
import vn.soltavel.app.data.remote.rest.responsev2.PlayCenterGameRankingResponse;

public interface StreamService {
    /**
     * The page and limit arguments go out as the form fields page and count, with each number
     * written as its decimal string.
     */
    @FormUrlEncoded
    @POST("api_stream/get_viewer_list_v2")
    Observable<ViewerListResponse> fetchViewers(
        @Field("auth_key") String authKey,
        @Field("stream_id") int streamId,
        @Field("page") int page,
        @Field("count") int limit
    );

    @FormUrlEncoded
    @POST("api_stream/get_game")
    Observable<GamesDiscoverResponse> fetchGameDiscovers(
            @Field("auth_key") String authKey);

    /**
     * Filters the game stream list by package_game. The other fetchGameFeeds overload further down
     * posts to a different endpoint, with a type and coordinates instead.
     */
    @FormUrlEncoded
    @POST("api_stream/get_stream_game_list")
    Observable<StreamListResponse> fetchGameFeeds(
            @Field("auth_key") String authKey,
            @Field("page") int page,
            @Field("count") int count,
            @Field("package_game") String packageGame
    );

    /**
     * uid is a long here, while the room-level admin calls below take an int uid.
     */
    @FormUrlEncoded
    @POST("api_stream/mute_chat")
    Observable<MuteChatResponse> muteChat(
            @Field("auth_key") String authKey,
            @Field("uid") long uid
    );

    @FormUrlEncoded
    @POST("api_stream/unmute_chat")
    Observable<MuteChatResponse> unMuteChat(
            @Field("auth_key") String authKey,
            @Field("uid") long uid
    );


    /**
     * Short form of the delete call: only the key and the stream id are posted.
     */
    @FormUrlEncoded
    @POST("api_stream/delete")
    Observable<DeleteStreamResponse> deleteStream(
            @Field("auth_key") String authKey,
            @Field("stream_id") int streamID
    );

    /**
     * Same endpoint as the two-argument overload, but it also posts the three float levels and the
     * filter int. Floats are sent in their string form, so 0.5f becomes 0.5.
     */
    @FormUrlEncoded
    @POST("api_stream/delete")
    Observable<DeleteStreamResponse> deleteStream(
            @Field("auth_key") String authKey,
            @Field("stream_id") int streamID,
            @Field("beauty_level") float beautyLevel,
            @Field("bright_level") float brightLevel,
            @Field("tone_level") float toneLevel,
            @Field("filter") int filterTag
    );


    /**
     * The coordinates are Strings, posted under the keys longtitude and lattitude exactly as
     * spelled. Renaming a key changes what the server receives.
     */
    @FormUrlEncoded
    @POST("api_stream/get_stream_list")
    Observable<StreamListResponse> getStreamsByType(
            @Field("auth_key") String authKey,
            @Field("page") int page,
            @Field("count") int count,
            @Field("type") String type,
            @Field("longtitude") String longitude,
            @Field("lattitude") String latitude
    );

    @FormUrlEncoded
    @POST("api_stream/get_home")
    Observable<StreamListResponse> getHomeFeeds(
        @Field("auth_key") String authKey,
        @Field("page") int page,
        @Field("count") int count
    );

    /**
     * The type value is URL-encoded into the path, and every entry of map becomes a query
     * parameter. Retrofit throws IllegalArgumentException when the call is built if the map holds
     * a null key or value.
     */
    @GET("api_stream/get_stream_list/{type}")
    Observable<StreamListResponse> getStreamByPath(
        @Path("type") String type,
        @Header("Authorization") String authorization,
        @QueryMap Map<String,String> map
    );

    /**
     * The url argument replaces the base URL for this call, and page and count are appended as
     * query parameters. For example, page 2 and count 20 add page=2&count=20 after any query the
     * url already has.
     */
    @GET
    Observable<StreamListResponse> getStreamListByUrl(
        @Url String url,
        @Query("page") int page,
        @Query("count") int count
    );

    @FormUrlEncoded
    @POST("api_stream/get_stream_info")
    Observable<StreamInfoResponse> getStreamInfo(
            @Field("auth_key") String authKey,
            @Field("stream_id") int streamID
    );

    /**
     * Credentials go in the Authorization header rather than a form field. The value is sent
     * exactly as given, with no prefix added here.
     */
    @GET("api_play_center/content/")
    Observable<PlayCenterResponse> getPlayCenterList(
        @Header("Authorization") String authorization
    );

    @FormUrlEncoded
    @POST("api_reminder/get_list")
    Observable<StreamListResponse> getReminders(
            @Field("auth_key") String authKey,
            @Field("page") int page,
            @Field("count") int count
    );

    @FormUrlEncoded
    @POST("api_stream/join")
    Observable<JoinStreamResponse> joinStream(
            @Field("auth_key") String authKey,
            @Field("stream_id") int streamID
    );

    /**
     * Counterpart of joinStream for the same stream id. It yields the untyped Response rather than
     * a dedicated response class.
     */
    @FormUrlEncoded
    @POST("api_stream/leave")
    Observable<Response> leaveStream(
            @Field("auth_key") String authKey,
            @Field("stream_id") int streamId
    );

    @FormUrlEncoded
    @POST("api_stream/share_stream")
    Observable<Response> shareStream(
            @Field("auth_key") String authKey,
            @Field("stream_id") int streamId,
            @Field("social") String socialType
    );

    @FormUrlEncoded
    @POST("api_shop/get_gift_list")
    Observable<GiftItemListResponse> getGiftItems(
            @Field("auth_key") String authKey
    );

    /**
     * The leading slash makes this path resolve against the host root, dropping any path segment
     * of the base URL.
     */
    @GET("/v2/gift/category")
    Observable<GiftCategoriesResponse> getGiftCategories(
            @Header("Authorization") String authorization
    );

    /**
     * The form keys here are camelCase (toId, giftId), unlike the snake_case keys used elsewhere.
     * quantity is sent as given.
     */
    @FormUrlEncoded
    @POST("api_shop/send_gift")
    Observable<SendGiftResponse> sendGift(
            @Field("auth_key") String authKey,
            @Field("toId") int toUid,
            @Field("giftId") int giftId,
            @Field("quantity") int quantity
    );

    /**
     * Takes no parameters, so the request carries only the headers the client itself adds.
     */
    @GET("/v2/play-center/game-info")
    Observable<PlayCenterGameInfoResponse> getPlayCenterGameInfo();

    @GET("/v2/play-center/ranking-info")
    Observable<PlayCenterGameRankingInfoResponse> getPlayCenterGameRankingInfo();

    /**
     * All three values become query parameters. A null type is left out by Retrofit rather than
     * sent empty.
     */
    @GET("/v2/play-center/ranking")
    Observable<PlayCenterGameRankingResponse> getPlayCenterGameRanking(
            @Query("gameId") int id,
            @Query("limit") int limit,
            @Query("type") String type
    );

    @GET("event_api/get-all-event")
    Observable<StreamerEventsResponse> getStreamerEvents();

    /**
     * Fixed-field form of the create call. Every String field is posted, and any that is null is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("api_stream/create")
    Observable<CreateStreamResponse> createStream(
            @Field("auth_key") String auth_key,
            @Field("title") String title,
            @Field("longtitude") String longtitude,
            @Field("lattitude") String lattitude,
            @Field("city") String city,
            @Field("country") String country,
            @Field("package_game") String packagename,
            @Field("type") int type
    );

    /**
     * Map form of the create call: each entry becomes a form field, so the caller chooses the
     * keys. A null key or value makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("api_stream/create")
    Observable<CreateStreamResponse> createStream(
            @FieldMap Map<String, String> createStreamRequest
    );

    /**
     * Same create endpoint, plus two fields, share and access_token, that the other create
     * overloads never send.
     */
    @FormUrlEncoded
    @POST("api_stream/create")
    Observable<CreateStreamResponse> createStreamAndShare(
            @Field("auth_key") String auth_key,
            @Field("title") String title,
            @Field("longtitude") String longtitude,
            @Field("lattitude") String lattitude,
            @Field("city") String city,
            @Field("country") String country,
            @Field("package_game") String packagename,
            @Field("type") int type,
            @Field("share") String socialType,
            @Field("access_token") String accessToken
    );

    @FormUrlEncoded
    @POST("api_stream/get_supported_tags")
    Observable<SupportedTagsResponse> getSupportedTags(
            @Field("auth_key") String authKey
    );

    /**
     * The static header asks for responses no older than 1800 seconds, which is 30 minutes.
     */
    @Headers("Cache-Control: max-age=1800")
    @FormUrlEncoded
    @POST("api_app/get_home_banner")
    Observable<ListBannerResponse> getBanners(
            @Field("auth_key") String authKey
    );

    /**
     * Same 1800-second cache header as getBanners, but the full url is supplied by the caller and
     * overrides the base URL.
     */
    @Headers("Cache-Control: max-age=1800")
    @GET
    Observable<ListBannerResponse> getBannerByUrl(
          @Url String url
    );

    @FormUrlEncoded
    @POST("api_stream/discover")
    Observable<DiscoverResponse> getDiscovers(
            @Field("auth_key")String authKey,
            @Field("longtitude") String longtitude,
            @Field("lattitude") String latitude
    );

    @FormUrlEncoded
    @POST("api_stream/admin/set")
    Observable<Response> setAdmin(
            @Field("auth_key") String authKey,
            @Field("uid") int uid
    );

    @FormUrlEncoded
    @POST("api_stream/admin/remove")
    Observable<Response> removeAdmin(
            @Field("auth_key") String authKey,
            @Field("uid") int uid
    );

    /**
     * Parameterised with RoomRoleData, so the converter parses the payload into that type, unlike
     * the untyped Response of setAdmin and removeAdmin.
     */
    @FormUrlEncoded
    @POST("api_stream/admin/get_role")
    Observable<Response<RoomRoleData>> getRoleInRoom(
            @Field("auth_key") String authKey,
            @Field("stream_id") int streamId,
            @Field("target_uid") int targetId
    );

    /**
     * Mute, unmute and kick in a room all post the same three fields: uid, then stream_id.
     */
    @FormUrlEncoded
    @POST("api_stream/admin/mute")
    Observable<Response> muteUserInRoom(
            @Field("auth_key") String authKey,
            @Field("uid") int uid,
            @Field("stream_id") int streamId
    );

    @FormUrlEncoded
    @POST("api_stream/admin/unmute")
    Observable<Response> unmuteUserInRoom(
            @Field("auth_key") String authKey,
            @Field("uid") int uid,
            @Field("stream_id") int streamId
    );

    @FormUrlEncoded
    @POST("api_stream/admin/kick")
    Observable<Response> kickUserInRoom(
            @Field("auth_key") String authKey,
            @Field("uid") int uid,
            @Field("stream_id") int streamId
    );

    @FormUrlEncoded
    @POST("api_stream/admin/get_list")
    Observable<Response<RoomAdminsData>> getAdminsList(
            @Field("auth_key") String authKey
    );

    @FormUrlEncoded
    @POST("api_stream/check_mute_chat")
    Observable<MuteChatResponse> checkMuteChat(
            @Field("auth_key") String authKey,
            @Field("uid") int uid,
            @Field("stream_id") int streamId
    );

    @FormUrlEncoded
    @POST("api_shop/equipment")
    Observable<EquipmentResponse> fetchEquipment(
            @Field("auth_key") String authKey
    );

    @FormUrlEncoded
    @POST("api_shop/equipment/request")
    Observable<EquipmentDetailStatusResponse> buyEquipment(
            @Field("auth_key") String authKey,
            @Field("equipmentId") int equipmentId
    );

    /**
     * status is a boolean, posted as the text true or false.
     */
    @FormUrlEncoded
    @POST("api_shop/equipment/change_status")
    Observable<Response> changeStatusEquipment(
            @Field("auth_key") String authKey,
            @Field("equipmentId") int equipmentId,
            @Field("status") boolean status
    );

    /**
     * This overload of fetchGameFeeds posts to get_stream_list, not get_stream_game_list. The
     * boxed Double coordinates may be null, in which case Retrofit omits those fields.
     */
    @FormUrlEncoded
    @POST("api_stream/get_stream_list")
    Observable<StreamListResponse> fetchGameFeeds(
            @Field("auth_key") String authKey,
            @Field("page") int page,
            @Field("count") int count,
            @Field("type") String type,
            @Field("longtitude") Double longitude,
            @Field("lattitude") Double latitude
    );

    @GET("api_livehouse_schedule/schedule")
    Observable<ShowtimeTimeLineResponse> fetchShowtimeSchedules(
        @Header("Authorization") String authorization
    );

    /**
     * Posts the scanned token together with an action and a title. The reply is parsed into
     * QRScanData.
     */
    @FormUrlEncoded
    @POST("api_cross_login/qr/scan-stream")
    Observable<Response<QRScanData>> sendPcConnectorToken(
            @Field("auth_key") String authKey,
            @Field("token") String token,
            @Field("action") String action,
            @Field("title") String title
    );
}
