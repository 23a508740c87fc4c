// Stand-in for ExoPlayer 2.10's VideoRendererEventListener (no registry serves that API): named only.
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {
}
