/*
 * Gson model that pairs a streamer with a quest, read from the "streamer" and "quest" JSON
 * objects. Either nested object is null when its key is absent, so check it before calling its
 * getters. Ids are ints and read as 0 when missing, which cannot be told apart from a real id of
 * 0.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class QuestCompletionData {
    @SerializedName(value = "streamer")
    private StreamerData streamerData;

    @SerializedName(value = "quest")
    private QuestData questData;

    public QuestData getQuestData() {
        return questData;
    }

    public StreamerData getStreamerData() {
        return streamerData;
    }

    public void setQuestData(QuestData questData) {
        this.questData = questData;
    }

    public void setStreamerData(StreamerData streamerData) {
        this.streamerData = streamerData;
    }

    /**
     * Only id and name are mapped. Gson ignores any other keys in the quest object.
     */
    public static class QuestData {
        @SerializedName(value = "id")
        private int id;

        @SerializedName(value = "name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Maps the same three keys as RealTimeTopFanNotification's User, but it is a separate class,
     * so values of one cannot be passed where the other is expected.
     */
    public static class StreamerData {
        @SerializedName(value = "avatar")
        private String avatar;

        @SerializedName(value = "displayName")
        private String displayName;

        @SerializedName(value = "id")
        private int id;

        public String getAvatar() {
            return avatar;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getId() {
            return id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
