// Stand-in for ExoPlayer 2.10's Format (no registry serves that API): named only.
package com.google.android.exoplayer2;

public final class Format {
}
