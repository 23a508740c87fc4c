// Stand-in for ExoPlayer 2.10's DataSource (no registry serves that API): named only.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
}
