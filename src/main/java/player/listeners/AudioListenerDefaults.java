/*
 * Static no-op bodies for the three AudioListener callbacks, which cover attribute, session ID and
 * volume changes. Each takes the listener first and ignores every argument.
 */
package player.listeners;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;

public final class AudioListenerDefaults {
    public static void $default$onAudioAttributesChanged(final AudioListener audioListener, final AudioAttributes audioAttributes) {
    }

    public static void $default$onAudioSessionId(final AudioListener audioListener, final int audioSessionId) {
    }

    public static void $default$onVolumeChanged(final AudioListener audioListener, final float volume) {
    }
}
