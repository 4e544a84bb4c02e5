/*
 * Date helpers: ISO-8601 strings for URLs via Joda-Time, SQL-style and compact timestamp strings
 * via SimpleDateFormat, and the current instant.
 */
package com.dalnolia.gwt.efilingcore.server;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateUtil {
  
  public static String formatForUrl(Date chicagoTime){
    // Joda wraps the Date in the JVM default zone, so the output offset reflects that zone, with
    // milliseconds included.
    DateTime dt = new DateTime(chicagoTime);
    return dt.toString(ISODateTimeFormat.dateTime());
  }
  
  public static String formatForUrl(DateTime chicagoDateTime){
    return chicagoDateTime.toString(ISODateTimeFormat.dateTime());
  }
  
  public static Date parseFromUrl(String chicagoDateStr) throws ParseException{
    DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
    fmt.withZone(DateTimeZone.forID("America/Chicago"));
    // The string must be in full ISO dateTime form with millis and offset; malformed input raises
    // Joda's IllegalArgumentException.
    DateTime dt = fmt.parseDateTime(chicagoDateStr);
    return dt.toDate();
  }
  
    
    public static String formatMSSQLDate(Date date) {
      // A fresh SimpleDateFormat per call avoids sharing a class that is not thread-safe; output
      // uses the JVM default zone.
      DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
      return df.format(date);
    }
    
    public static String getTimestampId() {
      Date dt = new Date();
      // Two calls within the same millisecond produce identical ids.
      DateFormat df = new SimpleDateFormat("yyyyMMdd.HHmmss.SSS");
      return df.format(dt);
    }
    public static Date getCurrentChicagoTime() {
      return Calendar.getInstance(TimeZone.getTimeZone("America/Chicago")).getTime();
    }

}
