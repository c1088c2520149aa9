/*
 * Holds server messages for the live screen, which Gson reads from the "live_screen" list. Each
 * LiveScreenMessage carries title, content, link and type as plain strings; nothing here validates
 * the link or interprets the type, and the list is null when the key is absent.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SystemMessages {

    public List<LiveScreenMessage> getLiveScreenMessages() {
        return liveScreenMessages;
    }

    @SerializedName("live_screen")
    private List<LiveScreenMessage> liveScreenMessages;

    public void setLiveScreenMessages(List<LiveScreenMessage> liveScreenMessages) {
        this.liveScreenMessages = liveScreenMessages;
    }

    /**
     * A static nested class with a public no-argument constructor, so Gson can create entries
     * without a SystemMessages instance.
     */
    public static class LiveScreenMessage {

        public LiveScreenMessage() {
        }

        @SerializedName("title")
        private String title;

        @SerializedName("content")
        private String content;

        @SerializedName("link")
        private String link;

        @SerializedName("type")
        private String type;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
