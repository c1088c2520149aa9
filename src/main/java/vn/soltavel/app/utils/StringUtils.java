package vn.soltavel.app.utils;

import android.content.Context;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.Normalizer;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import vn.soltavel.app.Environment;

public final class StringUtils {
    private static final Pattern COMBINING_MARKS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    private StringUtils() {
    }

    /**
     * String.format with Locale.US, so digits and separators do not follow the device locale.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * True when [start, end) is a non-empty range inside a text of the given length.
     */
    public static boolean rangeCheck(int start, int end, int length) {
        return start >= 0 && end <= length && start < end;
    }

    /**
     * Short count: 999 stays "999", 1250 gives "1.3K", 2000000 gives "2M".
     */
    public static String withSuffix(long count) {
        return NumberFormatUtils.formatToShortNumber(count);
    }

    /**
     * Milliseconds as m:ss, or h:mm:ss from one hour on.
     */
    public static String formatVideoDuration(int durationMillis) {
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(Math.max(0, durationMillis));
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return format("%02d:%02d", minutes, seconds);
    }

    public static String formatGiftFreeCount(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    public static String formatFloatingCounter(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    public static String formatDiamondText(Context context, int diamond) {
        return NumberFormatUtils.formatIntegerNumber(diamond);
    }

    /**
     * Lower case without Vietnamese diacritics, so "Đức" and "duc" match.
     */
    public static String normalizeSearchKey(String key) {
        if (key == null) {
            return "";
        }
        String lower = key.trim().toLowerCase(Locale.US).replace('đ', 'd').replace('Đ', 'd');
        return COMBINING_MARKS.matcher(Normalizer.normalize(lower, Normalizer.Form.NFD)).replaceAll("");
    }

    /**
     * Host of the url without a leading "www.".
     */
    public static String getDomainName(String url) throws URISyntaxException {
        String host = new URI(url).getHost();
        if (host == null) {
            return "";
        }
        return host.startsWith("www.") ? host.substring(4) : host;
    }

    public static String getSSEUrl(int streamId) {
        return Environment.current().getSSEUrl() + streamId;
    }
}
