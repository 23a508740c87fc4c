/*
 * Static no-op for a TimestampSeeker's onSeekFinished callback, ignoring the seeker.
 */
package extractor.seek;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public final class TimestampSeekerDefaults {
    public static void $default$onSeekFinished(final BinarySearchSeeker.TimestampSeeker timestampSeeker) {
    }
}
