/*
 * Hides the video engine behind a call screen: starting video and leaving the channel, audio
 * switches, local and remote SurfaceViews to place in layouts, camera and speaker switching, and
 * muting local or all remote streams.
 */
package com.net.mashangjian.redirect.resolverB.interface4.agora;

import android.view.SurfaceView;

public interface IVideoHandler {
    // 开始视频
    void startVideo();

    // 退出房间
    void leaveChannel();

    // 开启语音
    void enableAudio();

    // 开启本地音频
    void enableLocalAudio(boolean flag);

    // 返回本地视频widget
    SurfaceView getLocalSurfaceView();

    // 返回远端视频widget
    SurfaceView getRemoteSurfaceView();

    // 切换摄像头事件
    void switchCamera();

    // 切换扬声器
    void switchSpeakerphone(boolean state);

    // 控制麦克风状态
    void muteLocalAudioStream(boolean ss);

    // 控制视频流状态
    void muteLocalVideoStream(boolean flag);

    // 控制远端视频流状态
    void muteAllRemoteVideoStreams(boolean flag);

}
