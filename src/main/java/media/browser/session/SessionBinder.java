package media.browser.session;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder of a media session, as a service puts it in its root extras.
 */
public interface SessionBinder extends IInterface {
	abstract class Stub extends Binder implements SessionBinder {
		public static final String DESCRIPTOR = "media.browser.session.SessionBinder";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		/**
		 * The session behind the binder, or null when the binder is null or no session.
		 */
		public static SessionBinder fromBinder(IBinder binder) {
			IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
			return local instanceof SessionBinder ? (SessionBinder) local : null;
		}
	}
}
