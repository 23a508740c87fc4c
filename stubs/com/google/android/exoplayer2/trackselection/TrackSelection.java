// Stand-in for ExoPlayer 2.10's TrackSelection (no registry serves that API): the called member only.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs);
}
