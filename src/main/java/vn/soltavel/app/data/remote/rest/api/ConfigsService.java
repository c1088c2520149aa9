/*
 * Declares the configuration endpoints on the main base URL. Each call returns an Observable, and
 * with the RxJava call adapter the request is sent only when the Observable is subscribed.
 * Form-annotated posts send their fields url-encoded in the request body. The badge endpoint
 * instead carries authorization and language as per-call headers.
 */
package vn.soltavel.app.data.remote.rest.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

import vn.soltavel.app.data.model.BadgeInfoData;
import vn.soltavel.app.data.model.ProfileDecorators;
import vn.soltavel.app.data.remote.rest.response.ConfigsResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.data.remote.rest.responsev2.PersonalizeItemsResponse;

public interface ConfigsService {
    @GET("api_app/badge_config_webp")
    Observable<Response<ProfileDecorators>> getBadgesConfig();

    @GET("api_badge/badge/")
    Observable<Response<BadgeInfoData>> getBadgesInfo(@Header("Authorization") String auth, @Header("Accept-Language") String lang);

    @FormUrlEncoded
    @POST("api_app/get_config")
    Observable<ConfigsResponse> getClientConfig(@Field("auth_key") String authKey, @Field("appversion") String appVersion, @Field("platform") String platform, @Field("devid") String devid);

    @FormUrlEncoded
    @POST("api_app/init")
    Observable<ConfigsResponse> getConfigs(@Field("appversion") String appVersion, @Field("platform") String platform, @Field("devid") String devid);

    /**
     * The leading slash makes this path resolve from the server root rather than under the base
     * URL's path.
     */
    @GET("/v2/personalize")
    Observable<PersonalizeItemsResponse> getPersonalizeItemss();

    @GET("api_app/vip_config_webp")
    Observable<Response<ProfileDecorators>> getVipResourcesConfig();
}
