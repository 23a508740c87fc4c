/*
 * Static no-op bodies for the session acquired and released callbacks of
 * DefaultDrmSessionEventListener, each ignoring the listener it receives.
 */
package drm.events;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;

public final class DrmSessionListenerDefaults {
    public static void $default$onDrmSessionAcquired(final DefaultDrmSessionEventListener defaultDrmSessionEventListener) {
    }

    public static void $default$onDrmSessionReleased(final DefaultDrmSessionEventListener defaultDrmSessionEventListener) {
    }
}
