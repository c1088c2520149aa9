/*
 * Declares the Retrofit bindings for the app's user-facing HTTP API: sign-in and sign-out, friends
 * and followers, notification settings, rankings, in-app diamond orders, check-in, profile edits,
 * cosmetic equipment and loot boxes. Retrofit generates the implementation at runtime, turning
 * each method's annotations and arguments into one request and its JSON reply into the declared
 * response type. Most methods return an RxJava 1 Observable that sends the request only on
 * subscription, and a few return a Call that the caller executes or enqueues. The older api_*
 * routes carry the session as an auth_key form field or query parameter, while the v2 and loot-box
 * routes send an Authorization header instead.
 */
package vn.soltavel.app.data.remote.rest.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import vn.soltavel.app.data.model.ChatChannelMetaData;
import vn.soltavel.app.data.model.CheckInGiftDetailData;
import vn.soltavel.app.data.model.LevelDetailData;
import vn.soltavel.app.data.model.QRScanData;
import vn.soltavel.app.data.model.TotalFriendRequestData;
import vn.soltavel.app.data.model.UpdateProfileData;
import vn.soltavel.app.data.model.UploadAvatarData;
import vn.soltavel.app.data.model.lootbox.BoxKeyItemData;
import vn.soltavel.app.data.model.lootbox.BoxKeyUpgradeData;
import vn.soltavel.app.data.model.lootbox.LootBoxDetail;
import vn.soltavel.app.data.model.lootbox.LootBoxItemData;
import vn.soltavel.app.data.model.lootbox.LootBoxRewardDetail;
import vn.soltavel.app.data.remote.rest.request.EquippingPersonalizedItemRequest;
import vn.soltavel.app.data.remote.rest.response.BuyVipResponse;
import vn.soltavel.app.data.remote.rest.response.CheckInHistoryResponse;
import vn.soltavel.app.data.remote.rest.response.CheckInResponse;
import vn.soltavel.app.data.remote.rest.response.CheckInStatusResponse;
import vn.soltavel.app.data.remote.rest.response.DailyMissionResponse;
import vn.soltavel.app.data.remote.rest.response.DiamondResponse;
import vn.soltavel.app.data.remote.rest.response.GainMissionResponse;
import vn.soltavel.app.data.remote.rest.response.ListFacebookFriendsResponse;
import vn.soltavel.app.data.remote.rest.response.ListNotificationResponse;
import vn.soltavel.app.data.remote.rest.response.ListSimpleProfilesResponse;
import vn.soltavel.app.data.remote.rest.response.ListTopFansResponse;
import vn.soltavel.app.data.remote.rest.response.LoginResponse;
import vn.soltavel.app.data.remote.rest.response.OrderDiamondResponse;
import vn.soltavel.app.data.remote.rest.response.ProfileResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.data.remote.rest.response.TopRankResponse;
import vn.soltavel.app.data.remote.rest.response.ValidateDiamondResponse;
import vn.soltavel.app.data.remote.rest.responsev2.InventoryItemListResponse;
import vn.soltavel.app.data.remote.rest.responsev2.LootBoxInventoryResponse;
import vn.soltavel.app.data.remote.rest.responsev2.ReceivedLootBoxRewardResponse;
import vn.soltavel.app.data.remote.rest.responsev2.ResponseV2;
import vn.soltavel.app.data.remote.rest.responsev2.TopRankingResponse;
import vn.soltavel.app.data.remote.rest.responsev2.UserAvatarBorderResponse;
import vn.soltavel.app.data.remote.rest.responsev2.UserBadgesResponse;
import vn.soltavel.app.data.remote.rest.responsev2.UserChatBackgroundResponse;
import vn.soltavel.app.data.remote.rest.responsev2.UserEquipmentResponse;
import vn.soltavel.app.data.remote.rest.responsev2.UserEquippingCategoryResponse;
import vn.soltavel.app.data.remote.rest.responsev2.UserHonorResponse;
import vn.soltavel.app.data.remote.rest.responsev2.UserProfileExtraInfoResponse;
import vn.soltavel.app.data.remote.rest.responsev2.UserProfileResponse;

/**
 * Holds no state, so calls are independent of one another. Retrofit resolves a path with a leading
 * slash against the host root of the base URL, dropping any path the base URL has, while a path
 * without one is appended to the base URL's own path. Both forms appear below, so moving the base
 * URL can affect them differently.
 */
public interface UserService {
    @FormUrlEncoded
    @POST("api_passport/login/by_facebook")
    Observable<LoginResponse> loginFacebook(@Field("access_token") String accessToken,
                                       @Field("country_code") Integer countryCode,
                                       @Field("phone") String phone,
                                       @Field("os_version") String osVersion,
                                       @Field("appsflyerId") String appsflyerId);

    /**
     * Takes the same five form fields as the Facebook sign-in and returns the same LoginResponse
     * type; only the path differs.
     */
    @FormUrlEncoded
    @POST("api_passport/login/by_google")
    Observable<LoginResponse> loginGoogle(@Field("access_token") String accessToken,
                                     @Field("country_code") Integer countryCode,
                                     @Field("phone") String phone,
                                     @Field("os_version") String osVersion,
                                     @Field("appsflyerId") String appsflyerId);

    /**
     * The same shape again for the Zalo route, so any new sign-in field has to be added to all
     * three methods to stay consistent.
     */
    @FormUrlEncoded
    @POST("api_passport/login/by_zalo")
    Observable<LoginResponse> loginZalo(@Field("access_token") String accessToken,
                                     @Field("country_code") Integer countryCode,
                                     @Field("phone") String phone,
                                     @Field("os_version") String osVersion,
                                     @Field("appsflyerId") String appsflyerId);

    /**
     * userId is a long here, so it is written in full decimal form with no int narrowing.
     */
    @FormUrlEncoded
    @POST("api_passport/logout/by_userid")
    Observable<Response> logout(@Field("auth_key") String authKey, @Field("user_id") long userId);

    /**
     * reportId comes before auth_key in the parameter list, but form order does not matter to the
     * server's field lookup.
     */
    @FormUrlEncoded
    @POST("api_app/report")
    Observable<Response> reportUser(@Field("reportId") long reportId, @Field("auth_key") String authKey);

    /**
     * This method and unfriend take the user id as an int, while the accept and deny methods take
     * a long; callers holding a long id must narrow it before calling these two.
     */
    @FormUrlEncoded
    @POST("api_friend/send_friend_request")
    Observable<Response> sendFriendRequest(@Field("auth_key") String authKey, @Field("user_id") int userId);

    /**
     * Accepting and denying share the same two fields, auth_key and user_id, and differ only in
     * path.
     */
    @FormUrlEncoded
    @POST("api_friend/accept_friend_request")
    Observable<Response> acceptFriendRequest(@Field("auth_key") String authKey, @Field("user_id") long userId);

    @FormUrlEncoded
    @POST("api_friend/deny_friend_request")
    Observable<Response> deleteFriendRequest(@Field("auth_key") String authKey, @Field("user_id") long userId);

    /**
     * Like sendFriendRequest, the target user id is an int.
     */
    @FormUrlEncoded
    @POST("api_friend/unfriend")
    Observable<Response> unfriend(@Field("auth_key") String authKey, @Field("user_id") int userId);

    /**
     * Follows one user, identified by fid; unfollow below uses the same fields on a sibling path.
     */
    @FormUrlEncoded
    @POST("api_follower/follow")
    Observable<Response> follow(@Field("fid") long fid, @Field("auth_key") String authKey);

    /**
     * fids is one pre-joined string rather than a list, so the caller builds whatever separator
     * format the server expects. The path is spelled as shown.
     */
    @FormUrlEncoded
    @POST("api_follower/mulifollow")
    Observable<Response> multiFollow(@Field("auth_key") String authKey, @Field("fids") String fids);

    @FormUrlEncoded
    @POST("api_follower/unfollow")
    Observable<Response> unfollow(@Field("fid") long fid, @Field("auth_key") String authKey);

    /**
     * fromUid is a boxed Integer, so passing null drops from_uid from the form entirely instead of
     * sending zero.
     */
    @FormUrlEncoded
    @POST("api_notification/mute")
    Observable<Response> mute(@Field("auth_key") String authKey, @Field("from_uid") Integer fromUid);

    @FormUrlEncoded
    @POST("api_notification/unmute")
    Observable<Response> unmute(@Field("auth_key") String authKey, @Field("from_uid") Integer fromUid);

    /**
     * Unlike mute and unmute, fromUid is a primitive int here and is therefore always sent.
     */
    @FormUrlEncoded
    @POST("api_notification/private_chat/block")
    Observable<Response> blockPrivateChat(@Field("auth_key") String authKey, @Field("from_uid") int fromUid);

    @FormUrlEncoded
    @POST("api_notification/private_chat/unblock")
    Observable<Response> unblockPrivateChat(@Field("auth_key") String authKey, @Field("from_uid") int fromUid);

    @POST("api_shop/buy_vip")
    Observable<BuyVipResponse> buyVip(@Query("auth_key") String authKey, @Query("vip_id") int vip_id);

    /**
     * Claims the reward for one daily mission, identified by mission_id.
     */
    @FormUrlEncoded
    @POST("api_gami/daily_mission/gain")
    Observable<GainMissionResponse> gainMissionReward(@Field("auth_key") String authKey,
                                                  @Field("mission_id") int mission_id);
    /**
     * A GET, so auth_key rides in the query string of the URL.
     */
    @GET("api_gami/daily_mission/get")
    Observable<DailyMissionResponse> getDailyMissionsList(@Query("auth_key") String authKey);

    /**
     * from and count select a window of the list; daily and monthly are written as the strings
     * true or false. The path starts with a slash and so resolves from the host root.
     */
    @FormUrlEncoded
    @POST("/api_gami/get_top_fan")
    Observable<ListTopFansResponse> getTopFansList(@Field("auth_key") String authKey,
                                                @Field("uid") long uid,
                                                @Field("from") int from,
                                                @Field("count") int count,
                                                @Field("daily") boolean daily,
                                                @Field("monthly") boolean monthly);

    /**
     * Takes only the session key, with no type parameter, unlike the by-spend, by-carrots,
     * by-viewers and by-new-fans variants that follow.
     */
    @FormUrlEncoded
    @POST("api_gami/get_toprank")
    Observable<TopRankResponse> getTopRank(@Field("auth_key") String authKey);

    /**
     * The leading slash sends this one to the host root, while its three sibling ranking routes
     * are resolved relative to the base URL path.
     */
    @FormUrlEncoded
    @POST("/api_gami/get_toprank_by_spend")
    Observable<TopRankResponse> getTopRankBySpend(@Field("auth_key") String authKey,
                                             @Field("type") String type);

    @FormUrlEncoded
    @POST("api_gami/get_toprank_by_carrots")
    Observable<TopRankResponse> getTopRankStars(@Field("auth_key") String authKey,
                                             @Field("type") String type);

    @FormUrlEncoded
    @POST("api_gami/get_toprank_by_viewers")
    Observable<TopRankResponse> getTopRankViewers(@Field("auth_key") String authKey,
                                             @Field("type") String type);

    @FormUrlEncoded
    @POST("api_gami/get_toprank_by_new_fans")
    Observable<TopRankResponse> getTopRankNewFans(@Field("auth_key") String authKey,
                                           @Field("type") String type);

    /**
     * Opens a diamond purchase order. price is sent as a string exactly as the caller formats it,
     * with no number conversion on the client.
     */
    @FormUrlEncoded
    @POST("api_request/request/create")
    Observable<OrderDiamondResponse> createOrderDiamond(@Field("auth_key") String authKey
            , @Field("item_id") String item_id
            , @Field("price") String price
            , @Field("currency") String currency);

    /**
     * Hits the same endpoint with the same fields as createOrderDiamond but returns a Call, for
     * code that needs a blocking execute() or its own enqueue and cancel handling outside Rx.
     */
    @FormUrlEncoded
    @POST("api_request/request/create")
    Call<OrderDiamondResponse> callCreateOrderDiamond(@Field("auth_key") String authKey
            , @Field("item_id") String item_id
            , @Field("price") String price
            , @Field("currency") String currency);

    /**
     * Sends an order id with its sign and receipt_data strings for checking on the server; all
     * three go through as opaque strings.
     */
    @FormUrlEncoded
    @POST("api_request/request/validate")
    Observable<ValidateDiamondResponse> validateDiamond(@Field("auth_key") String authKey
            , @Field("order_id") String order_id
            , @Field("sign") String sign
            , @Field("receipt_data") String receipt_data);

    /**
     * The Call twin of validateDiamond, on the same path with the same fields.
     */
    @FormUrlEncoded
    @POST("api_request/request/validate")
    Call<ValidateDiamondResponse> callValidateDiamond(@Field("auth_key") String authKey
            , @Field("order_id") String order_id
            , @Field("sign") String sign
            , @Field("receipt_data") String receipt_data);

    /**
     * Pages through the accounts that uid follows, using page and count; getFanList below takes
     * identical fields on the follower path.
     */
    @FormUrlEncoded
    @POST("api_follower/get_following_list")
    Observable<ListSimpleProfilesResponse> getFollowingList(@Field("auth_key") String authKey
            , @Field("uid") long uid
            , @Field("page") int page
            , @Field("count") int count);

    @FormUrlEncoded
    @POST("api_follower/get_follower_list")
    Observable<ListSimpleProfilesResponse> getFanList(@Field("auth_key") String authKey
            , @Field("uid") long uid
            , @Field("page") int page
            , @Field("count") int count);

    /**
     * The same paging fields as the follower lists, but the target account is sent as user_id
     * rather than uid and comes last.
     */
    @FormUrlEncoded
    @POST("api_friend/get_friends")
    Observable<ListSimpleProfilesResponse> getFriendList(@Field("auth_key") String authKey
            , @Field("page") int page
            , @Field("count") int count
            , @Field("user_id") long userId);

    /**
     * Lists pending friend requests for the session's own account, so no user id is sent.
     */
    @FormUrlEncoded
    @POST("api_friend/get_friend_request")
    Observable<ListSimpleProfilesResponse> fetchFriendRequests(@Field("auth_key") String authKey
            , @Field("page") int page
            , @Field("count") int count);

    /**
     * Posts coordinates as strings; note that the longitude parameter lng goes out under the form
     * name long.
     */
    @FormUrlEncoded
    @POST("api_cdn")
    Observable<Response> postLocation(@Field("auth_key") String authKey
            , @Field("lat") String lat
            , @Field("long") String lng
            , @Field("city") String city
            , @Field("country") String country);

    /**
     * Performs the day's check-in. The status, history and gift-info routes below each read state
     * with just the session key.
     */
    @FormUrlEncoded
    @POST("api_attendance/checkin")
    Observable<CheckInResponse> checkin(@Field("auth_key") String authKey);

    @FormUrlEncoded
    @POST("api_attendance/check")
    Observable<CheckInStatusResponse> fetchCheckInStatus(@Field("auth_key") String authKey);

    @FormUrlEncoded
    @POST("api_attendance/history")
    Observable<CheckInHistoryResponse> fetchCheckInHistory(@Field("auth_key") String authKey);

    /**
     * Searches by name with q; this method pages with size, where the friend and follower lists
     * use count.
     */
    @FormUrlEncoded
    @POST("api_search/search/by_name")
    Observable<ListSimpleProfilesResponse> search(@Field("auth_key") String authKey
            , @Field("q") String q
            , @Field("page") int page
            , @Field("size") int size);

    @FormUrlEncoded
    @POST("api_search/search/feature")
    Observable<ListSimpleProfilesResponse> listTopStar(@Field("auth_key") String authKey);

    @FormUrlEncoded
    @POST("api_notification/get_settings")
    Observable<ListNotificationResponse> getSetting(@Field("auth_key") String authKey);

    /**
     * The Call twin, callGetListPurchaseItem, shares this path for callers that avoid Observables.
     */
    @FormUrlEncoded
    @POST("api_shop/inapp_purchase_item_list")
    Observable<DiamondResponse> getListPurchaseItem(@Field("auth_key") String authKey);

    @FormUrlEncoded
    @POST("api_shop/inapp_purchase_item_list")
    Call<DiamondResponse> callGetListPurchaseItem(@Field("auth_key") String authKey);

    /**
     * user_id is an int here, unlike the long ids used by the follower lists.
     */
    @FormUrlEncoded
    @POST("api_passport/profile/get_full")
    Observable<ProfileResponse> getProfile(@Field("auth_key") String authKey
            , @Field("user_id") int userId);

    /**
     * Reports the outcome of a QR scan with its token and action; the name parameter is sent under
     * the form key title.
     */
    @FormUrlEncoded
    @POST("api_cross_login/qr/scan")
    Observable<Response<QRScanData>> sendScanResult(@Field("auth_key") String authKey
            , @Field("token") String token
            , @Field("action") String action
            , @Field("title") String name);

    /**
     * Returns the generic Response wrapper parameterised with the count data, rather than a
     * dedicated response class.
     */
    @FormUrlEncoded
    @POST("api_friend/get_total_friend_request")
    Observable<Response<TotalFriendRequestData>> getTotalFriendRequest(@Field("auth_key") String authKey);

    @FormUrlEncoded
    @POST("api_app/feedback")
    Observable<Response> feedback(@Field("auth_key") String authKey
            , @Field("content") String feedback);

    /**
     * Fetches chat channel metadata for the conversation with user_id.
     */
    @FormUrlEncoded
    @POST("api_chat/channel")
    Observable<Response<ChatChannelMetaData>> fetchChannelMetaData(@Field("auth_key") String authKey,
                                                              @Field("user_id") int user_id);

    @FormUrlEncoded
    @POST("api_gami/get_level")
    Observable<Response<LevelDetailData>> getLevel(@Field("auth_key") String authKey,
                                              @Field("uid") int user_id);

    @FormUrlEncoded
    @POST("api_passport/profile/update_std")
    Observable<Response<UpdateProfileData>> updateStandardProfileInfo(@FieldMap Map<String, String> headers);

    /**
     * Same map rules as updateStandardProfileInfo, but the reply is the untyped Response.
     */
    @FormUrlEncoded
    @POST("api_passport/profile/update_extra")
    Observable<Response> updateExtraProfileInfo(@FieldMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("api_attendance/gift_info")
    Observable<Response<CheckInGiftDetailData>> fetchCheckInGiftDetails(@Field("auth_key") String authKey);

    /**
     * Registers a push token under the session; removeFcmToken sends only auth_key, so it has no
     * token to name and acts on the session alone.
     */
    @FormUrlEncoded
    @POST("api_notification/put_token")
    Observable<Response> pushFcmToken(@Field("auth_key") String authKey, @Field("token") String fcmToken);

    @FormUrlEncoded
    @POST("api_notification/remove_token")
    Observable<Response> removeFcmToken(@Field("auth_key") String authKey);

    /**
     * Sends both the social access token and the app session key so the server can match friends.
     */
    @FormUrlEncoded
    @POST("api_passport/friend/by_facebook")
    Observable<ListFacebookFriendsResponse> findFacebookFriend(@Field("access_token") String accessToken, @Field("auth_key") String authKey);

    /**
     * Multipart request: auth_key is a named text part built by the caller as a RequestBody, and
     * avatarFile is a prebuilt MultipartBody.Part that must carry its own Content-Disposition name
     * and filename.
     */
    @Multipart
    @POST("api_photo/upload/avatar")
    Observable<Response<UploadAvatarData>> changeAvatar(@Part("auth_key") RequestBody authKey,
                                                @Part MultipartBody.Part avatarFile);

    /**
     * Every text field, including auth_key, must be wrapped by the caller as a RequestBody; image
     * is a self-describing part like the avatar upload.
     */
    @Multipart
    @POST("api_photo/ban_stream")
    Observable<Response> banStreamer(@Part("auth_key") RequestBody authKey,
                              @Part("stream_id") RequestBody streamId,
                              @Part("rule") RequestBody rule,
                              @Part("strategy") RequestBody strategy,
                              @Part("desc") RequestBody desc,
                              @Part MultipartBody.Part image);

    /**
     * The first v2 route: the session travels in the Authorization header, and Retrofit omits the
     * header when the value is null.
     */
    @GET("/v2/ranking")
    Observable<TopRankingResponse> getTopRanking(@Header("Authorization") String authorization);

    /**
     * No leading slash, so unlike the neighbouring v2 routes this path is appended to the base
     * URL's own path.
     */
    @GET("v2/user-inventory")
    Observable<InventoryItemListResponse> getUserInventory(@Header("Authorization") String authorization,
                                                    @Query("user_id") int userId);

    /**
     * Each cosmetic category below follows the same pattern: a GET lists the user's items, and a
     * PUT to the same path sends an EquippingPersonalizedItemRequest serialized as the JSON body,
     * returning the generic ResponseV2.
     */
    @GET("/v2/personalize/user-equipment")
    Observable<UserEquipmentResponse> getUserEquipments(@Header("Authorization") String authorization);

    @PUT("/v2/personalize/user-equipment")
    Observable<ResponseV2> equipUserEquipments(@Header("Authorization") String authorization,
                                        @Body EquippingPersonalizedItemRequest request);

    /**
     * Badges are the one category whose GET names the target user, via the userId query parameter,
     * so other users' badges can be read.
     */
    @GET("/v2/personalize/user-badge")
    Observable<UserBadgesResponse> getUserBadges(@Header("Authorization") String authorization,
                                          @Query("userId") int userId);

    @PUT("/v2/personalize/user-badge")
    Observable<ResponseV2> equipUserBadges(@Header("Authorization") String authorization,
                                    @Body EquippingPersonalizedItemRequest request);

    /**
     * Avatar border, honor icon and chat background reads carry only the header, so they return
     * the caller's own items.
     */
    @GET("/v2/personalize/user-avatar-border")
    Observable<UserAvatarBorderResponse> getUserAvatarBorders(@Header("Authorization") String authorization);

    @PUT("/v2/personalize/user-avatar-border")
    Observable<ResponseV2> equipUserAvatarBorders(@Header("Authorization") String authorization,
                                           @Body EquippingPersonalizedItemRequest request);

    @GET("/v2/personalize/user-profile-honor-icon")
    Observable<UserHonorResponse> getUserProfileHonorIcons(@Header("Authorization") String authorization);

    @PUT("/v2/personalize/user-profile-honor-icon")
    Observable<ResponseV2> equipUserProfileHonorIcons(@Header("Authorization") String authorization,
                                               @Body EquippingPersonalizedItemRequest request);

    @GET("/v2/personalize/user-live-honor-icon")
    Observable<UserHonorResponse> getUserLiveHonorIcons(@Header("Authorization") String authorization);

    @PUT("/v2/personalize/user-live-honor-icon")
    Observable<ResponseV2> equipUserLiveHonorIcons(@Header("Authorization") String authorization,
                                            @Body EquippingPersonalizedItemRequest request);

    @GET("/v2/personalize/user-chat-background")
    Observable<UserChatBackgroundResponse> getUserChatBackgrounds(@Header("Authorization") String authorization);

    @PUT("/v2/personalize/user-chat-background")
    Observable<ResponseV2> equipUserChatBackgrounds(@Header("Authorization") String authorization,
                                             @Body EquippingPersonalizedItemRequest request);

    /**
     * Reports what is currently equipped per category, the counterpart of the PUT calls above.
     */
    @GET("/v2/personalize/user-equipping-item")
    Observable<UserEquippingCategoryResponse> getUserEquippingCategory(@Header("Authorization") String authorization);

    /**
     * Pages the caller's loot boxes with limit and page as query parameters; the list is wrapped
     * in the generic Response.
     */
    @GET("loot-box/user-loot-box/current-user")
    Observable<Response<List<LootBoxItemData>>> getUserLootBoxByCurrentUser(@Header("Authorization") String authorization,
                                                                     @Query("limit") int limit,
                                                                     @Query("page") int page);

    @GET("loot-box/user-box-key/current-user")
    Observable<Response<List<BoxKeyItemData>>> getUserBoxKeyByCurrentUser(@Header("Authorization") String authorization);

    /**
     * The box id replaces {id} in the path, URL-encoded by Retrofit, and the header carries the
     * session.
     */
    @GET("v2/gami/user-lootbox/info/{id}")
    Observable<LootBoxInventoryResponse> getUserLootBoxInventory(@Path("id") int userLootBoxId,
                                                          @Header("Authorization") String authorization);

    /**
     * This form call mixes a header and a body field: the Authorization header plus boxId in the
     * form.
     */
    @FormUrlEncoded
    @POST("v2/gami/user-lootbox/open")
    Observable<ReceivedLootBoxRewardResponse> openLootBoxInventory(@Header("Authorization") String authorization,
                                                            @Field("boxId") int boxId);

    /**
     * Sends no Authorization header, so box details are requested without a session.
     */
    @GET("loot-box/box/{id}")
    Observable<Response<LootBoxDetail>> getLootBox(@Path("id") int lootBoxId);

    /**
     * Upgrades the key identified by keyId, with upCount sent as the form field count.
     */
    @FormUrlEncoded
    @POST("loot-box/user-box-key/up-key")
    Observable<Response<BoxKeyUpgradeData>> upBoxKey(@Header("Authorization") String authorization,
                                              @Field("keyId") int keyId,
                                              @Field("count") int upCount);

    /**
     * Opening is tied to a streamer: both streamerId and userLootBoxId go into the form.
     */
    @FormUrlEncoded
    @POST("loot-box/user-loot-box/open-loot-box")
    Observable<Response<LootBoxRewardDetail>> openLootBox(@Header("Authorization") String authorization,
                                                   @Field("streamerId") int streamerId,
                                                   @Field("userLootBoxId") int lootBoxId);

    /**
     * Returns a bare Integer inside the Response wrapper, scoped to the given streamerId.
     */
    @GET("loot-box/user-loot-box/lucky-point")
    Observable<Response<Integer>> getLuckyPointByCurrentUser(@Header("Authorization") String authorization,
                                                      @Query("streamerId") int streamerId);

    @GET("/v2/user/{uid}")
    Observable<UserProfileResponse> getUserProfileV2(@Path("uid") int userId, @Query("fields[]") List<String> fields);

    /**
     * The same repeated fields[] expansion, but this route also sends the session header and
     * passes the target user as a query parameter instead of in the path.
     */
    @GET("/v2/user-info/extra")
    Observable<UserProfileExtraInfoResponse> getUserInfoExtra(@Header("Authorization") String authorization,
                                                       @Query("userId") int userId,
                                                       @Query("fields[]") List<String> fields);
}
