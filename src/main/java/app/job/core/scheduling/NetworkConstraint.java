/*
 * Network kinds that ImageUtils.getNetworkType reports for the active connection.
 */
package app.job.core.scheduling;

public class NetworkConstraint
{
    public enum NetworkType
    {
        ANY,
        CONNECTED,
        UNMETERED,
        NOT_ROAMING
    }
}
