// Stand-in for ExoPlayer 2.10's DefaultDrmSessionManager (no registry serves that API): the exception it names.
package com.google.android.exoplayer2.drm;

public class DefaultDrmSessionManager {
    public static final class MissingSchemeDataException extends Exception {
    }
}
