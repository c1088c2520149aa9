/*
 * Turns epoch times and durations into display strings for chat, equipment, VIP, loot box and
 * top-fan screens, and parses one date string back to epoch seconds. Most helpers read the current
 * clock and subtract to get a remaining or elapsed span, then pick a localized string resource by
 * the size of that span. The SimpleDateFormat fields are static and shared by every caller.
 * formatTime sets the time zone on whatever formatter it is handed, so toTime changes the zone of
 * timeAmPmFormat, while toDate works on a clone of dateFormat. formatDuration builds the
 * unit-by-unit text behind formatRemaining and getVideoCommentTimeDuration.
 */
package vn.soltavel.app.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import vn.soltavel.app.R;

/**
 * All utilities method related to date time.
 */
public class DateUtil {

    /**
     * One second in milliseconds (1000), the smallest unit formatDuration emits.
     */
    public static final long SECOND_TO_MILLIS = TimeUnit.SECONDS.toMillis(1);

    /**
     * Formats the date part of the VIP expiry strings; getExpireDateBuyVipSuccess pairs it with
     * timeFormat.
     */
    private static final SimpleDateFormat expireDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

	private static final SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm", Locale.US);

	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

	private static final SimpleDateFormat dateTimeWithSecondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

	private static final SimpleDateFormat shortDateTimeWithSecondFormat = new SimpleDateFormat("HH:mm:ss yyyy-MM-dd", Locale.US);

	/**
	 * Same pattern as expireDateFormat; used by getTimestampFromDateString, getWatermarkDateString
	 * and, through a clone, by toDate.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

	private static final SimpleDateFormat completeDateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);

	/**
	 * Only toTime uses this formatter, and formatTime leaves the GMT+7 zone set on it after each
	 * call.
	 */
	private static final SimpleDateFormat timeAmPmFormat = new SimpleDateFormat("h:mm a", Locale.US);

    /**
     * The trailing Z is a quoted literal, so output is correct only because toExpiredDay sets the
     * zone to UTC before formatting.
     */
    private static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

	/**
	 * Unit sizes in milliseconds that the duration helpers divide by.
	 */
	private static final long DAY_TO_MILLIS = TimeUnit.DAYS.toMillis(1);

	private static final long HOUR_TO_MILLIS = TimeUnit.HOURS.toMillis(1);

	private static final long MINUTE_TO_MILLIS = TimeUnit.MINUTES.toMillis(1);

	/**
	 * Splits a millisecond duration into at most maxCalculatePart of its largest units. Each pass
	 * takes the largest unit that fits, appends its plural string and continues with the
	 * remainder. Example with a limit of 2: 90,061,000 ms gives 1 day (remainder 3,661,000), then
	 * 1 hour, and the loop stops, so minutes and seconds are dropped. A zero or negative duration
	 * returns an empty string.
	 */
	private static String formatDuration(Context context, int dayResId, int hourResId, int minutesResId, int secondResId, long duration, int maxCalculatePart) {
		long timeLeft = duration;
		StringBuilder sb = new StringBuilder();
		int step = 0;
		// step++ counts passes, so with a limit of 2 the condition is true on the first and second
		// passes and false on the third.
		while (timeLeft > 0 && step++ < maxCalculatePart) {
			long unit;
			int unitResId;
			if (timeLeft >= DAY_TO_MILLIS) {
				unit = DAY_TO_MILLIS;
				unitResId = dayResId;
			} else if (timeLeft >= HOUR_TO_MILLIS) {
				unit = HOUR_TO_MILLIS;
				unitResId = hourResId;
			} else if (timeLeft >= MINUTE_TO_MILLIS) {
				unit = MINUTE_TO_MILLIS;
				unitResId = minutesResId;
			} else {
				unit = SECOND_TO_MILLIS;
				unitResId = secondResId;
			}
			// Seconds are the last unit, so their remainder is forced to zero, which ends the loop
			// and discards leftover milliseconds; under 1000 ms yields a zero-second text.
			long remain = unit == SECOND_TO_MILLIS ? 0 : timeLeft % unit;
			int quantity = (int) (timeLeft / unit);
			// The quantity is passed twice: once to choose the plural form and once to fill its
			// placeholder.
			sb.append(context.getResources().getQuantityString(unitResId, quantity, quantity));
			if (remain > 0) {
				sb.append(" ");
			}
			timeLeft = remain;
		}
		return sb.toString();
	}

	/**
	 * Binds formatDuration to the remaining_* plural resources.
	 */
	private static String formatRemaining(Context context, long duration, int maxCalculatePart) {
		return formatDuration(context, R.plurals.remaining_day, R.plurals.remaining_hour, R.plurals.remaining_min, R.plurals.remaining_second, duration, maxCalculatePart);
	}

	/**
     * epoch time(second) to date time string
     *
     * @param epochTime epoch time in seconds
     * @param sdf SimpleDateFormat
     * @param timeZoneName set need to format with special timezone
     * @return date string time
     */
    public static String formatTime(long epochTime, SimpleDateFormat sdf, String timeZoneName) {
		// time in milliseconds
		if (TextUtils.isEmpty(timeZoneName)) {
			// epochTime is in seconds and is scaled to milliseconds for Date. With no zone name
			// the formatter keeps whatever zone it already has.
			Date date = new Date(epochTime * 1000);
			return sdf.format(date);
		}
		Date date = new Date(epochTime * 1000);
		if (!TextUtils.isEmpty(timeZoneName)) {
			// This sets the zone on the caller's formatter, so it stays in effect for later uses
			// of that same instance.
			sdf.setTimeZone(TimeZone.getTimeZone(timeZoneName));
		}
		return sdf.format(date);
    }

    /**
     * Values below 10^12 are taken as seconds and scaled to milliseconds. A past time shows just
     * now under 1 minute, one minute under 2, N minutes under 59 (300,000 ms gives 5), one hour
     * under 120 minutes, then a time for today or a date otherwise.
     */
    public static String getChatDisplayTime(long time, Context context) {
        String justNowText = context.getString(R.string.text_just_now);
        if (time < 1000000000000L) {
            time *= 1000;
        }
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        if (time <= 0)
        {
            return justNowText;
        }
        if (time > now)
        {
            long diff = time - now;
            if (diff < 60000L) {
                return justNowText;
            } else {
                Calendar nowCal = Calendar.getInstance();
                Calendar timeCal = Calendar.getInstance();
                timeCal.setTimeInMillis(time);

                //check same day
                if (nowCal.get(Calendar.DAY_OF_MONTH) == timeCal.get(Calendar.DAY_OF_MONTH)) {
                    // Divides by 1000 because toTime and toDate take seconds.
                    return toTime(time/1000);
                }
                return toDate(time/1000);
            }

        } else {
            long diff = now - time;
            if (diff < 60000L) {
                return justNowText;
            } else if (diff < 120000L) {
                return context.getString(R.string.text_time_one_minute_ago);
            } else if (diff < 59 * 60000L) {
                return String.format(Locale.US, "%d %s", diff / 60000L,
                        context.getString(R.string.text_time_minute_ago));
            } else if (diff < 120 * 60000L) {
                return context.getString(R.string.text_time_one_hour_ago);
            } else {
                Calendar nowCal = Calendar.getInstance();
                Calendar timeCal = Calendar.getInstance();
                timeCal.setTimeInMillis(time);

                //check same day
                if (nowCal.get(Calendar.YEAR) == timeCal.get(Calendar.YEAR)
                        && nowCal.get(Calendar.MONTH) == timeCal.get(Calendar.MONTH)
                        && nowCal.get(Calendar.DAY_OF_MONTH) == timeCal.get(Calendar.DAY_OF_MONTH)) {
                    return toTime(time/1000);
                }
                return toDate(time/1000);
            }
        }
    }


    /**
     * Shows up to the two largest units of a relative duration; non-positive gives an empty
     * string.
     */
    public static String getEquipmentDetailDuration(Context context, long duration) {
		return duration <= 0L ? "" : formatRemaining(context, duration, 2);
    }

	/**
	 * finalTime is an absolute epoch in milliseconds; only the single largest remaining unit is
	 * shown, inside equipment_remaining_time.
	 */
	public static String getEquipmentItemDuration(Context context, long finalTime) {
		long now = System.currentTimeMillis();
		long duration = finalTime - now;
		if (duration <= 0L) {
			return "";
		}
		return context.getString(R.string.equipment_remaining_time, formatRemaining(context, duration, 1));
	}

	/**
	 * Over a day, shows whole days plus the hours left after them, e.g. 1 day 5 h gives 1 and 5;
	 * under a day, shows hours and a minute count floored to at least 1.
	 */
	public static String getEquipmentProfileRemainingTime(Context context, long vipExpiredTime) {
		long now = System.currentTimeMillis();
		String ret = "";
		long disToLift = vipExpiredTime - now;
		if (disToLift <= 0) {
			ret = "";
		} else {
			//more than 1 day
			if (disToLift / DAY_TO_MILLIS > 0) {
				long days = disToLift / DAY_TO_MILLIS;
				long hours = (vipExpiredTime - (days * DAY_TO_MILLIS + System.currentTimeMillis())) / HOUR_TO_MILLIS;
				ret = context.getString(R.string.profile_menu_equipment_day_expire, days, hours);
			} else if (disToLift / DAY_TO_MILLIS == 0) {
				long hours = disToLift / HOUR_TO_MILLIS;
				long minutes = disToLift / MINUTE_TO_MILLIS;
				minutes = minutes == 0 ? 1 : minutes;
				ret = context.getString(R.string.profile_menu_equipment_hour_expire, hours, minutes);
			}
		}
		return ret;
	}

    /**
     * expireTime is in milliseconds; the string receives the time first, then the date.
     */
    public static String getExpireDateBuyVipSuccess(Context context, long expireTime){
        Date date = new Date(expireTime);
        return context.getString(R.string.buy_vip_dialog_expiredate, timeFormat.format(date), expireDateFormat.format(date));
    }

    /**
     * Returns the expired text unless time remains. Over a day it shows days and the leftover
     * hours; under a day it shows hours and minutes past the hour, e.g. 2 h 30 min gives 2 and 30,
     * and 45 seconds gives 0 and 1.
     */
    public static String getLootBoxRemainingTime(Context context, long finalTime) {
        String ret = context.getString(R.string.loot_box_expired);

        long now = System.currentTimeMillis();
        long disToLift = finalTime - now;
        if (disToLift <= 0) {
            return ret;
        } else {
            //more than 1 day
            if (disToLift / DAY_TO_MILLIS > 0) {
                long days = disToLift / DAY_TO_MILLIS;
                long hours = (finalTime - (days * DAY_TO_MILLIS + System.currentTimeMillis())) / HOUR_TO_MILLIS;
                ret = context.getString(R.string.loot_box_day_expire, days, hours);
            } else {
                long hours = disToLift / HOUR_TO_MILLIS;
                long minutes = disToLift % HOUR_TO_MILLIS;
                minutes = minutes / MINUTE_TO_MILLIS == 0 ? 1 : minutes / MINUTE_TO_MILLIS;
                ret = context.getString(R.string.loot_box_hour_expire, hours, minutes);
            }
        }

        return ret;
    }

	/**
	 * Milliseconds are cut to seconds because formatTime scales them back; the empty zone name
	 * keeps shortTimeFormat's own zone.
	 */
	public static String getPopupShowtimeTimeMillis(long expiredTime){
		//from milli to seconds
		long time = expiredTime / 1000;
		return formatTime(time, shortTimeFormat,"");
	}

	/**
	 * time is in seconds; only the hour of day and minute of hour are shown, e.g. 93,780 s (26 h 3
	 * min) gives 2 and 3, and whole days are dropped.
	 */
	public static String getRemainTimeDailyTopFan(Context context, long time){
		time = time * 1000;
		long minute = (time / (1000 * 60)) % 60;
		long hour = (time / (1000 * 60 * 60)) % 24;

		String remainTimeDesc ="";
		remainTimeDesc = context.getString(R.string.remain_time_daily_top_fan, hour, minute);
		return remainTimeDesc;
	}

	/**
	 * The day count wraps by the length of the current month on the device calendar, e.g. 32 days
	 * in a 31-day month shows 1.
	 */
	public static String getRemainTimeMonthlyTopFan(Context context, long time){
		time = time * 1000;
		long minute = (time / (1000 * 60)) % 60;
		long hour = (time / (1000 * 60 * 60)) % 24;
		long day = (time / (1000 * 60 * 60 * 24));

		Calendar cal = Calendar.getInstance();
		int maxDayOfCurMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		day = day % maxDayOfCurMonth;

		String remainTimeDesc ="";
		remainTimeDesc = context.getString(R.string.remain_time_monthy_top_fan, (int) day, (int) hour, (int) minute);
		return remainTimeDesc;
	}

    /**
     * Uses the streaming string as the just-now text.
     */
    public static String getTimeAgo(long time, Context context) {
        return getTimeAgo(time, context, context.getString(R.string.text_time_streaming));
    }

	/**
	 * time is in milliseconds and is shown as HH : MM : SS with hours wrapped at 24, e.g.
	 * 3,725,000 gives 01 : 02 : 05; negative input gives an empty string.
	 */
	public static String getTimeLiveEnded(long time){
		String ret = "";
		if(time < 0) return ret;
		try{
			int second = (int) (time / 1000) % 60;
			String sSecond = String.valueOf(second);
			if (second <= 9)
				sSecond = "0" + second;

			long minute = (time / (1000 * 60)) % 60;
			String sMinute = String.valueOf(minute);
			if (minute <= 9)
				sMinute = "0" + minute;

			long hour = (time / (1000 * 60 * 60)) % 24;
			String sHour = String.valueOf(hour);
			if (hour <= 9)
				sHour = "0" + hour;

			return  sHour + " : " + sMinute + " : " + sSecond;
		}catch (Exception e){

		}
		return ret;
	}

	/**
	 * Same seconds-to-milliseconds rule as getChatDisplayTime, with coarser steps: N minutes under
	 * 50, one hour under 90 minutes, N hours under a day (3 h gives 3), one day under two days,
	 * then N days. Future times return justNowText.
	 */
	public static String getTimeAgo(long time, Context context, String justNowText) {
		if (time < 1000000000000L) {
            time *= 1000;
        }

		long now = System.currentTimeMillis();
		if (time <= 0) {
			return justNowText;
		} else if (time <= now){
			final long diff = now - time;
			if (diff < 60000L) {
				return justNowText;
			} else if (diff < 120000L) {
				return context.getString(R.string.text_time_one_minute_ago);
			} else if (diff < 50 * 60000L) {
				return String.format(Locale.US, "%d %s", diff / 60000L,
						context.getString(R.string.text_time_minute_ago));
			} else if (diff < 90 * 60000L) {
				return context.getString(R.string.text_time_one_hour_ago);
			} else if (diff < 24 * 60 * 60000L) {
				return String.format(Locale.US, "%d %s", diff / (60 * 60000L),
						context.getString(R.string.text_time_hour_ago));
			} else if (diff < 48 * 60 * 60000L) {
				return context.getString(R.string.text_time_one_day_ago);
			} else {
				return String.format(Locale.US, "%d %s", diff / (24 * 60 * 60000L),
						context.getString(R.string.text_time_day_ago));
			}
		} else {
			return justNowText;
		}
	}

    /**
     * Parses dd/MM/yyyy at midnight in the formatter's zone and returns epoch seconds cast to int;
     * unparseable text returns 0.
     */
    public static int getTimestampFromDateString(String dateString) {
        try {
            Date inputDate = dateFormat.parse(dateString);
            return (int)(inputDate.getTime() / 1000L);
        }catch(ParseException ex) {
            return 0;
        }
    }

	/**
	 * Measures time elapsed since finalTime and shows only its largest unit with the remaining_*
	 * plurals; a time in the future gives an empty string.
	 */
	public static String getVideoCommentTimeDuration(Context context, long finalTime) {
		long now = System.currentTimeMillis();
		long duration = now - finalTime;
		if (duration <= 0L) {
			return "";
		}
		return formatDuration(context,
                R.plurals.remaining_day,
                R.plurals.remaining_hour,
                R.plurals.remaining_min,
                R.plurals.remaining_second, duration, 1);
	}

	public static String getVipExpiredDate(Context context, long expiredDate){
		Date date = new Date(expiredDate);
		return expireDateFormat.format(date);
	}

	/**
	 * Same day/hour and hour/minute split as getEquipmentProfileRemainingTime, but with the VIP
	 * string resources.
	 */
	public static String getVipRemainingTime(Context context, long expiredDate) {
        String ret = "";

        long now = System.currentTimeMillis();
        long disToLift = expiredDate - now;
        if (disToLift <= 0) {
            ret = "";
        } else {
            //more than 1 day
            if (disToLift / DAY_TO_MILLIS > 0) {
                long days = disToLift / DAY_TO_MILLIS;
                long hours = (expiredDate - (days * DAY_TO_MILLIS + System.currentTimeMillis())) / HOUR_TO_MILLIS;
                ret = context.getString(R.string.profile_menu_vip_day_expire, days, hours);
            } else if (disToLift / DAY_TO_MILLIS == 0) {
                long hours = disToLift / HOUR_TO_MILLIS;
                long minutes = disToLift / MINUTE_TO_MILLIS;
                minutes = minutes == 0 ? 1 : minutes;
                ret = context.getString(R.string.profile_menu_vip_hour_expire, hours, minutes);
            }
        }
        return ret;
    }

	public static String getWatermarkDateString(Date input) {

        // A null input falls back to the current date.
        Date dt = new Date();
        if(input != null) {
            dt = input;
        }

		return dateFormat.format(dt);
	}

    public static boolean isExpired(int timestamp) { //timestamp in seconds
        // The 1000L literal makes the product long, so a large seconds value cannot overflow int;
        // a timestamp equal to now is not yet expired.
        long durationFromNow = System.currentTimeMillis() - (timestamp * 1000L);

        return durationFromNow > 0;
    }

	/**
	 * Determine if a date (epoch time) is the same date with current date:
	 * equivalent Year, Month and Date.
	 */
	public static boolean isInSameDay(long epochTime) {
		// Fields are read in the device default zone for both calendars.
		Calendar calendarDate = Calendar.getInstance();
		calendarDate.setTimeInMillis(epochTime);
		Calendar calendarNow = Calendar.getInstance();
		return calendarNow.get(Calendar.YEAR) == calendarDate.get(Calendar.YEAR)
				&& calendarNow.get(Calendar.MONTH) == calendarDate.get(Calendar.MONTH)
				&& calendarNow.get(Calendar.DAY_OF_MONTH) == calendarDate.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Also returns true when the remaining hour-of-day and minute parts are both zero, e.g.
	 * exactly 2 days left or under one minute left.
	 */
	public static boolean isVipExpired(long expiredDate){
		long now = System.currentTimeMillis();
		long disToLift = expiredDate - now;
		if(disToLift <= 0){
			return true;
		}else{
			long hours = (disToLift / HOUR_TO_MILLIS) % 24;
			long minutes = (disToLift / MINUTE_TO_MILLIS) % 60;
			return hours == 0 && minutes == 0;
		}
	}

    public static String toDate(long time) {
        // A clone is formatted so the GMT+7 zone is not left on the shared dateFormat used for
        // parsing and watermarks.
        return formatTime(time, (SimpleDateFormat) dateFormat.clone(), "GMT+7");
    }

    /**
     * Adds addDate days to now (negative values go back) and formats in UTC.
     */
    public static String toExpiredDay(int addDate) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, addDate);
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return isoFormat.format(c.getTime());
    }

    public static String toTime(long time) {
        return formatTime(time, timeAmPmFormat, "GMT+7");
    }

	/**
	 * format is a string resource id whose placeholder receives the two-unit duration text.
	 */
	public static String getEquipmentDetailDuration(Context context, int format, long duration) {
		if (duration <= 0L) {
			return "";
		}
		return context.getString(format, formatRemaining(context, duration, 2));
	}
}
