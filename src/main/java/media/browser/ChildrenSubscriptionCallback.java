/*
 * Relays subscription results from the framework MediaBrowser to the compat subscription callback,
 * which it reaches through the held callback; that callback must be a StubApi26. Both events first
 * call ensureClassLoader on the options bundle and then notify the owner with no arguments, so the
 * parent id, children and options are not passed on.
 */
package media.browser;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.NonNull;

import java.util.List;

public class ChildrenSubscriptionCallback<T extends CallbackHolder> extends SubscriptionCallbackBase<T> {

	@Override public void onChildrenLoaded(@NonNull String parentId, List<MediaBrowser.MediaItem> children, @NonNull Bundle options) {
		MediaSessionCompat.ensureClassLoader(options);
		MediaBrowserCompat.SubscriptionCallback owner = ((MediaBrowserCompat.SubscriptionCallback.StubApi26) callback).owner;
		MediaBrowserCompat.MediaItem.fromMediaItemList(children);
		owner.onChildrenLoaded();
	}

	@Override public void onError(@NonNull String parentId, @NonNull Bundle options) {
		MediaSessionCompat.ensureClassLoader(options);
		MediaBrowserCompat.SubscriptionCallback owner = ((MediaBrowserCompat.SubscriptionCallback.StubApi26) callback).owner;
		owner.onError();
	}

	public ChildrenSubscriptionCallback(T item) {
		super(item);
	}
}
