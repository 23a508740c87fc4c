package media.browser;

import android.media.browse.MediaBrowser;

/**
 * A framework subscription callback that keeps the compat holder it forwards to.
 */
public class SubscriptionCallbackBase<T extends CallbackHolder> extends MediaBrowser.SubscriptionCallback {
	public final T callback;

	public SubscriptionCallbackBase(T item) {
		callback = item;
	}
}
