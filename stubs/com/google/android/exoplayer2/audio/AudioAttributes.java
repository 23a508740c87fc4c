// Stand-in for ExoPlayer 2.10's AudioAttributes (no registry serves that API): named only.
package com.google.android.exoplayer2.audio;

public final class AudioAttributes {
}
