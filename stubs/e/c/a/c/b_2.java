// Stand-in for the image picker library's shared settings under its shortened name (not served by
// any registry).
package e.c.a.c;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    public boolean a = true;

    public static b_2 a() {
        return INSTANCE;
    }
}
