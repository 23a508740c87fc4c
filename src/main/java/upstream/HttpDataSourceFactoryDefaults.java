/*
 * Default createDataSource for an HTTP data source factory, which forwards to the factory's own
 * no-argument createDataSource.
 */
package upstream;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class HttpDataSourceFactoryDefaults {
    public static DataSource $default$createDataSource(final HttpDataSource.Factory factory) {
        return factory.createDataSource();
    }
}
