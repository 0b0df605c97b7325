/*
 * Requests today's sign state from a fixed endpoint, sending a channel value that starts at 1 and
 * can be changed with setChannel.
 */
package com.elrimex.elrimex.communication.data;

public class GetSignTodayRequestData extends JSONRequestData {

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    int channel = 1;

    public GetSignTodayRequestData() {
        setRequestUrl("https://www.forum.example/api/user/getSignToday");
    }
}
