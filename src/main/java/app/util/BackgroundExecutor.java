/*
 * One shared cached thread pool for background tasks, created when the class loads.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor
{
    public static ExecutorService executor;
    
    static {
        BackgroundExecutor.executor = Executors.newCachedThreadPool();
    }
}
