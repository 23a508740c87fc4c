// Stand-in for the ad service: loads and shows no ads, only keeps what was asked of it.
package app.adsupport;

import android.content.Context;

public class AdManager {
    public final Context context;
    public boolean loaded;
    public boolean destroyed;

    public AdManager(Context context, boolean autoShow, boolean testMode) {
        this.context = context;
    }

    public void loadNext() {
        loaded = true;
    }

    public void destroy() {
        destroyed = true;
    }
}
