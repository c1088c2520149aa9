/*
 * Reads the JSON mute flag; isMute is true only when it equals 1.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class MuteChatData {
    @SerializedName("mute")
    private int mute;

    public MuteChatData() {
    }

    public boolean isMute() {
        return mute == 1;
    }
}
