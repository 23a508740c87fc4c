// Stand-in for ExoPlayer 2.10's AudioRendererEventListener (no registry serves that API): named only.
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
}
