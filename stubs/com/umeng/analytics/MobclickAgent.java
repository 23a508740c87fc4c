// Stand-in for the analytics service: the served SDK's classes lack stack map frames and fail the
// JVM's verifier under Robolectric. Reports nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
