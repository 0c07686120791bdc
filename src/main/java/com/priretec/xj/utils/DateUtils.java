/*
 * Formats dates as strings or as numeric parts with SimpleDateFormat, using Locale.CHINA and a new
 * formatter on each call, so no formatter is shared between threads.
 */
package com.priretec.xj.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DateUtils {


    public static int[] getDateTime(Date date){
        long currentTime = date.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date curDate = new Date(currentTime);
        String str = formatter.format(curDate);
        int[] dateTime = new int[6];
        // Slices the fixed-width "yyyy-MM-dd HH:mm:ss" text by position, giving year, month from 1
        // to 12, day, hour from 0 to 23, minute and second; a month text of "03" parses to 3.
        dateTime[0] = Integer.parseInt(str.substring(0,4));
        dateTime[1] = Integer.parseInt(str.substring(5,7));
        dateTime[2] = Integer.parseInt(str.substring(8,10));
        dateTime[3] = Integer.parseInt(str.substring(11,13));
        dateTime[4] = Integer.parseInt(str.substring(14,16));
        dateTime[5] = Integer.parseInt(str.substring(17));
        return dateTime;

    }


    public static String getDateTimeString(){
        long currentTime = new Date().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date curDate = new Date(currentTime);
        String str = formatter.format(curDate);
        return str;
    }

    public static String fillZero(int number) {
        // Pads only single digits: 7 gives "07", while 12 stays "12".
        return number < 10 ? "0" + number : "" + number;
    }

    public static String getDateTimeString(Date date){
        long currentTime = date.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date curDate = new Date(currentTime);
        String str = formatter.format(curDate);
        return str;

    }

    public static ArrayList<String> getThreeDateTimeString(){
        long currentTime = new Date().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date curDate = new Date(currentTime);
        // Steps back whole 24-hour spans in milliseconds: 24*60*60*1000 is 86,400,000 and the
        // 48-hour span is 172,800,000, both within int range before being widened to long.
        Date pastDate = new Date(currentTime - 24*60*60*1000);
        Date myDate = new Date(currentTime - 48*60*60*1000);

        String day1 = formatter.format(curDate);
        String day2 = formatter1.format(pastDate);
        String day3 = formatter2.format(myDate);

        ArrayList<String> array = new ArrayList<>();
        // The list order is today, then one day back, then two days back.
        array.add(day1);
        array.add(day2);
        array.add(day3);

        return array;

    }

}
