// Stand-in for ExoPlayer 2.10's Id3Decoder (no registry serves that API): the called members only.
package com.google.android.exoplayer2.metadata.id3;

public class Id3Decoder {
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    /** The decoder's reject-all predicate: no frame is kept. */
    public static boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
