// Stand-in for ExoPlayer 2.10's MediaChunkIterator (no registry serves that API): named only.
package com.google.android.exoplayer2.source.chunk;

public interface MediaChunkIterator {
}
