// Stand-in for Glide's request manager under its shortened name; hands on to
// com.bumptech.glide.RequestManager.
package e.b.a;

import com.bumptech.glide.RequestManager;

public class k {
    public final RequestManager manager;

    public k(RequestManager manager) {
        this.manager = manager;
    }

    /** A request with the model already set. */
    public j a(Object model) {
        j request = c();
        request.F = model;
        request.L = true;
        return request;
    }

    /** A request for a drawable whose model is set later through F and L. */
    public j c() {
        return new j(manager.asDrawable());
    }
}
