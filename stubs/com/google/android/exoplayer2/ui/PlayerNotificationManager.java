// Stand-in for ExoPlayer 2.10's PlayerNotificationManager (no registry serves that API): named only.
package com.google.android.exoplayer2.ui;

public class PlayerNotificationManager {
    public interface MediaDescriptionAdapter {
    }
}
