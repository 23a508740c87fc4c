/*
 * Singleton ID3 frame predicate, reached only through INSTANCE because its constructor is private.
 * Whatever the major version or the four ID bytes, evaluate's answer is false, so a decoder that
 * uses it keeps no frames.
 */
package metadata.id3;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

public final class Id3RejectAllPredicate implements Id3Decoder.FramePredicate
{
    public static final Id3RejectAllPredicate INSTANCE;
    
    static {
        INSTANCE = new Id3RejectAllPredicate();
    }
    
    private Id3RejectAllPredicate() {
    }
    
    // Rejects every frame.
    @Override
    public final boolean evaluate(final int majorVersion, final int id0, final int id1, final int id2, final int id3) {
        Id3Decoder.a(majorVersion, id0, id1, id2, id3);
        return false;
    }
}
