/*
 * Converts between epoch timestamps, date strings and relative "time ago" labels. Formatting
 * methods take seconds (Integer) or milliseconds (Long) with a SimpleDateFormat pattern. The
 * parsing methods read strings in the yyyy-MM-dd HH:mm:ss layout by default, either reformatting
 * them or returning epoch milliseconds.
 */
package com.talrirex.coincodexapp.utilities;

import android.content.Context;
import android.text.format.DateFormat;

import com.talrirex.coincodexapp.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateConverter {

	// date layouts
	public static String formatDate = "dd.MM.yyyy";
	public static String formatDateAndTime = "dd.MM.yyyy HH:mm:ss";
	public static String formatTime = "HH:mm:ss";
	public static String inputFormatDateAndTime = "yyyy-MM-dd HH:mm:ss";

	/**
	 * seconds arrives as an epoch timestamp and is turned into an age in seconds; the largest
	 * nonzero unit picks the label. For example, an age of 7,300 s gives 121 minutes, 2 hours and
	 * 0 days, so the result is 2 followed by the hours string.
	 */
	public static String getTimeElapsed(Integer seconds, Context context) {
		seconds =
				(int) (Integer.valueOf((int) (System.currentTimeMillis() / 1000L)) - seconds);

		Integer minutes = seconds / 60;
		Integer hours = seconds / 3600;
		Integer days = seconds / (3600 * 24);

		if(days == 0) {
			if(hours == 0) {
				if(minutes == 0) {
					return context.getString(R.string.a_few_seconds_ago);
				}
				if(minutes == 1) {
					return context.getString(R.string.one_minute_ago);
				}
				return minutes + context.getString(R.string.minutes_ago_2of2);
			}
			if(hours == 1) {
				return context.getString(R.string.one_hour_ago);
			}
			return hours + context.getString(R.string.hours_ago_20f2);
		}
		else {
			if(days == 1) {
				return context.getString(R.string.one_day_ago);
			}
			return days + context.getString(R.string.days_ago_20f2);
		}
	}

	public static String getFormattedDateFromInteger(Integer ts) {
		return getFormattedDateFromInteger(ts, inputFormatDateAndTime);
	}

	/**
	 * Takes milliseconds and formats in UTC, while getFormattedDateFromLong uses the device's
	 * default zone.
	 */
	public static String getFormattedUtcDateFromLong(Long ts, String constFormatDate) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(ts);
		SimpleDateFormat sdf = new SimpleDateFormat(constFormatDate);
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.format(cal.getTime());
	}

	public static String getFormattedDateFromLong(Long ts, String constFormatDate) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(ts);
		SimpleDateFormat sdf = new SimpleDateFormat(constFormatDate);
		return sdf.format(cal.getTime());
	}


	public static String getFormattedDateFromInteger(Integer ts, String constFormatDate) {
		Calendar cal = Calendar.getInstance();
		// Widening to long before multiplying keeps timestamps such as 1,600,000,000 from
		// overflowing int when turned into milliseconds.
		cal.setTimeInMillis((long) ts * 1000L);
		SimpleDateFormat sdf = new SimpleDateFormat(constFormatDate);
		return sdf.format(cal.getTime());
	}

	public static String getFormattedDateFromString(String toFormat) {
		return getFormattedDateFromString(toFormat, inputFormatDateAndTime, formatDateAndTime);
	}


	/**
	 * Parses with the input pattern in the default zone and reformats the date with Android's
	 * DateFormat.format using the output pattern.
	 */
	public static String getFormattedDateFromString(String toFormat, String constInputFormatDate,
	                             String constFormatDate) {
		if(toFormat == null) {
			return null;
		}
		else {
			ParsePosition pp = new ParsePosition(0);
			SimpleDateFormat sdf_input =
					new SimpleDateFormat(constInputFormatDate);
			Date dt = sdf_input.parse(toFormat, pp);
			DateFormat df = new DateFormat();
			CharSequence s  = df.format(constFormatDate, dt);
			return s.toString();
		}
	}

	/**
	 * Epoch milliseconds from getLongFromString divided down to seconds.
	 */
	public static Integer getIntegerFromString(String toFormat) {
		return (int) (getLongFromString(toFormat, inputFormatDateAndTime) / 1000);
	}

	public static Long getLongFromString(String toFormat) {
		return getLongFromString(toFormat, inputFormatDateAndTime);
	}

	public static Long getLongFromString(String toFormat, String constInputFormatDate) {

		if(toFormat == null) {
			return null;
		}
		else {
			ParsePosition pp = new ParsePosition(0);
			SimpleDateFormat sdf_input =
					new SimpleDateFormat(constInputFormatDate);
			// The input is read as UTC, so the result does not depend on the device's time zone.
			sdf_input.setTimeZone(TimeZone.getTimeZone("UTC"));

			Date dt = sdf_input.parse(toFormat, pp);
			DateFormat df = new DateFormat();
			return dt.getTime();
		}
	}

}
