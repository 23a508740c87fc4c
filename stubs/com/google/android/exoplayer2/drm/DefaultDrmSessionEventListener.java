// Stand-in for ExoPlayer 2.10's DefaultDrmSessionEventListener (no registry serves that API): the called member only.
package com.google.android.exoplayer2.drm;

public interface DefaultDrmSessionEventListener {
    void onDrmSessionManagerError(Exception error);
}
