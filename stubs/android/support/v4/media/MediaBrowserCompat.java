// Stand-in for the support library's MediaBrowserCompat: the members the media.browser bridges
// reach are package-private or absent in every served version. Only those members, doing their work.
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;

import media.browser.BrowserConnectionCallback;
import media.browser.CallbackHolder;
import media.browser.ChildrenSubscriptionCallback;
import media.browser.ConnectionCallbackHolder;

import java.util.ArrayList;
import java.util.List;

public final class MediaBrowserCompat {
    public static class ConnectionCallback {
        /** The framework callback that forwards to this one. */
        public final MediaBrowser.ConnectionCallback mConnectionCallbackFwk = new BrowserConnectionCallback<>(new StubApi21(this));
        public ConnectionCallbackInternal mConnectionCallbackInternal;

        public void onConnected() {
        }

        public void onConnectionFailed() {
        }

        public void onConnectionSuspended() {
        }

        public interface ConnectionCallbackInternal {
        }

        public static class StubApi21 implements ConnectionCallbackHolder {
            public final ConnectionCallback owner;

            StubApi21(ConnectionCallback owner) {
                this.owner = owner;
            }
        }
    }

    public static class MediaBrowserImplApi21 implements ConnectionCallback.ConnectionCallbackInternal {
        public final Context mContext;
        public final Object mBrowserObj;
        public final Bundle mRootHints;
        public final CallbackHandler mCallbackHandler = new CallbackHandler();
        public ServiceBinderWrapper mServiceBinderWrapper;
        public Messenger mCallbacksMessenger;
        public MediaSessionCompat.Token mMediaSessionToken;

        /**
         * The root hints are kept as given, null included; the support library copies them into a
         * new bundle and adds its client version.
         */
        public MediaBrowserImplApi21(Context context, ComponentName serviceComponent, ConnectionCallback callback, Bundle rootHints) {
            mContext = context;
            mRootHints = rootHints;
            callback.mConnectionCallbackInternal = this;
            mBrowserObj = new MediaBrowser(context, serviceComponent, callback.mConnectionCallbackFwk, rootHints);
        }

        public void onConnectionFailed() {
        }
    }

    /** Receives the service's messages; keeps the messenger they arrive through. */
    public static class CallbackHandler extends Handler {
        public Messenger mCallbacksMessenger;

        /**
         * The messenger is stored as a plain reference, whereas the support library keeps a weak
         * reference; its handler, unlike this one, also overrides handleMessage to act on the
         * service's messages.
         */
        public void setCallbacksMessenger(Messenger callbacksMessenger) {
            mCallbacksMessenger = callbacksMessenger;
        }
    }

    public static class ServiceBinderWrapper {
        public static final int CLIENT_MSG_REGISTER_CALLBACK_MESSENGER = 6;
        private final Messenger mMessenger;
        private final Bundle mRootHints;

        public ServiceBinderWrapper(IBinder target, Bundle rootHints) {
            mMessenger = new Messenger(target);
            mRootHints = rootHints;
        }

        /** Tells the service where to send its callbacks. */
        public void registerCallbackMessenger(Context context, Messenger callbacksMessenger) throws RemoteException {
            Message message = Message.obtain(null, CLIENT_MSG_REGISTER_CALLBACK_MESSENGER);
            Bundle data = new Bundle();
            data.putString("data_package_name", context.getPackageName());
            data.putBundle("data_root_hints", mRootHints);
            message.setData(data);
            message.replyTo = callbacksMessenger;
            mMessenger.send(message);
        }
    }

    public static class SubscriptionCallback {
        /** The framework callback that forwards to this one. */
        public final MediaBrowser.SubscriptionCallback mSubscriptionCallbackFwk = new ChildrenSubscriptionCallback<>(new StubApi26(this));

        public void onChildrenLoaded() {
        }

        public void onError() {
        }

        public static class StubApi26 implements CallbackHolder {
            public final SubscriptionCallback owner;

            StubApi26(SubscriptionCallback owner) {
                this.owner = owner;
            }
        }
    }

    public static class MediaItem {
        public final MediaBrowser.MediaItem mItemFwk;

        public MediaItem(MediaBrowser.MediaItem item) {
            mItemFwk = item;
        }

        public static List<MediaItem> fromMediaItemList(List<?> itemList) {
            if (itemList == null) {
                return null;
            }
            List<MediaItem> items = new ArrayList<>();
            for (Object item : itemList) {
                // Each element is only cast and wrapped; the support library builds each item from
                // the framework item's description and flags.
                items.add(new MediaItem((MediaBrowser.MediaItem) item));
            }
            return items;
        }
    }
}
