/*
 * Holds one shared US-locale SimpleDateFormat per pattern. Some are pinned to GMT or to a zone
 * picked when the class loads, and the rest use the default zone. Every caller of a constant uses
 * the same formatter, so format locks on it, and formatWithOrdinalSuffix builds on format.
 */
package app.binding;

import app.base.Environments;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public enum DateFormatType {

	ISO_8601("yyyy-MM-dd'T'HH:mm:ss"),
	ISO_8601_TZ("yyyy-MM-dd'T'HH:mm:ss'Z'"),
	ISO_8601_OFFSET("yyyy-MM-dd'T'HH:mm:ssZ"),
	YEAR("yyyy"),
	YEAR_MONTH_DAY("yyyy-MM-dd"),
	YEAR_MONTH_DAY_SLASH("yyyy/MM/dd"),
	DAY_MONTH_YEAR_SLASH("dd/MM/yyyy"),
	MONTH_DAY_YEAR_SLASH("MM/dd/yyyy"),
	MONTH_SPACE_DAY("MMMM dd"),
	MON_SPACE_DAY("MMM d"),
	SERVER_ISO_8601("yyyy-MM-dd'T'HH:mm:ss", TimeZones.GMT_TIMEZONE),
	OPCO_ISO_8601("yyyy-MM-dd'T'HH:mm:ss", TimeZones.OPCO_TIMEZONE),
	OPCO_YEAR_MONTH_DAY_SLASH("yyyy/MM/dd", TimeZones.OPCO_TIMEZONE),
	OPCO_MONTH_DAY_YEAR_SLASH("MM/dd/yyyy", TimeZones.OPCO_TIMEZONE),
	HOUR_AM_PM("ha"),
	DAY_NAME_MONTH_DATE("EEEE, MMM d"),
	DAY_NAME_MONTH_DATE_YEAR("EEEE, MMMM d, yyyy", TimeZones.OPCO_TIMEZONE),
	TWELVE_HOUR_FORMAT("h:mm a", TimeZones.OPCO_TIMEZONE);

	public final SimpleDateFormat formatter;

	DateFormatType(String pattern, TimeZone timeZone) {
		this.formatter = new SimpleDateFormat(pattern, Locale.US);
		formatter.setTimeZone(timeZone);
	}

	DateFormatType(String pattern) {
		this.formatter = new SimpleDateFormat(pattern, Locale.US);
	}

	public final String format(Date date) {
		// SimpleDateFormat keeps mutable state, so calls on the shared instance are serialized.
		synchronized (this.formatter) {
			return this.formatter.format(date);
		}
	}

	public final String formatWithOrdinalSuffix(Date date) {
		// A null date returns the identifier of Environments.PROD_ENVIRONMENT instead of a
		// formatted date.
		if (date == null) {
			return Environments.PROD_ENVIRONMENT.identifier;
		}
		String day = new SimpleDateFormat("d", Locale.US).format(date);
		// Teens take "th": 1, 21 and 31 give "st", 11 gives "th", 22 gives "nd" and 13 gives "th".
		// The suffix replaces day and is appended after the whole formatted text, so MON_SPACE_DAY
		// on the 3rd gives "Mar 3rd".
		if (day.endsWith("1") && !day.endsWith("11"))
			day = "st";
		else if (day.endsWith("2") && !day.endsWith("12"))
			day = "nd";
		else if (day.endsWith("3") && !day.endsWith("13"))
			day = "rd";
		else
			day = "th";
		return format(date) + day;
	}

	public static final class TimeZones {

		public static final TimeZone GMT_TIMEZONE = TimeZone.getTimeZone("GMT");

		/**
		 * Chicago is chosen only when PROD_ENVIRONMENT's ordinal is 1; any other ordinal gives New
		 * York.
		 */
		public static final TimeZone OPCO_TIMEZONE = Environments.PROD_ENVIRONMENT.ordinal() != 1 ?
				TimeZone.getTimeZone("America/New_York") :
				TimeZone.getTimeZone("America/Chicago");
	}
}
