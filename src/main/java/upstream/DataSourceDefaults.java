/*
 * Default response headers for a DataSource: the empty map from Collections.emptyMap.
 */
package upstream;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class DataSourceDefaults {
    public static Map $default$getResponseHeaders(final DataSource dataSource) {
        return Collections.emptyMap();
    }
}
