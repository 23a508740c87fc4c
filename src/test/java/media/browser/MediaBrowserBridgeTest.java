/*
 * Checks under Robolectric that framework MediaBrowser events reach MediaBrowserCompat's callbacks
 * and fill in the compat browser's state. An in-process browser service returns root extras that
 * hold a messenger and a session binder. After connecting, the owner must see one shared callbacks
 * messenger and that binder on the session token, and the service must get a message that replies
 * to that messenger. Subscription results, suspension and failure are then driven, and each is
 * recorded in heard so the test can check order and state.
 */
package media.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.browse.MediaBrowser;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserCompat;

import media.browser.session.SessionBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaBrowserBridgeTest {
    /** The host's part: a browser service whose root extras carry the compat messenger and session. */
    public static class Service extends MediaBrowserService {
        final List<Message> registered = new ArrayList<>();
        /**
         * Message.obtain(message) copies each message because the looper recycles a delivered
         * message after this callback returns; add returning true marks it handled.
         */
        final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), message -> registered.add(Message.obtain(message))));
        final SessionBinder.Stub session = new SessionBinder.Stub() {
        };
        List<MediaBrowser.MediaItem> children = Collections.emptyList();

        @Override
        public void onCreate() {
            super.onCreate();
            // The framework tells clients of the connection once the service has a session.
            setSessionToken(new MediaSession(this, "test").getSessionToken());
        }

        @Override
        public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
            Bundle extras = new Bundle();
            extras.putBinder("extra_messenger", messenger.getBinder());
            extras.putBinder("extra_session_binder", session);
            return new BrowserRoot("root", extras);
        }

        @Override
        public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
            // Sends children as it stands at each request, so setting it to null before the second
            // subscribe gives that subscribe a null result.
            result.sendResult(children);
        }
    }

    private final List<String> heard = new ArrayList<>();
    private MediaBrowserCompat.MediaBrowserImplApi21 impl;

    /**
     * For example, hear("failed") gives "failed" and hear("connected", true, s) gives "connected
     * [true, s]".
     */
    private void hear(String event, Object... state) {
        heard.add(event + (state.length == 0 ? "" : " " + java.util.Arrays.toString(state)));
    }

    @Test
    public void browserAndSubscriptionEventsReachTheCompatOwner() {
        Application context = RuntimeEnvironment.getApplication();
        Service service = Robolectric.setupService(Service.class);
        ComponentName name = new ComponentName(context, Service.class);
        // Makes a bind to this component return the service's own binder, so the framework browser
        // connects in process.
        shadowOf(context).setComponentNameAndServiceForBindService(name, service.onBind(new Intent(MediaBrowserService.SERVICE_INTERFACE)));
        MediaBrowserCompat.ConnectionCallback owner = new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                hear("connected", impl.mCallbackHandler.mCallbacksMessenger == impl.mCallbacksMessenger, impl.mMediaSessionToken.mExtraBinder);
            }

            @Override
            public void onConnectionSuspended() {
                hear("suspended", impl.mServiceBinderWrapper, impl.mCallbacksMessenger, impl.mMediaSessionToken, impl.mCallbackHandler.mCallbacksMessenger);
            }

            @Override
            public void onConnectionFailed() {
                hear("failed");
            }
        };
        // The constructor points owner's internal callback at impl and builds the framework
        // browser on owner.mConnectionCallbackFwk; the override shows whether impl hears a failure
        // before owner does.
        impl = new MediaBrowserCompat.MediaBrowserImplApi21(context, name, owner, null) {
            @Override
            public void onConnectionFailed() {
                hear("impl failed");
            }
        };
        MediaBrowser browser = (MediaBrowser) impl.mBrowserObj;
        browser.connect();
        // Runs the posted bind, root and callback steps; without it none of the asserted events
        // would have happened yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("connected [true, " + service.session + "]"), heard);
        // The first message the service receives must reply to impl's callbacks messenger.
        assertSame(impl.mCallbacksMessenger, service.registered.get(0).replyTo);

        MediaBrowserCompat.SubscriptionCallback subscription = new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded() {
                hear("children");
            }

            @Override
            public void onError() {
                hear("error");
            }
        };
        browser.subscribe("root", new Bundle(), subscription.mSubscriptionCallbackFwk);
        shadowOf(Looper.getMainLooper()).idle();
        service.children = null;
        browser.subscribe("missing", new Bundle(), subscription.mSubscriptionCallbackFwk);
        shadowOf(Looper.getMainLooper()).idle();

        // These are called directly rather than by disconnecting: suspension must null all four
        // connection fields before owner hears it, and a failure must reach impl first, then
        // owner.
        owner.mConnectionCallbackFwk.onConnectionSuspended();
        owner.mConnectionCallbackFwk.onConnectionFailed();
        assertEquals(heard.subList(1, heard.size()).toString(),
                "[children, error, suspended [null, null, null, null], impl failed, failed]");
    }
}
