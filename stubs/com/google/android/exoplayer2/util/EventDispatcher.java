// Stand-in for ExoPlayer 2.10's EventDispatcher (no registry serves that API): the called member only.
package com.google.android.exoplayer2.util;

public class EventDispatcher {
    public interface Event {
        void sendTo(Object listener);
    }
}
