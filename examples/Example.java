/*
 * Prints timestamps from a formatter built here and from the shared default instance, showing that
 * a change to the shared one is seen by later callers.
 */
import java.util.Date;
import java.util.TimeZone;
import org.braronia.util.Timestamp;

public class Example {
    public static void main(String[] args) {
        Timestamp day = new Timestamp("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        System.out.println(day.getTimestamp(new Date(0)));

        Timestamp shared = Timestamp.getDefaultInstance();
        shared.setTimeZone(TimeZone.getTimeZone("UTC"));
        System.out.println(shared.getTimestamp());

        // The tests expect getDefaultInstance() to return one shared object, so the next line
        // prints with this pattern.
        shared.setDateFormat("HH:mm X");
        System.out.println(Timestamp.getDefaultInstance().getTimestamp(new Date(0)));
    }
}
