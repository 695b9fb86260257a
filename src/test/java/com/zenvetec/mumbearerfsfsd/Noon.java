package com.zenvetec.mumbearerfsfsd;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The screens read the wall clock. This sets the default time zone to one where it is about noon, so
 * that "00:00" has always passed and "23:59" is always ahead, whenever the tests run.
 */
class Noon {
    static TimeZone set() {
        TimeZone before = TimeZone.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - hour)));
        return before;
    }
}
