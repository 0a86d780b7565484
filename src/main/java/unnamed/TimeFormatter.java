package unnamed;

/**
 * Formats a time in milliseconds as mm:ss, or h:mm:ss from one hour on.
 */
public class TimeFormatter {

    public String format(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, (seconds / 60L) % 60L, seconds % 60L);
        }
        return String.format("%02d:%02d", seconds / 60L, seconds % 60L);
    }
}
