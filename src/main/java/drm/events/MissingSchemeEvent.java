/*
 * Delivers like DrmErrorEvent, but holds only a MissingSchemeDataException. sendTo casts each
 * dispatched listener to DefaultDrmSessionEventListener and passes the stored exception to
 * onDrmSessionManagerError.
 */
package drm.events;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.util.EventDispatcher;

public final class MissingSchemeEvent implements EventDispatcher.Event
{
    private final DefaultDrmSessionManager.MissingSchemeDataException exception;
    
    public MissingSchemeEvent(final DefaultDrmSessionManager.MissingSchemeDataException exception) {
        this.exception = exception;
    }
    
    @Override
    public final void sendTo(final Object o) {
        ((DefaultDrmSessionEventListener)o).onDrmSessionManagerError(this.exception);
    }
}
