package app.tordalor;

import android.widget.NumberPicker;

import androidx.databinding.BaseObservable;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * State of the time picker (time_picker_fragment): the hour (0-23), the minute as an index of
 * minuteStep steps, the allowed bounds, and the formatters of the hour, minute and AM/PM wheels.
 */
public class ClickState extends BaseObservable {
    public int hour;
    public int minute;
    public int minHour;
    public int maxHour = 23;
    public int minMinute;
    public int maxMinute = 59;
    public int minuteStep = 1;
    public final PickerFormatter hourFormatter = new PickerFormatter();
    public final NumberPicker.Formatter minuteFormatter = value -> String.format(Locale.US, "%02d", value * minuteStep);
    public final OptionFormatter amPmFormatter = new OptionFormatter(new DateFormatSymbols(Locale.US).getAmPmStrings());

    /** The minute index kept within the bounds the hour allows (the first and last hours are cut by minMinute/maxMinute). */
    public int getMinutePickerValue() {
        int low = hour == minHour ? minMinute / minuteStep : 0;
        int high = hour == maxHour ? maxMinute / minuteStep : 59 / minuteStep;
        return Math.max(low, Math.min(minute, high));
    }

    /** Shows an hour of the day (0-23) on a 12-hour clock: 0 and 12 as 12, 15 as 3. */
    public static class PickerFormatter implements NumberPicker.Formatter {
        @Override
        public String format(int value) {
            int h = value % 12;
            return String.valueOf(h == 0 ? 12 : h);
        }
    }

    /** Shows a wheel index as one of the given options (AM, PM). */
    public static class OptionFormatter implements NumberPicker.Formatter {
        private final String[] options;

        public OptionFormatter(String[] options) {
            this.options = options;
        }

        @Override
        public String format(int value) {
            return options[value];
        }
    }
}
