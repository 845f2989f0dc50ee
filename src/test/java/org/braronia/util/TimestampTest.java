/*
 * Tests Timestamp's formatting of a given or current instant in its pattern and zone, its one
 * shared instance per pattern, and that a pattern change keeps the zone.
 */
package org.braronia.util;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.TimeZone;
import java.util.stream.IntStream;
import org.junit.Test;

public class TimestampTest {

    /**
     * A zone with a 45-minute part, so epoch 0 reads 05:45 and a lost zone shows in the minutes.
     */
    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+05:45");

    @Test
    public void stampsGivenDateInPatternAndZone() {
        Timestamp t = new Timestamp("yyyy-MM-dd HH:mm");
        t.setTimeZone(ZONE);
        assertEquals("1970-01-01 05:45", t.getTimestamp(new Date(0)));
        t.setDateFormat("S");
        // Many threads use one object; pattern S prints milliseconds, so Date(d) must give d %
        // 1000, e.g. 12345 gives 345.
        assertTrue(IntStream.range(0, 99999).parallel()
                .allMatch(d -> t.getTimestamp(new Date(d)).equals("" + d % 1000)));
    }

    @Test
    public void stampsNowWithoutDateOrWithNull() {
        Timestamp t = new Timestamp("yyyy-MM-dd HH:mm:ss");
        t.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Current-time stamps must lie between stamps taken before and after; fixed-width fields
        // make string order match time order.
        long before = System.currentTimeMillis();
        String[] stamps = {t.getTimestamp(), t.getTimestamp(null)};
        String from = t.getTimestamp(new Date(before));
        String to = t.getTimestamp(new Date());
        for (String s : stamps)
            assertTrue(s, from.compareTo(s) <= 0 && s.compareTo(to) <= 0);
    }

    @Test
    public void sharesOneInstancePerPattern() {
        Timestamp shared = Timestamp.getDefaultInstance("H:mm");
        shared.setTimeZone(ZONE);
        assertSame(shared, Timestamp.getDefaultInstance("H:mm"));
        // A fresh lookup of the same pattern reflects the zone set above.
        assertEquals("5:45", Timestamp.getDefaultInstance("H:mm").getTimestamp(new Date(0)));
        assertNotSame(shared, Timestamp.getDefaultInstance("HH:mm"));
    }

    @Test
    public void defaultInstanceIsThatOfDefaultPattern() {
        assertSame(Timestamp.getDefaultInstance("yyyy-MM-dd HH:mm:ss X"), Timestamp.getDefaultInstance());
    }

    @Test
    public void setDateFormatKeepsZone() {
        Timestamp t = new Timestamp("yyyy");
        t.setTimeZone(ZONE);
        t.setDateFormat("HH:mm");
        assertEquals("05:45", t.getTimestamp(new Date(0)));
    }
}
