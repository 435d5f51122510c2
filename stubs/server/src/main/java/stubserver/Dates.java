// Stand-in backend for the app (stubs/server): the date formats the app sends and reads.
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.List;
import java.util.Locale;

/** Parses any of the app's date formats, and formats the ones the server writes. */
final class Dates {
    /** How the server writes appointment, order and sale dates. */
    static final String STAMP = "dd MMM yyyy hh:mm a";
    static final String DAY = "dd/MM/yyyy";

    private static final List<String> DATE_TIMES = List.of("dd MMM yyyy hh:mm a", "dd/MM/yyyy hh:mm a",
            "dd/MM/yyyy h:mm a", "dd/MM/yyyy HH:mm", "dd/MM/yyyy H:mm", "yyyy/MM/dd HH:mm", "MMM d, yyyy h:mm:ss a", "MMM d, yyyy, h:mm:ss a",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm");
    private static final List<String> DAYS = List.of("dd/MM/yyyy", "d/M/yyyy", "dd MMM yyyy", "yyyy-MM-dd", "yyyy/MM/dd");

    private Dates() { }

    static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    static String format(LocalDateTime t, String pattern) {
        return t.format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    /** The date-time in any known format, or null. A bare day means its midnight. */
    static LocalDateTime parse(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        for (String p : DATE_TIMES) {
            try {
                return LocalDateTime.parse(s, fmt(p));
            } catch (RuntimeException ignored) {
            }
        }
        for (String p : DAYS) {
            try {
                return LocalDate.parse(s, fmt(p)).atStartOfDay();
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }

    static LocalDate day(String s) {
        LocalDateTime t = parse(s);
        return t == null ? null : t.toLocalDate();
    }

    /** The date re-written in the pattern, or as given when it cannot be read. */
    static String reformat(String s, String pattern) {
        LocalDateTime t = parse(s);
        return t == null ? s : format(t, pattern);
    }

    /** True when the stored date falls on the asked day (an empty ask matches all). */
    static boolean sameDay(String stored, String asked) {
        if (asked == null || asked.isBlank()) return true;
        LocalDate a = day(asked);
        return a == null || a.equals(day(stored));
    }

    /** True when the stored date lies within [from, to] (open ends match). */
    static boolean within(String stored, String from, String to) {
        LocalDate d = day(stored);
        LocalDate f = day(from);
        LocalDate t = day(to);
        if (d == null) return f == null && t == null;
        return (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    private static DateTimeFormatter fmt(String p) {
        return new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(p).toFormatter(Locale.US);
    }
}
