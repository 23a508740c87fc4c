/*
 * Default sub text for a player notification: always null, whatever adapter and player are passed.
 */
package ui.notification;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class MediaDescriptionAdapterDefaults {
    @Nullable
    public static String $default$getCurrentSubText(final PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter, final Player player) {
        return null;
    }
}
