/*
 * Immutable charging flag and charge level, as ImageUtils.getBatteryStatus reads them from the
 * battery broadcast.
 */
package app.job.core.scheduling.status;

public class BatteryStatus
{
    /**
     * Given back when no battery broadcast exists.
     */
    public static final BatteryStatus UNKNOWN = new BatteryStatus(false, 1.0f);
    public final boolean charging;
    /**
     * Charge as a fraction of full.
     */
    public final float level;
    
    public BatteryStatus(final boolean charging, final float level) {
        this.charging = charging;
        this.level = level;
    }
}
