/*
 * Checks small helpers around ExoPlayer interfaces: static default-method bodies for
 * TrackSelection, HttpDataSource factories and DataSource, DRM event objects that pass their
 * exception on to a listener, and an ID3 frame predicate.
 */
package drm.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import metadata.id3.Id3RejectAllPredicate;
import track.selection.TrackSelectionDefaults;
import upstream.DataSourceDefaults;
import upstream.HttpDataSourceFactoryDefaults;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ExoPlayerGlueTest {
    @Test
    public void defaultBodiesForwardThrowOrGiveEmpty() {
        long[] seen = new long[3];
        // A lambda implementing the three-argument updateSelectedTrack records the values it
        // receives.
        TrackSelection selection = (position, buffered, available) -> {
            seen[0] = position;
            seen[1] = buffered;
            seen[2] = available;
        };
        // The five-argument default forwards the three values in order to the three-argument
        // method and ignores the queue and chunk iterators.
        TrackSelectionDefaults.$default$updateSelectedTrack(selection, 1, 2, 3, Collections.emptyList(), new MediaChunkIterator[0]);
        assertArrayEquals(new long[] {1, 2, 3}, seen);
        // The three-argument default itself throws.
        assertThrows(UnsupportedOperationException.class, () -> TrackSelectionDefaults.$default$updateSelectedTrack(selection, 1, 2, 3));

        HttpDataSource source = new HttpDataSource() {
        };
        // The factory default gives back the very object the lambda returns.
        assertSame(source, HttpDataSourceFactoryDefaults.$default$createDataSource(() -> source));
        // Response headers default to an empty map.
        assertTrue(DataSourceDefaults.$default$getResponseHeaders(source).isEmpty());
    }

    @Test
    public void drmEventsDeliverTheirExceptionToTheListener() {
        List<Exception> heard = new ArrayList<>();
        // The listener is a lambda taking the exception, so heard records each delivery in order.
        DefaultDrmSessionEventListener listener = heard::add;
        Exception error = new Exception();
        DefaultDrmSessionManager.MissingSchemeDataException missing = new DefaultDrmSessionManager.MissingSchemeDataException();
        new DrmErrorEvent(error).sendTo(listener);
        new MissingSchemeEvent(missing).sendTo(listener);
        // Both events deliver the same instances they were built with, in send order.
        assertEquals(Arrays.asList(error, missing), heard);
    }

    @Test
    public void id3PredicateRejectsEveryFrame() {
        // Arguments are given as an ID3 predicate receives them, a major version and four frame id
        // characters, and the answer is false.
        assertFalse(Id3RejectAllPredicate.INSTANCE.evaluate(4, 'T', 'I', 'T', '2'));
    }
}
