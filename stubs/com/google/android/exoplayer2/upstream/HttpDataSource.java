// Stand-in for ExoPlayer 2.10's HttpDataSource (no registry serves that API): the called member only.
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {
    interface Factory {
        HttpDataSource createDataSource();
    }
}
