package com.fm.openinstall.model;

/**
 * Stand-in for OpenInstall's install attribution data (not served): the channel and the data
 * bound to the link the app was installed or opened from.
 */
public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel == null ? "" : channel;
        this.data = data == null ? "" : data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    public boolean isEmpty() {
        return channel.isEmpty() && data.isEmpty();
    }
}
