/*
 * Pairs an entertainment channel, called a showtime, with the streamer currently on it, set
 * through setUserStreamInfo. The channel getters delegate to the channel and throw
 * NullPointerException when it is null.
 */
package vn.soltavel.app.ui.main.streaming;

import vn.soltavel.app.data.model.EntertainmentChannel;

public final class ShowtimeInfo {
    private final EntertainmentChannel channel;
    private int userStreamId;
    private String userDisplayName;
    private String userAvatar;

    public ShowtimeInfo(EntertainmentChannel channel) {
        this.channel = channel;
    }

    /**The name of showtime.*/
    public String getChannelName() {
        return this.channel.getDisplayName();
    }

    /**The icon of showtime.*/
    public String getShowtimeIconUrl() {
        return this.channel.getIconUrl();
    }

    /**The stream id of showtime.*/
    public int getShowtimeStreamId() {
        return this.channel.getStreamId();
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public int getUserStreamId() {
        return userStreamId;
    }

    /**
     * True only for a nonzero user id that differs from the channel's stream id: with channel 500,
     * user 0 or 500 gives false and user 77 gives true.
     */
    public boolean hasStreamerId() {
        return channel != null && channel.getStreamId() != userStreamId && userStreamId != 0;
    }

    public boolean isShowtime(int showtimeId) {
        return getShowtimeStreamId() == showtimeId;
    }

    public void setUserStreamInfo(int userId, String displayName, String avatarUrl) {
        this.userStreamId = userId;
        this.userDisplayName = displayName;
        this.userAvatar = avatarUrl;
    }
}
