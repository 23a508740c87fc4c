/*
 * Static no-op bodies for the seven VideoRendererEventListener callbacks: dropped frames, first
 * rendered frame, decoder setup, enable, disable, input format change and video size change. Each
 * receives the listener followed by the callback's own arguments and returns at once, so nothing
 * is counted, logged or stored.
 */
package video.listeners;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoRendererListenerDefaults {
    /**
     * count and elapsed are not added up anywhere, so a listener that needs dropped-frame totals
     * has to keep them itself.
     */
    public static void $default$onDroppedFrames(final VideoRendererEventListener videoRendererEventListener, final int count, final long elapsed) {
    }

    public static void $default$onRenderedFirstFrame(final VideoRendererEventListener videoRendererEventListener, final Surface surface) {
    }

    public static void $default$onVideoDecoderInitialized(final VideoRendererEventListener videoRendererEventListener, final String decoderName, final long initializedTimestamp, final long initializationDuration) {
    }

    public static void $default$onVideoDisabled(final VideoRendererEventListener videoRendererEventListener, final DecoderCounters decoderCounters) {
    }

    public static void $default$onVideoEnabled(final VideoRendererEventListener videoRendererEventListener, final DecoderCounters decoderCounters) {
    }

    public static void $default$onVideoInputFormatChanged(final VideoRendererEventListener videoRendererEventListener, final Format format) {
    }

    public static void $default$onVideoSizeChanged(final VideoRendererEventListener videoRendererEventListener, final int width, final int height, final int rotationDegrees, final float pixelRatio) {
    }
}
