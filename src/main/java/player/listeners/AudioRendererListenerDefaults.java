/*
 * Static no-op bodies for the six AudioRendererEventListener callbacks: renderer enable and
 * disable, decoder setup, input format change, session ID and sink underrun. Each takes the
 * listener first, then the callback's own arguments, and returns without reading any of them, so a
 * listener routed here observes nothing.
 */
package player.listeners;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class AudioRendererListenerDefaults {
    /**
     * The decoder name and both timing values are ignored.
     */
    public static void $default$onAudioDecoderInitialized(final AudioRendererEventListener audioRendererEventListener, final String decoderName, final long initializedTimestamp, final long initializationDuration) {
    }

    public static void $default$onAudioDisabled(final AudioRendererEventListener audioRendererEventListener, final DecoderCounters decoderCounters) {
    }

    public static void $default$onAudioEnabled(final AudioRendererEventListener audioRendererEventListener, final DecoderCounters decoderCounters) {
    }

    public static void $default$onAudioInputFormatChanged(final AudioRendererEventListener audioRendererEventListener, final Format format) {
    }

    public static void $default$onAudioSessionId(final AudioRendererEventListener audioRendererEventListener, final int audioSessionId) {
    }

    public static void $default$onAudioSinkUnderrun(final AudioRendererEventListener audioRendererEventListener, final int bufferSize, final long bufferDuration, final long elapsedSinceLastFeed) {
    }
}
