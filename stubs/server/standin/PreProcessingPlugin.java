package standin;

import com.net.mashangjian.classroot.preprocessing.VideoPreProcessing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the video pre-processing plugin's native library (apm-plugin-video-preprocessing,
 * not served), which VideoPreProcessing loads for the video calls and the beauty settings: a
 * Robolectric shadow, registered for every run in robolectric.properties, that keeps the
 * settings the app gives it instead of filtering video.
 */
@Implements(VideoPreProcessing.class)
public class PreProcessingPlugin {
    public static boolean enabled;
    public static int smoothLevel;
    public static boolean skinWhite;
    public static int skinWhiteLevel;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void enablePreProcessing(boolean enable) {
        enabled = enable;
    }

    @Implementation
    protected void setSmoothLevel(int level) {
        smoothLevel = level;
    }

    @Implementation
    protected void enableSkinWhite(boolean enable) {
        skinWhite = enable;
    }

    @Implementation
    protected void setSkinWhiteLevel(int level) {
        skinWhiteLevel = level;
    }
}
