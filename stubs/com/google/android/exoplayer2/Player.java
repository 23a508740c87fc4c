// Stand-in for ExoPlayer 2.10's Player (no registry serves that API): named only.
package com.google.android.exoplayer2;

public interface Player {
}
