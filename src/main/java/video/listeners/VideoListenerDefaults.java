/*
 * Static no-op bodies for VideoListener callbacks on the first rendered frame, surface size
 * changes and video size changes. Every argument is ignored, rotation and pixel ratio included.
 */
package video.listeners;

import com.google.android.exoplayer2.video.VideoListener;

public final class VideoListenerDefaults {
    public static void $default$onRenderedFirstFrame(final VideoListener videoListener) {
    }

    public static void $default$onSurfaceSizeChanged(final VideoListener videoListener, final int width, final int height) {
    }

    public static void $default$onVideoSizeChanged(final VideoListener videoListener, final int width, final int height, final int rotationDegrees, final float pixelRatio) {
    }
}
