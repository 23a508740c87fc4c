// Stand-in for ExoPlayer 2.10's VideoListener (no registry serves that API): named only.
package com.google.android.exoplayer2.video;

public interface VideoListener {
}
