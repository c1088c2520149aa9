package vn.soltavel.app.data.remote.rest;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the parameters the server expects on every call: the device id and name, the platform
 * (1, Android) and the app version, as query parameters of the request URL.
 */
public class DefaultParamsInterceptor implements Interceptor {

    private final String deviceId;

    private final String deviceName;

    private final String appVersion;

    public DefaultParamsInterceptor(String deviceId, String deviceName, String appVersion) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.appVersion = appVersion;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder()
                .addQueryParameter("platform", "1")
                .addQueryParameter("appversion", appVersion);
        if (deviceId != null) {
            url.addQueryParameter("device_id", deviceId);
        }
        if (deviceName != null) {
            url.addQueryParameter("device_name", deviceName);
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
