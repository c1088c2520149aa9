/*
 * Maps the server's JSON configuration onto fields through @SerializedName, with nested typed
 * sections for encoder settings, greetings, system messages, gifts, short video, customer service,
 * the first-purchase offer and home tabs. One shared Gson instance both writes the object in
 * toString and reads it back in fromJson, so a stored copy round-trips through the same key names.
 * getDefaultConfigsData supplies socket timings and encoder defaults before any server copy
 * exists. The h264 and short-video getters fall back to defaults when the JSON lacks those
 * sections, while every other section getter can return null.
 */
package vn.soltavel.app.data.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The app configuration the server hands out at start: update state, the streaming and socket
 * servers, share links, encoder settings, the texts shown in streams and the home tabs added after
 * the fixed ones. It is kept in the preferences as the JSON of toString() and read back with
 * fromJson.
 */
public class ConfigsData {

    /**
     * updateApp values: nothing to update, an optional update, an update the app cannot run
     * without.
     */
    public static final int UPDATE_NONE = 0;
    public static final int UPDATE_OPTIONAL = 1;
    public static final int UPDATE_FORCE = 2;

    /**
     * Gson instances are thread-safe and reusable, so one static instance serves every parse and
     * every serialization; being static, it is not itself serialized.
     */
    private static final Gson GSON = new Gson();

    /**
     * A missing key leaves the default 0, which reads as UPDATE_NONE.
     */
    @SerializedName("updateApp")
    private int updateApp;

    @SerializedName("streamingServer")
    private String streamingServer;

    /**
     * Null when the JSON lacks the key, unlike the default configuration, which sets an empty
     * list.
     */
    @SerializedName("commServer")
    private List<String> commServer;

    @SerializedName("commServerRetries")
    private int commServerRetries;

    @SerializedName("commServerRetryTimeout")
    private int commServerRetryTimeout;

    @SerializedName("commServerPingTime")
    private int commServerPingTime;

    @SerializedName("shareStreamUrl")
    private String shareStreamUrl;

    @SerializedName("shareVideoUrl")
    private String shareVideoUrl;

    @SerializedName("liveStreamStatUrl")
    private String liveStreamStatUrl;

    @SerializedName("userBadgeUrl")
    private String userBadgeUrl;

    @SerializedName("buyVipUrl")
    private String buyVipUrl;

    @SerializedName("isAdmin")
    private boolean isAdmin;

    @SerializedName("admin")
    private Admin admin;

    @SerializedName("paymentDisable")
    private boolean paymentDisable;

    @SerializedName("theme")
    private int theme;

    @SerializedName("h264")
    private H264 h264;

    @SerializedName("greetings")
    private List<Greeting> greetings;

    @SerializedName("systemMessages")
    private SystemMessages systemMessages;

    @SerializedName("defaultGiftSuggestion")
    private DefaultGiftSuggestionConfig defaultGiftSuggestionConfig;

    @SerializedName("entertainmentChannel")
    private EntertainmentChannel entertainmentChannel;

    @SerializedName("shortVideo")
    private ShortVideoConfiguration shortVideoConfiguration;

    @SerializedName("customerService")
    private CustomerService customerService;

    @SerializedName("firstPrize")
    private FirstPrizeInfo firstPrize;

    @SerializedName("homeTabs")
    private HomeTabs homeTabs;

    /**
     * The configuration used until the server's has been loaded: no update, no servers, the
     * default encoder settings and socket timings.
     */
    public static ConfigsData getDefaultConfigsData() {
        // Only the fields below are set; every other string, flag and section stays null, false or
        // zero, so getStreamingServer, for example, returns null until a server copy replaces this
        // object.
        ConfigsData data = new ConfigsData();
        data.updateApp = UPDATE_NONE;
        data.commServer = new ArrayList<>();
        data.commServerRetries = 5;
        data.commServerRetryTimeout = 3;
        data.commServerPingTime = 30;
        data.h264 = H264.getDefault();
        data.shortVideoConfiguration = ShortVideoConfiguration.getDefault();
        return data;
    }

    /**
     * Null for an empty or malformed text.
     */
    public static ConfigsData fromJson(String json) {
        try {
            // Gson returns null for a null or empty text instead of throwing, and a malformed text
            // throws a subclass of JsonParseException caught here, so callers must check for null
            // in both cases.
            return GSON.fromJson(json, ConfigsData.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The three checks exclude one another; a value other than 0, 1 or 2 makes all three false.
     */
    public boolean hasNoUpdateApp() {
        return updateApp == UPDATE_NONE;
    }

    public boolean isNeedUpdateApp() {
        return updateApp == UPDATE_OPTIONAL;
    }

    public boolean isForceUpdateApp() {
        return updateApp == UPDATE_FORCE;
    }

    public String getStreamingServer() {
        return streamingServer;
    }

    public List<String> getCommServer() {
        return commServer;
    }

    public int getCommServerRetries() {
        return commServerRetries;
    }

    public int getCommServerRetryTimeout() {
        return commServerRetryTimeout;
    }

    public int getCommServerPingTime() {
        return commServerPingTime;
    }

    public String getShareStreamUrl() {
        return shareStreamUrl;
    }

    public String getShareVideoUrl() {
        return shareVideoUrl;
    }

    public String getLiveStreamStatUrl() {
        return liveStreamStatUrl;
    }

    public String getUserBadgeUrl() {
        return userBadgeUrl;
    }

    public String getBuyVipUrl() {
        return buyVipUrl;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public Admin getAdmin() {
        return admin;
    }

    public boolean isPaymentDisable() {
        return paymentDisable;
    }

    public int getTheme() {
        return theme;
    }

    public H264 getH264() {
        // A configuration parsed without an h264 object still yields the default settings, but a
        // new default object is built on each such call, so changes made to the returned object
        // are not kept.
        return h264 == null ? H264.getDefault() : h264;
    }

    public List<Greeting> getGreetings() {
        return greetings;
    }

    public SystemMessages getSystemMessages() {
        return systemMessages;
    }

    public DefaultGiftSuggestionConfig getDefaultGiftSuggestionConfig() {
        return defaultGiftSuggestionConfig;
    }

    public EntertainmentChannel getEntertainmentChannel() {
        return entertainmentChannel;
    }

    public ShortVideoConfiguration getShortVideoConfiguration() {
        // Same fallback as getH264: a missing section yields a fresh default on every call.
        return shortVideoConfiguration == null ? ShortVideoConfiguration.getDefault() : shortVideoConfiguration;
    }

    public CustomerService getCustomerService() {
        return customerService;
    }

    public FirstPrizeInfo getFirstPrize() {
        return firstPrize;
    }

    public HomeTabs getHomeTabs() {
        return homeTabs;
    }

    @Override
    public String toString() {
        // Gson leaves out null fields by default, so unset sections are absent from the stored
        // text and come back null from fromJson, where the h264 and short-video getters substitute
        // defaults.
        return GSON.toJson(this);
    }
}
