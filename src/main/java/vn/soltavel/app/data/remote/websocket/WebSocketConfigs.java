/*
 * Turns a ConfigsData and an auth key into fixed websocket settings: the first comm server URL,
 * retry count, retry timeout and ping time. equals compares all five values, letting callers check
 * whether settings changed, and wsUrl builds the connection URL from them, stamped with the
 * current time on each call.
 */
package vn.soltavel.app.data.remote.websocket;

import android.text.TextUtils;

import vn.soltavel.app.BuildConfig;
import vn.soltavel.app.data.model.ConfigsData;

public final class WebSocketConfigs {

    private final String authKey;

    private final String serverUrl;

    private final int retryCount;

    private final int retryTime;

    private final int pingTime;

    public WebSocketConfigs(ConfigsData config, String authKey) {
        this.authKey = authKey;
        // Only the first comm server is kept, so the list must hold at least one entry.
        serverUrl = config.getCommServer().get(0);
        retryCount = config.getCommServerRetries();
        retryTime = config.getCommServerRetryTimeout();
        pingTime = config.getCommServerPingTime();
    }

    public static WebSocketConfigs from(ConfigsData config, String authKey) {
        return new WebSocketConfigs(config, authKey);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof WebSocketConfigs) {
            final WebSocketConfigs that = (WebSocketConfigs) obj;

            // TextUtils.equals treats two null strings as equal, so a null auth key on both sides
            // still matches.
            return TextUtils.equals(authKey, that.authKey)
                    && TextUtils.equals(serverUrl, that.serverUrl)
                    && retryCount == that.retryCount
                    && pingTime == that.pingTime
                    && retryTime == that.retryTime;
        }
        return false;
    }

    public int getPingTime() {
        return pingTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getRetryTime() {
        return retryTime;
    }

    public String wsUrl() {
        return serverUrl + "?auth_key=" + authKey + "&ts=" + System.currentTimeMillis() + "&platform=1&appversion=" + BuildConfig.VERSION_NAME;
    }
}
