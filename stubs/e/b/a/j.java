// Stand-in for Glide's request builder under its shortened name; hands on to
// com.bumptech.glide.RequestBuilder.
package e.b.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

public class j {
    /** The model to load. */
    public Object F;
    /** Whether F has been set; without it the view is only cleared. */
    public boolean L;
    public final RequestBuilder<Drawable> builder;

    public j(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    /** Loads the model into the view. */
    public void a(ImageView view) {
        (L ? builder.load(F) : builder).into(view);
    }
}
