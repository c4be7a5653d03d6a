/*
 * Callbacks for channel, remote-user and remote-video events in a call; only the camera-mute event
 * carries data.
 */
package com.net.mashangjian.redirect.resolverB.interface4.agora;

public interface IAgoraVideoEventListener {
    // 第一帧回调
    void onFirstRemoteVideoDecoded();

    // 加入channel
    void onJoinChannelSuccess();

    // 远端用户进入房间回调
    void onUserJoined();

    // 用户关闭摄像头
    void onUserMuteVideo(boolean muted);

    // 用户离开房间事件通知
    void onUserOffline();
}
