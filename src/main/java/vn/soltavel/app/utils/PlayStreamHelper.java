/*
 * Turns different sources of a stream (the swipe layout, a deep link, a notification's JSON, a
 * profile, search or ranking entries, a feed list) into a StreamData or a list position, then
 * starts PlayStreamActivity. Each path builds its intent with PlayStreamActivity.intentFor and a
 * fixed numeric code (212 to 215) that differs by path. Most single-stream paths add
 * FLAG_ACTIVITY_CLEAR_TOP, so an existing player instance in the task is reused and the screens
 * above it are closed. playFromHomeFeeds and playFromStreamData pass only a position, and
 * playFromStreamData first stores the list in StreamDatasCache.
 */
package vn.soltavel.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import vn.soltavel.app.data.local.cache.StreamDatasCache;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.data.model.ranking.TopRank;
import vn.soltavel.app.ui.main.streaming.SwipeableData;
import vn.soltavel.app.ui.main.streaming.SwipeableItem;
import vn.soltavel.app.ui.main.streaming.SwitchPlayLayout;
import vn.soltavel.app.ui.main.streaming.play.LiveStreamSwipeableItem;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;

public final class PlayStreamHelper {

    /**
     * Throws so that even reflective instantiation fails; the class is used only through static
     * methods.
     */
    private PlayStreamHelper() {
        throw new UnsupportedOperationException("Not allow instantiating object.");
    }

    /**
     * Always returns a new list, which is empty when the layout, its data or its items are null or
     * empty; the result can be modified freely.
     */
    public static List<StreamData> getStreamList(SwitchPlayLayout playLayout) {
        List<StreamData> streamList = new ArrayList<>();
        if (playLayout != null) {
            SwipeableData<? extends SwipeableItem> swipeableData = playLayout.getStreamData();
            if (swipeableData != null) {
                List<? extends SwipeableItem> items = swipeableData.getItems();
                if (!CollectionUtils.isEmpty(items)) {

                    for (SwipeableItem item : items) {
                        // Only live-stream items are kept, unwrapped to their StreamData; any
                        // other SwipeableItem type is skipped silently.
                        if (item instanceof LiveStreamSwipeableItem)
                            streamList.add(
                                    ((LiveStreamSwipeableItem) item).unwrap());
                    }
                }
            }
        }
        return streamList;
    }

    /**
     * The deep link supplies only an id and a type, so streamId is used as both the stream and the
     * user id.
     */
    public static void playFromDeepLink(Context context, int streamId, int streamType) {
        StreamData streamData = new StreamData();
        streamData.setUserId(streamId);
        streamData.setStreamType(streamType);
        // Text fields are set to empty strings rather than left unset, so the player gets non-null
        // placeholders until real data arrives.
        streamData.setDisplayName("");
        streamData.setAvatar("");
        streamData.setTitle("");
        streamData.setLocation("");
        streamData.setStreamId(streamId);

        Intent intent = PlayStreamActivity.intentFor(context, streamData, 215);
        // FLAG_ACTIVITY_CLEAR_TOP makes an already running player in this task receive the intent
        // instead of a second player being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Passes only the position with code 212 and no flags; no list is stored here, unlike
     * playFromStreamData.
     */
    public static void playFromHomeFeeds(Context context, int streamPosition) {
        Intent intent = PlayStreamActivity.intentFor(context, streamPosition, 212);
        context.startActivity(intent);
    }


    /**
     * Reads the notification body as JSON; if it cannot be parsed, the JSONException is caught and
     * no activity starts.
     */
    public static void playFromNotification(Context context, String body) {
        try {
            JSONObject notification = new JSONObject(body);
            // Missing keys fall back to defaults: streamId 1, streamType -1, and empty avatar and
            // display name. Title and location are not set on this path.
            int streamId = notification.optInt("streamId", 1);
            int streamType = notification.optInt("streamType", -1);
            String avatar = notification.optString("avatar", "");
            String displayName = notification.optString("displayName", "");

            StreamData streamData = new StreamData();
            streamData.setStreamId(streamId);
            streamData.setStreamType(streamType);
            // As in the deep-link path, the stream id doubles as the user id.
            streamData.setUserId(streamId);
            streamData.setAvatar(avatar);
            streamData.setDisplayName(displayName);


            Intent intent = PlayStreamActivity.intentFor(context, streamData, 214);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        } catch (JSONException e) {
        }
    }

    /**
     * A null profile returns without starting anything. The stream type is fixed at 1 instead of
     * being read from the profile.
     */
    public static void playFromPcConnector(Context context, Profile pcProfile) {
        if (pcProfile == null) return;
        StreamData streamData = new StreamData();
        streamData.setAvatar(pcProfile.getAvatar120());
        streamData.setDisplayName(pcProfile.getDisplayName());
        streamData.setStreamId(pcProfile.getUserId());
        streamData.setUserId(pcProfile.getUserId());
        streamData.setStreamType(1);
        streamData.setTitle("");
        streamData.setLocation("");

        Intent intent = PlayStreamActivity.intentFor(context, streamData, 214);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Same as playFromPcConnector, except that the stream type comes from the profile.
     */
    public static void playFromProfileDetail(Context context, Profile profile) {
        if (profile == null) return;

        StreamData streamData = new StreamData();
        streamData.setAvatar(profile.getAvatar120());
        streamData.setDisplayName(profile.getDisplayName());
        streamData.setStreamId(profile.getUserId());
        streamData.setUserId(profile.getUserId());
        streamData.setStreamType(profile.getStreamType());
        streamData.setTitle("");
        streamData.setLocation("");
        Intent intent = PlayStreamActivity.intentFor(context, streamData, 214);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Builds StreamData from a search result with code 214. Unlike the profile and ranking paths,
     * it adds no CLEAR_TOP flag.
     */
    public static void playFromSearch(Context context, SimpleProfileData searchData) {
        if (searchData == null) return;

        StreamData streamData = new StreamData();
        streamData.setAvatar(searchData.getAvatar());
        streamData.setDisplayName(searchData.getDisplayName());
        streamData.setStreamId(searchData.getUserId());
        streamData.setUserId(searchData.getUserId());
        streamData.setStreamType(searchData.getStreamType());
        streamData.setTitle("");
        streamData.setLocation("");
        Intent intent = PlayStreamActivity.intentFor(context, streamData, 214);
        context.startActivity(intent);
    }

    /**
     * Stores the whole list in StreamDatasCache before building the intent, so only clickPosition
     * travels in the intent with code 213.
     */
    public static void playFromStreamData(Context context, List<StreamData> streams, int clickPosition) {
        StreamDatasCache.setFeeds(streams);

        Intent intent = PlayStreamActivity
                .intentFor(context, clickPosition, 213);

        // Starting an activity from a non-Activity context such as the application context needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws at startActivity.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }


    /**
     * Overload for ranking entries: it maps a TopRank the same way as the profile path and adds
     * CLEAR_TOP.
     */
    public static void playFromSearch(Context context, TopRank topFan) {
        if (topFan == null) return;

        StreamData streamData = new StreamData();
        streamData.setAvatar(topFan.getAvatar());
        streamData.setDisplayName(topFan.getDisplayName());
        streamData.setStreamId(topFan.getUserId());
        streamData.setUserId(topFan.getUserId());
        streamData.setStreamType(topFan.getStreamType());
        streamData.setTitle("");
        streamData.setLocation("");
        Intent intent = PlayStreamActivity.intentFor(context, streamData, 214);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}
