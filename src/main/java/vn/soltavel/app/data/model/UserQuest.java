/*
 * Pairs a streamer id with a Quest holding a quest name and icon URL. Gson fills both from the
 * streamerId and quest keys. Quest.from builds the same Quest type from a ZLive protobuf message,
 * so JSON and socket data end up in one model.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import vn.soltavel.app.socket.connction.protobuf.ZLive;

public class UserQuest {
    @SerializedName("streamerId")
    private int mStreamerId;
    @SerializedName("quest")
    private Quest mQuest;

    public Quest getQuest() {
        return mQuest;
    }

    public int getStreamerId() {
        return mStreamerId;
    }

    public void setQuest(Quest quest) {
        mQuest = quest;
    }

    public void setStreamerId(int streamerId) {
        mStreamerId = streamerId;
    }

    @Override
    public String toString() {
        // The nested Quest prints through its own toString, and a null quest prints as null.
        return "UserQuest{" + "mStreamerId=" + mStreamerId + ", mQuest=" + mQuest + '}';
    }

    public static class Quest {
        @SerializedName("questName")
        private String mQuestName;

        @SerializedName("iconUrl")
        private String mIconUrl;

        /**
         * Copies only the icon URL and the quest name. A null protoQuest throws
         * NullPointerException at the first getter.
         */
        public static Quest from(ZLive.ZAPIStreamData.UserQuest protoQuest){
            Quest quest = new Quest();
            quest.setIconUrl(protoQuest.getQuestIconUrl());
            quest.setQuestName(protoQuest.getQuestName());
            return quest;
        }

        public String getIconUrl() {
            return mIconUrl;
        }

        public String getQuestName() {
            return mQuestName;
        }

        public void setIconUrl(String iconUrl) {
            mIconUrl = iconUrl;
        }

        public void setQuestName(String questName) {
            mQuestName = questName;
        }

        @Override
        public String toString() {
            return "Quest{" + "mQuestName='" + mQuestName + '\'' + ", mIconUrl='" + mIconUrl + '\'' + '}';
        }
    }
}
