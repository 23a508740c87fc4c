// Stand-in for Glide's entry point under its shortened name; hands on to com.bumptech.glide.Glide.
package e.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;

public class c_2 {
    /** The request manager for the context, as Glide.with gives it. */
    public static k d(Context context) {
        return new k(Glide.with(context));
    }
}
