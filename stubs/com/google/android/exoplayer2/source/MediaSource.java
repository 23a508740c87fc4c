// Stand-in for ExoPlayer 2.10's MediaSource (no registry serves that API): named only.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
