// Stand-in for ExoPlayer 2.10's DecoderCounters (no registry serves that API): named only.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
}
