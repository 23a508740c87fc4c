// Stand-in for ExoPlayer 2.10's BinarySearchSeeker (no registry serves that API): named only.
package com.google.android.exoplayer2.extractor;

public class BinarySearchSeeker {
    public interface TimestampSeeker {
    }
}
