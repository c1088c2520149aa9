package vn.soltavel.app.data.model;

import j8.c_2;

public class CustomerService {
    /**
     * An int field stays 0 until it is set.
     */
    @c_2("chat_channel") private int channel;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
