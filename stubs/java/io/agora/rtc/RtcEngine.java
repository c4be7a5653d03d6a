// Stand-in for the Agora RTC SDK (not served): a call engine on the device with no network.
// Engines that join the same channel in one process see each other, as two phones in one room
// would: each is told of the other's joining, of the other's first video frame when it sends
// video, of its video being muted and of its leaving. The views are plain SurfaceViews; no
// picture or sound is carried.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One user's engine. Events go to its handler on one engine thread, in the order they happen.
 */
public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final ExecutorService EVENTS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rtc-events");
        thread.setDaemon(true);
        return thread;
    });
    private static int lastUid = 1000;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private boolean videoEnabled;
    private boolean localVideoMuted;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** A new engine; the app id is not checked, as there is no service to check it with. */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    /** A view for setupLocalVideo or setupRemoteVideo. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        synchronized (CHANNELS) {
            videoEnabled = true;
        }
        return 0;
    }

    public int enableAudio() {
        return enableLocalAudio(true);
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    /** Nothing is drawn: the canvas's view stays as it is. */
    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    /**
     * Joins the channel as uid (0: the engine picks one). The others in it are told this user
     * joined, and this user is told of each of them; a side sending video is seen by the other.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (CHANNELS) {
            if (channel != null) {
                return -17;
            }
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : ++lastUid;
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            final int joined = uid;
            post(this, new Runnable() {
                @Override
                public void run() {
                    handler.onJoinChannelSuccess(channelName, joined, 0);
                }
            });
            for (RtcEngine other : members) {
                meet(this, other);
                meet(other, this);
            }
            members.add(this);
        }
        return 0;
    }

    /** Leaves the channel; the others in it are told this user went offline. */
    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (channel == null) {
                return 0;
            }
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            final int left = uid;
            for (final RtcEngine other : members) {
                post(other, new Runnable() {
                    @Override
                    public void run() {
                        other.handler.onUserOffline(left, 0);
                    }
                });
            }
            if (members.isEmpty()) {
                CHANNELS.remove(channel);
            }
            channel = null;
        }
        return 0;
    }

    /** Each engine is released by leaving its channel, so nothing more is held. */
    public static void destroy() {
    }

    /** No sound or camera is used, so these change nothing the other side could notice. */
    public int switchCamera() {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    /** Stops or restarts sending video; the others in the channel are told. */
    public int muteLocalVideoStream(final boolean muted) {
        synchronized (CHANNELS) {
            localVideoMuted = muted;
            if (channel != null) {
                final int me = uid;
                for (final RtcEngine other : CHANNELS.get(channel)) {
                    if (other != this) {
                        post(other, new Runnable() {
                            @Override
                            public void run() {
                                other.handler.onUserMuteVideo(me, muted);
                            }
                        });
                    }
                }
            }
        }
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        return 0;
    }

    /** Tells viewer that sender is in the channel, and shows it sender's first frame if any. */
    private static void meet(final RtcEngine viewer, final RtcEngine sender) {
        final int senderUid = sender.uid;
        final boolean sendsVideo = sender.videoEnabled && !sender.localVideoMuted;
        post(viewer, new Runnable() {
            @Override
            public void run() {
                viewer.handler.onUserJoined(senderUid, 0);
                if (sendsVideo) {
                    viewer.handler.onFirstRemoteVideoDecoded(senderUid, 640, 480, 0);
                }
            }
        });
    }

    private static void post(RtcEngine to, Runnable event) {
        if (to.handler != null) {
            EVENTS.execute(event);
        }
    }
}
