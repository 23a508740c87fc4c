/*
 * Bridges the framework MediaBrowser to MediaBrowserCompat. Each event casts the held callback to
 * a StubApi21 to reach its compat owner, updates the compat browser implementation's connection
 * state when one is attached, and then notifies the owner. onConnected fills in the service
 * binder, callback messenger and session token from the connection extras, and
 * onConnectionSuspended clears them, so those fields are set only between the two events.
 */
package media.browser;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.core.app.BundleCompat;

import media.browser.session.SessionBinder;

/**
 * Forwards the framework browser's connection events to the compat callback.
 */
public class BrowserConnectionCallback<T extends ConnectionCallbackHolder> extends MediaBrowser.ConnectionCallback {
	/**
	 * Must be a MediaBrowserCompat.ConnectionCallback.StubApi21 at run time, because every event
	 * casts it to reach the owner.
	 */
	public final T callback;

	@Override
	public void onConnected() {
		MediaBrowserCompat.ConnectionCallback owner = ((MediaBrowserCompat.ConnectionCallback.StubApi21) callback).owner;

		MediaBrowserCompat.ConnectionCallback.ConnectionCallbackInternal internal = owner.mConnectionCallbackInternal;
		if (internal != null) {
			MediaBrowserCompat.MediaBrowserImplApi21 impl = (MediaBrowserCompat.MediaBrowserImplApi21) internal;
			Bundle extras = ((MediaBrowser) impl.mBrowserObj).getExtras();
			if (extras != null) {
				extras.getInt("extra_service_version", 0);
				// The messenger is set up only when the service sent a messenger binder: the new
				// Messenger routes service replies to the callback handler and is registered with
				// the service. A remote failure is only logged, and the wrapper stays set.
				IBinder iBinder = BundleCompat.getBinder(extras, "extra_messenger");
				if (null != iBinder) {
					impl.mServiceBinderWrapper = new MediaBrowserCompat.ServiceBinderWrapper(iBinder, impl.mRootHints);
					impl.mCallbacksMessenger = new Messenger(impl.mCallbackHandler);
					impl.mCallbackHandler.setCallbacksMessenger(impl.mCallbacksMessenger);
					try {
						impl.mServiceBinderWrapper.registerCallbackMessenger(impl.mContext, impl.mCallbacksMessenger);
					} catch (RemoteException unused) {
						Log.i("MediaBrowserCompat", "Remote error registering client messenger.");
					}
				}
				IBinder iBinder2 = BundleCompat.getBinder(extras, "extra_session_binder");
				// The session token is built only when the extras carry a binder that converts to
				// a SessionBinder.
				SessionBinder session = SessionBinder.Stub.fromBinder(iBinder2);
				if (session != null) {
					impl.mMediaSessionToken = MediaSessionCompat.Token.fromToken(((MediaBrowser) impl.mBrowserObj).getSessionToken(), session);
				}
			}
		}

		// The owner is notified last, so it already sees the wrapper and token set above.
		owner.onConnected();
	}

	@Override
	public void onConnectionFailed() {
		MediaBrowserCompat.ConnectionCallback owner = ((MediaBrowserCompat.ConnectionCallback.StubApi21) callback).owner;

		MediaBrowserCompat.ConnectionCallback.ConnectionCallbackInternal internal = owner.mConnectionCallbackInternal;
		if (internal != null) {
			((MediaBrowserCompat.MediaBrowserImplApi21) internal).onConnectionFailed();
		}
		owner.onConnectionFailed();
	}

	@Override
	public void onConnectionSuspended() {
		MediaBrowserCompat.ConnectionCallback owner = ((MediaBrowserCompat.ConnectionCallback.StubApi21) callback).owner;

		MediaBrowserCompat.ConnectionCallback.ConnectionCallbackInternal internal = owner.mConnectionCallbackInternal;
		if (internal != null) {
			MediaBrowserCompat.MediaBrowserImplApi21 impl = (MediaBrowserCompat.MediaBrowserImplApi21) internal;
			impl.mServiceBinderWrapper = null;
			impl.mCallbacksMessenger = null;
			impl.mMediaSessionToken = null;
			impl.mCallbackHandler.setCallbacksMessenger(null);
		}
		owner.onConnectionSuspended();
	}

	public BrowserConnectionCallback(T item) {
		callback = item;
	}
}
