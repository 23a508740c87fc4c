/*
 * Bridges the two updateSelectedTrack forms of TrackSelection. The six-argument form forwards to
 * the selection's three-value update, while the four-argument form throws
 * UnsupportedOperationException.
 */
package track.selection;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

public final class TrackSelectionDefaults {
    @Deprecated
    public static void $default$updateSelectedTrack(final TrackSelection trackSelection, final long playbackPositionUs, final long bufferedDurationUs, final long availableDurationUs) {
        throw new UnsupportedOperationException();
    }

    /**
     * The list and the chunk iterators are dropped, so only the position and the two durations
     * reach the selection.
     */
    public static void $default$updateSelectedTrack(final TrackSelection trackSelection, final long playbackPositionUs, final long bufferedDurationUs, final long availableDurationUs, final List list, final MediaChunkIterator[] iterators) {
        trackSelection.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs);
    }
}
