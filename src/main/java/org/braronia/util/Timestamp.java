/*
 * Formats dates as timestamp strings through a SimpleDateFormat and caches one shared instance per
 * pattern. Formatting is synchronized per instance, and changing the pattern or zone of a cached
 * instance affects every caller holding it.
 */
package org.braronia.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.TimeZone;

public class Timestamp {

    private static volatile Timestamp singleton;
    private static final String defaultDateFormat = "yyyy-MM-dd HH:mm:ss X";

    public static Timestamp getDefaultInstance() {
        return getDefaultInstance(defaultDateFormat);
    }

    /**
     * Keyed by pattern; the second check inside the lock stops two threads from creating different
     * instances for the same pattern.
     */
    private static final Map<String, Timestamp> map = new ConcurrentHashMap<String, Timestamp>(4);

    public static Timestamp getDefaultInstance(String format) {
        if (map.containsKey(format))
            return map.get(format);
        else {
            synchronized (map) {
                if (map.containsKey(format))
                    return map.get(format);
                else {
                    Timestamp timestamp = new Timestamp(format);
                    map.put(format, timestamp);
                    return timestamp;
                }
            }
        }
    }

    private SimpleDateFormat format;

    public Timestamp(String format) {
        this.format = new SimpleDateFormat(format);
    }

    public final void setDateFormat(String format) {
        TimeZone zone = this.format.getTimeZone();
        // A new formatter starts in the default zone, so the previous zone is copied over.
        this.format = new SimpleDateFormat(format);
        this.format.setTimeZone(zone);
    }

    public final void setTimeZone(TimeZone zone) {
        format.setTimeZone(zone);
    }

    public String getTimestamp() {
        return getTimestamp(null);
    }

    /**
     * Synchronized because SimpleDateFormat holds mutable state while formatting; a null date
     * means the current time.
     */
    public synchronized String getTimestamp(Date date) {
        if (date == null)
            date = new Date();
        return format.format(date);
    }
}
