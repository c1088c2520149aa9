/*
 * Holds what is needed to show an animated WebP gift: the sender's name and avatar, the gift id
 * and name, the WebP URL and optional audio details. An instance starts unavailable, and
 * setAvailability switches it between the two State values, which isAvailable and isUnavailable
 * read back.
 */
package vn.soltavel.app.ui.main.streaming;

import android.net.Uri;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.LiveGiftItemData;
import vn.soltavel.app.utils.image.ImageSource;

public class AnimatedWebpGiftInfo {

    /**
     * Annotation kept only in source that limits availability to the two int constants below.
     */
    @SuppressWarnings("unused")
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int UNAVAILABLE = 0;
        int AVAILABLE = 1;
    }

    private String senderName;
    private ImageSource senderAvatar;
    private int giftId;
    private String giftName;
    private String webpUrl;
    private String audioUrl;
    private String audioName;
    private boolean audio = false;

    /**
     * Starts as UNAVAILABLE and changes only through setAvailability.
     */
    @State private int availability = State.UNAVAILABLE;

    public AnimatedWebpGiftInfo() {
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public ImageSource getSenderAvatar() {
        return senderAvatar;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getWebpUrl() {
        return webpUrl;
    }

    public boolean isAudio() {
        return audio;
    }

    public boolean isAvailable() {
        return availability == State.AVAILABLE;
    }

    public boolean isUnavailable() {
        return availability == State.UNAVAILABLE;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Maps true to AVAILABLE and false to UNAVAILABLE.
     */
    public void setAvailability(boolean ava) {
        this.availability = ava ? State.AVAILABLE : State.UNAVAILABLE;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setSenderAvatar(ImageSource senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setWebpUrl(String webpUrl) {
        this.webpUrl = webpUrl;
    }

    /**
     * Builds an instance from a received gift item. The owner's avatar string is parsed as a Uri,
     * and the gift name is formatted into the receiving_story_gift_fmt string resource. giftId and
     * the audio fields are not set here, so giftId stays 0 and audio stays false.
     */
    public AnimatedWebpGiftInfo(LiveGiftItemData giftItem) {
        this.senderName = giftItem.getOwnerName();
        this.senderAvatar = ImageSource.fromUri(Uri.parse(giftItem.getOwnerAvatar()));
        this.giftName = LiveApplication.getInstance().getString(R.string.receiving_story_gift_fmt, giftItem.getGiftName());

        // The WebP URL is taken only when the item has WebP info; otherwise webpUrl stays null.
        if (giftItem.getWebpInfo() != null) {
            this.webpUrl = giftItem.getWebpInfo().getUrl();
        }

        this.availability = State.UNAVAILABLE;
    }

}
