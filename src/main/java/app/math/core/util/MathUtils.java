package app.math.core.util;

public class MathUtils
{
    /**
     * Scales the offset of a from b by t and adds it to c: (a - b) * t + c.
     */
    public static float lerp(final float a, final float b, final float t, final float c) {
        return (a - b) * t + c;
    }
}
