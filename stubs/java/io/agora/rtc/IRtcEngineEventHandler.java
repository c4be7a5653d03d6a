// Stand-in for the Agora RTC SDK (not served): the engine's event callbacks the call screens use.
package io.agora.rtc;

/**
 * Receives an engine's events; every method does nothing unless overridden. Called on the
 * engine's own thread, not the main thread.
 */
public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
