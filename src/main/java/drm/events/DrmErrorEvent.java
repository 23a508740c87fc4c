/*
 * Event that holds an exception until an EventDispatcher hands it a listener. sendTo casts that
 * listener to DefaultDrmSessionEventListener, so any other type throws, and passes the exception
 * to onDrmSessionManagerError.
 */
package drm.events;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.util.EventDispatcher;

public final class DrmErrorEvent implements EventDispatcher.Event
{
    private final Exception exception;
    
    public DrmErrorEvent(final Exception exception) {
        this.exception = exception;
    }
    
    @Override
    public final void sendTo(final Object o) {
        ((DefaultDrmSessionEventListener)o).onDrmSessionManagerError(this.exception);
    }
}
