/*
 * Default tag lookup for a MediaSource: it always returns null, so sources carry no tag.
 */
package media.source;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;

public final class MediaSourceDefaults {
    @Nullable
    public static Object $default$getTag(final MediaSource mediaSource) {
        return null;
    }
}
