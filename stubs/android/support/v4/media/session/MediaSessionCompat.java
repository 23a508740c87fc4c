// Stand-in for the support library's MediaSessionCompat: only the members the media.browser
// bridges reach, which are package-private or absent in every served version.
package android.support.v4.media.session;

import android.os.Bundle;

import media.browser.session.SessionBinder;

public class MediaSessionCompat {
    /** Lets the bundle's parcelables be read with this library's class loader. */
    public static void ensureClassLoader(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(MediaSessionCompat.class.getClassLoader());
        }
    }

    public static final class Token {
        /** The framework session token. */
        public final Object mInner;
        public final SessionBinder mExtraBinder;

        Token(Object inner, SessionBinder extraBinder) {
            mInner = inner;
            mExtraBinder = extraBinder;
        }

        public static Token fromToken(Object token, SessionBinder extraBinder) {
            return token == null ? null : new Token(token, extraBinder);
        }
    }
}
