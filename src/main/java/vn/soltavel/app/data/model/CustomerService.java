/*
 * Gson model holding a chat channel number, read from the JSON key "chat_channel".
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class CustomerService {
    @SerializedName("chat_channel") private int channel;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
