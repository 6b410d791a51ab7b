/*
 * Converts dates between text patterns, epoch milliseconds, Date and Calendar values, and works
 * out period boundaries (start or end of a day, week, month, quarter or year) for a given time or
 * for the current clock. Helpers create any SimpleDateFormat or Calendar they need inside the
 * call, so formatter state is not carried between calls; the only shared state is the private
 * static string fields, which some methods rewrite on each call. Parsing and formatting use the
 * device's default time zone and locale unless a method sets GMT or GMT+8. Most parse failures are
 * printed and turned into a fallback value ("", 0, false, null or the current time) instead of
 * being thrown. Duration text, chat-style relative times, inclusive day lists and a money
 * formatter are built on these conversions.
 */
package com.dallavex.dopamine.tools.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * All formatters in the class are built with the default locale, which is what the lint check for
 * locale-less SimpleDateFormat would flag, so that check is suppressed for the whole class.
 */
@SuppressLint("SimpleDateFormat")
public class TimeUtil {

    /**
     * Seven days in milliseconds: 7 × 86,400,000 = 604,800,000.
     */
    public final static long WEEK_TIMESTAMP = 604800000;

    /**
     * Six days in milliseconds (6 × 86,400,000). getWorkTimeSeveral adds it to a Monday to reach
     * the Sunday of the same week.
     */
    public final static long WEEK_END_TIMESTAMP = 518400000;

    /**
     * One day in milliseconds. Callers step by fixed 24-hour blocks with it, not by calendar days.
     */
    public final static long DAY_TIMESTAMP = 86400000;

    /**
     * 2018年05月09日 12:29  转换为 2018-05-09 12:29
     * @param dateStr
     * @return
     */
    public static String getFormatChangeTime(String dateStr){

        // Null or empty input returns "" before any formatter is built. A parse failure also
        // returns "", so callers cannot tell the two apart.
        if(TextUtils.isEmpty(dateStr)){
            return "";
        }

        // The input pattern reads hours with "kk" and the output writes them with "HH", so the
        // hour is printed in the 00–23 range.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 kk:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            // SimpleDateFormat.parse(String) stops when the pattern ends, so text after the
            // minutes is ignored rather than rejected.
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return format2.format(date);
    }

    public static String getFormatChangeTime1(String dateStr){

        if(TextUtils.isEmpty(dateStr)){
            return "";
        }

        // The time of day is dropped: "2018-05-09 12:29:30" becomes "2018年05月09日".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return format2.format(date);
    }

    public static String getFormatChangeTime2(String dateStr){

        if(TextUtils.isEmpty(dateStr)){
            return "";
        }

        // Keeps only the date part: "2018-05-09 12:29:30" becomes "2018-05-09".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return format2.format(date);
    }

    public static String getFormatChangeTime3(String dateStr){

        if(TextUtils.isEmpty(dateStr)){
            return "";
        }

        // Drops the seconds only. "2018-05-09 12:29:30" becomes "2018-05-09 12:29". The output
        // uses "kk", which writes the hour in the 1–24 range, so midnight prints as 24.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return format2.format(date);
    }

    public static String getFormatChangeTime4(String dateStr){

        if(TextUtils.isEmpty(dateStr)){
            return "";
        }

        // Swaps dashes for slashes in the date: "2018-05-09 12:29" becomes "2018/05/09 12:29".
        // Seconds in the input are ignored because parsing stops after the minutes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy/MM/dd kk:mm");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return format2.format(date);
    }

    public static long getFormatLongTime(String dateStr){

        // Empty input gives 0, the same value a parse failure gives and the same as the epoch.
        if(TextUtils.isEmpty(dateStr)){
            return 0;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // The parse, format and parse steps remove the time of day. "2018-05-09 12:29:30"
            // comes back as the milliseconds of 2018-05-09 00:00:00 in the default zone.
            date = format.parse(dateStr);
            String dateStr1 = format2.format(date);
            date = format2.parse(dateStr1);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }


    }

    /**
     * 2018-05-09 转换为 2018/05/09
     * @param dateStr
     * @return
     */
    public static String getFormatSellChangeTime2(String dateStr){

        if(TextUtils.isEmpty(dateStr)){
            return "";
        }

        // The input must use dashes. Seconds or a time after the date are ignored by the parser,
        // not rejected.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return format2.format(date);
    }

    public static String getFormatSellChangeTime3(String dateStr){

        if(TextUtils.isEmpty(dateStr)){
            return "";
        }

        // Single-letter "M" and "d" accept one or two digits, so both "2018-5-9" and "2018-05-09"
        // come out as "2018-05-09".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return format2.format(date);
    }


    public static boolean getDateCompareToday(String start,String end){


        // Both strings must match "yyyy-MM-dd kk:mm". The result is true only when start is
        // strictly earlier than end. Equal times, a later start and a parse failure all give
        // false.
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        try {
            long startLong = format2.parse(start).getTime();
            long endLong = format2.parse(end).getTime();

            if(startLong < endLong){
                return true;
            }


        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }



        return false;
    }

    /**
     * 2018-01-23 14:59:55 转换为 2018/01/23 14:59
     * @param dateStr
     * @return
     */
    public static String getFormatSellChangeDataTime(String dateStr){

        if(TextUtils.isEmpty(dateStr)){
            return "";
        }

        // The seconds are dropped and the separators become slashes. The hour uses "kk" on both
        // sides.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy/MM/dd kk:mm");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return format2.format(date);
    }

    public static String getFormatSellChangeTimes(String dateStr){

        if(TextUtils.isEmpty(dateStr)){
            return "";
        }

        // The year is dropped: "2018-05-09 12:29" becomes "05/09 12:29".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("MM/dd kk:mm");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return format2.format(date);
    }

    /**
     * 2018-05-07 09:46:20
     * @param str
     * @return
     */
    public static String getFormatMonth(String str){
        if(TextUtils.isEmpty(str)){
            return "";
        }

        // Only month and day are kept: "2018-05-07 09:46:20" becomes "05/07".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("MM/dd");
        Date date =null;
        try {
            date =format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return format2.format(date);
    }

    public static String getWorkFormatHour(String str){
        if(TextUtils.isEmpty(str)){
            return "";
        }

        // Only the time of day is kept, for example "12:29". A trailing ":ss" in the input is
        // ignored by the parser.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("kk:mm");
        Date date =null;
        try {
            date =format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return format2.format(date);
    }

    public static String getWorkFormatStr(String str){
        if(TextUtils.isEmpty(str)){
            return "";
        }

        // Only the date is kept. The input must carry at least hours and minutes after the date,
        // or parsing fails and "" is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date =null;
        try {
            date =format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return format2.format(date);
    }

    /**
     * 外出时间转换
     * 2018-05-07 09:46:20去掉2018
     * @param time
     * @return
     */
    public static String getFormatGoOutTime(String time){
        if(TextUtils.isEmpty(time)){
            return "";
        }

        // Works on the text alone, with no date parsing. Everything up to and including the first
        // '-' is cut, then the remaining dashes become slashes: "2018-05-07 09:46:20" gives "05/07
        // 09:46:20". When there is no '-', indexOf gives -1, so substring(0) returns the whole
        // string unchanged.
        return time.substring(time.indexOf("-")+1).replace("-", "/");
    }

    /**
     * yyyy-MM-dd 转换为毫秒
     * @param timeStamp
     * @return
     */
    public static long getDateLongTime(String timeStamp) {
        // The result is midnight at the start of that date in the default zone. On a parse failure
        // the method returns 0, which is also the epoch.
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdfs.parse(timeStamp);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }


    public static long getTodayStartTime(long timeStamp) {
        String startDate = null;
        long timeLong = 0;
        try {
            Date date = new Date(timeStamp);
            SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
            // The timestamp is reduced to its local date text, so the parse below lands on that
            // day's midnight whatever time of day was given.
            startDate = sdfs.format(date);


            Date date2 = new Date();
            SimpleDateFormat sdfs2 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
            // For example, any moment on 2018-05-09 gives "2018-05-09 00:00:00", which is parsed
            // back to the milliseconds of that local midnight. A failure returns 0.
            date2 = sdfs2.parse(startDate+" 00:00:00");


            timeLong = date2.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
            timeLong = 0;
        }

        return timeLong;
    }

    public static long getTodayEndTime(long timeStamp) {
        String startDate = null;
        long timeLong = 0;
        try {
            Date date = new Date(timeStamp);
            SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
            startDate = sdfs.format(date);


            Date date2 = new Date();
            SimpleDateFormat sdfs2 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
            // The end is the last whole second of the day, so it sits 1,000 ms before the next
            // midnight. Any milliseconds inside that last second fall after it.
            date2 = sdfs2.parse(startDate+" 23:59:59");


            timeLong = date2.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
            timeLong = 0;
        }

        return timeLong;
    }



    public static long getWeekStartTime(long timeStamp) {
        long timeLong = 0;
        Date date = new Date(timeStamp);
        // Date.getDay() gives the local weekday from 0 for Sunday to 6 for Saturday, so the week
        // here starts on Sunday.
        int day = date.getDay();

        // The week start is that day's midnight minus one fixed 24-hour block per weekday. For a
        // Wednesday (3) it is midnight minus 3 × 86,400,000 ms, which is the preceding Sunday at
        // 00:00. getDay() only returns 0 to 6, so one case always sets timeLong.
        long todayStartTime = getTodayStartTime(timeStamp);

        switch (day){
            case 0:
                timeLong = todayStartTime;
                break;
            case 1:
                timeLong = todayStartTime-DAY_TIMESTAMP;
                break;
            case 2:
                timeLong = todayStartTime-(DAY_TIMESTAMP*2);
                break;
            case 3:
                timeLong = todayStartTime-(DAY_TIMESTAMP*3);
                break;
            case 4:
                timeLong = todayStartTime-(DAY_TIMESTAMP*4);
                break;
            case 5:
                timeLong = todayStartTime-(DAY_TIMESTAMP*5);
                break;
            case 6:
                timeLong = todayStartTime-(DAY_TIMESTAMP*6);
                break;
        }

        return timeLong;
    }

    public static String getStartMonthTime(String s) {
        String startDate = "";
        long timeLong = 0;
        try {
            SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdfs.parse(s);
            // The parsed time goes through milliseconds and back unchanged. Only its year and
            // month are then used.
            timeLong = date.getTime();
            date = new Date(timeLong);
            // The year and month come from the deprecated getters: the year is stored minus 1900
            // and the month counts from 0. They are rebuilt as, for example, "2018-5-01", and
            // getDate2 then pads it to "2018-05-01". A parse failure returns "".
            date = sdfs.parse((date.getYear()+1900)+"-"+(date.getMonth()+1)+"-01");
            startDate = getDate2(date.getTime());


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return startDate;
    }

    public static String getSupportEndDayofMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Calendar.MONTH counts from 0, so a month number counted from 1 selects the following
        // month here. Example: year 2018 and month 2 set March.
        cal.set(Calendar.MONTH, month);
        // The day is set to 1 before the step back, so that a current day such as 31 cannot carry
        // the date into a later month.
        cal.set(Calendar.DATE, 1);// 要设置

        // 时分秒
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        // One day back from the 1st gives the last day of the month before. With 2018 and 2 that
        // is 2018-02-28, the last day of month 2 when counted from 1. The 23:59:59 time is not
        // shown because the output is date only.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        Date lastDate = cal.getTime();
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");

        return sFormat.format(lastDate);
    }

    public static long getMonthStartTime(long timeStamp) {
        long timeLong = 0;
        try {
            Date date = new Date(timeStamp);
            SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

            // The year and month are rebuilt into "yyyy-M-01 00:00:00" and parsed, giving local
            // midnight on the first of the month that contains timeStamp.
            date = sdfs.parse((date.getYear()+1900)+"-"+(date.getMonth()+1)+"-01 00:00:00");
            timeLong = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
            timeLong = 0;
        }

        return timeLong;
    }

    public static long getQuarterStartTime(long timeStamp) {

        long timeLong = 0;
        try {
            Date date = new Date(timeStamp);

            SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
            // getMonth() counts from 0. Months 0–2 map to January 1, 3–5 to April 1, 6–8 to July 1
            // and the rest to October 1. Example: August (7) gives July 1 at 00:00 local.
            int month = date.getMonth();
            int year = date.getYear()+1900;
            if(month<=2){
                date = sdfs.parse(year+"-01-01 00:00:00");
                timeLong = date.getTime();
            }else if(month<=5&&month>=3){
                date = sdfs.parse(year+"-04-01 00:00:00");
                timeLong = date.getTime();
            }else if(month<=8&&month>=6){
                date = sdfs.parse(year+"-07-01 00:00:00");
                timeLong = date.getTime();
            }else {
                date = sdfs.parse(year+"-10-01 00:00:00");
                timeLong = date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
            timeLong = 0;
        }

        return timeLong;
    }

    public static long getYearStartTime(long timeStamp) {
        long timeLong = 0;
        try {
            Date date = new Date(timeStamp);
            SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
            // Gives local midnight on January 1 of the year that contains timeStamp.
            date = sdfs.parse((date.getYear()+1900)+"-01-01 00:00:00");
            timeLong = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
            timeLong = 0;
        }

        return timeLong;
    }

    public static String getWorkTime(String timeStamp) {

        String str = "";
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        long timeLong = 0;
        try {
            date = sdfs.parse(timeStamp);
            // When parsing fails, timeLong stays 0, so the formatting below shows the epoch date
            // in the default zone rather than stopping.
            timeLong = date.getTime();
        } catch (ParseException e1) {
            e1.printStackTrace();
        }


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // DateFormat.format(Object) accepts a Long as milliseconds, so no Date is built here.
        String timeString = sdf.format(timeLong);

        Calendar calendar = Calendar.getInstance();
        try {
            // The formatted date is parsed back into a Calendar only to read its weekday. The
            // seven checks below append the matching Chinese weekday character, with "天" for
            // Sunday.
            calendar.setTime(sdf.parse(timeString));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            str += "天";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            str += "一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            str += "二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            str += "三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            str += "四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            str += "五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            str += "六";
        }

        // Two spaces separate the date and the weekday. Example: "2018-05-09" gives "2018年05月09日
        // 星期三".
        return timeString + "  星期"+str;
    }

    // 获取时间毫秒显示 年 月 日
    public static String getStringDate(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        // The Long is unboxed here, so a null argument throws NullPointerException.
        Date date = new Date(time);
        return formatter.format(date);
    }

    public static String getStringDates(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd kk:mm");
        Date date = new Date(time);
        return formatter.format(date);
    }

    public static String getStringYearMonth(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        // The Long is passed straight to DateFormat.format(Object), which treats a Number as
        // milliseconds.
        return formatter.format(time);
    }

    public static String getStringMonthDay(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        return formatter.format(time);
    }

    // 获取时间毫秒显示 时分
    public static String getStringHHmm(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("kk:mm");
        return formatter.format(time);
    }
    public static String getStringHHmmss(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // GMT makes this a duration reading, and "HH" prints a zero hour as "00". For example,
        // 90,000 ms gives "00:01:30".
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Hours wrap every 24 hours, so 90,000,000 ms (25 hours) prints as "01:00:00".
        return formatter.format(time);
    }

    // 获取时间毫秒显示 年 月 日
    public static String getStringYearMonthDate(Long time) {
        // A single "d" leaves the day unpadded: 2018-05-09 prints as "2018年05月9日".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月d日");
        return formatter.format(time);
    }


    // 获取时间毫秒显示 年 月 日
    public static long getLongDate(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月d日");
        long timeLong = 0;
        try {
            // On a parse failure the method returns 0. Because "d" accepts one or two digits,
            // "2018年05月09日" also parses.
            timeLong = formatter.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeLong;
    }

    public static long getLongYearMonth(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        long timeLong = 0;
        try {
            // The result is local midnight on the first day of that month. A failure gives 0.
            timeLong = formatter.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeLong;
    }

    public static long getLongYearMonthDate(String time) {
        // The input needs the full date plus "HH:mm:ss" after a space, or the method returns 0.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月d日 HH:mm:ss");
        long timeLong = 0;
        try {
            timeLong = formatter.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeLong;
    }

    public static String getStringYear(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        return formatter.format(time);
    }

    public static String getStringMonth(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM");
        return formatter.format(time);
    }

    public static String getStringDay1(Long time) {
        // Unpadded day, for example "9". getStringDay below writes "09" for the same time.
        SimpleDateFormat formatter = new SimpleDateFormat("d");
        return formatter.format(time);
    }
    public static String getStringDay(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        return formatter.format(time);
    }

    public static String getStringYMonth(Long time) {
        // Year and month with no separator, for example "201805".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
        return formatter.format(time);
    }


    /**
     * 毫秒转换为 yyyy/MM/dd
     * @param type
     * @return
     */
    public static String getDate0(long type) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        return formatter.format(new Date(type));
    }

    /**
     * 19:12'09"  19小时12分09秒
     *          12'09"9分09秒
     *                09"9秒
     * 按照时 分显示
     * @param speed
     * @return
     */
    public static String getSportAvgSpeed(String speed){

        if(TextUtils.isEmpty(speed)){
            return "0秒";
        }

        String strAvgSpeed = "";

        // Only the separators are stripped, leaving the digits. `01:02'05"` becomes "010205",
        // `12'09"` becomes "1209" and `09"` becomes "09". The layout matches the text that
        // getSpeedTime produces.
        if(speed.contains(":")){
            strAvgSpeed = speed.replace(":", "").replace("\"", "").replace("'", "");
        }else if(speed.contains("'")){
            strAvgSpeed = speed.replace("\"", "").replace("'", "");
        }else if(speed.contains("\"")){
            strAvgSpeed = speed.replace("\"", "");
        }

        String hours = "";
        String minute = "";
        String second = "";

        // The digit count decides the layout: six digits are hh mm ss, four are mm ss, and any
        // other length is read as seconds from its first two characters.
        if(strAvgSpeed.length()==6){//带有时分钟

            hours = strAvgSpeed.substring(0,2);
            minute = strAvgSpeed.substring(2,4);
            second = strAvgSpeed.substring(4,6);

        }else if(strAvgSpeed.length()==4){//带有分秒

            minute = strAvgSpeed.substring(0,2);
            second = strAvgSpeed.substring(2,4);

        }else{//只有秒

            second = strAvgSpeed.substring(0,2);

        }

        //解决时间02:02'22"这种类型的格式

        String hoursT = "";
        String minuteT = "";
        String secondT = "";

        // A value above 9 keeps both digits, and otherwise only the second digit is kept, so "09"
        // becomes "9" and "00" becomes "0". Integer.parseInt throws NumberFormatException on
        // non-digit text, and that exception is not caught here.
        if(!StringCheck.StringNull(hours)){
            if(Integer.parseInt(hours)>9){
                hoursT = hours.substring(0,2);
            }else{
                hoursT = hours.substring(1,2);
            }
        }

        if(!StringCheck.StringNull(minute)){
            if(Integer.parseInt(minute)>9){
                minuteT = minute.substring(0,2);
            }else{
                minuteT = minute.substring(1,2);
            }

        }

        if(!StringCheck.StringNull(second)){
            if(Integer.parseInt(second)>9){
                secondT = second.substring(0,2);
            }else{
                secondT = second.substring(1,2);
            }

        }

        String strResult = "";

        // The first non-zero unit decides the shape. "010205" gives "1小时2分5秒", "1209" gives
        // "12分9秒", and "0045" gives "45秒". When every unit is zero the result stays empty and "0秒"
        // is returned.
        if(!StringCheck.StringNull(hoursT)&&Integer.parseInt(hoursT)>0){//存在小时

            strResult = hoursT+"小时"+minuteT+"分"+secondT+"秒";

        }else if(!StringCheck.StringNull(minuteT)&&Integer.parseInt(minuteT)>0){

            strResult =  minuteT+"分"+secondT+"秒";

        }else if(!StringCheck.StringNull(secondT)&&Integer.parseInt(secondT)>0){

            strResult = secondT+"秒";

        }

        return TextUtils.isEmpty(strResult)?"0秒":strResult;
    }

    /**
     * 19:12'09"  19小时12分09秒
     *          12'09"9分09秒
     *                09"9秒
     * 按照时 分显示 换算成小时
     * @param speed
     * @return
     */
    public static String getHourStr(String speed){

        if(TextUtils.isEmpty(speed)){
            return "0";
        }

        String strAvgSpeed = "";

        // The input is split into hour, minute and second parts the same way as in
        // getSportAvgSpeed. Only the final conversion differs.
        if(speed.contains(":")){
            strAvgSpeed = speed.replace(":", "").replace("\"", "").replace("'", "");
        }else if(speed.contains("'")){
            strAvgSpeed = speed.replace("\"", "").replace("'", "");
        }else if(speed.contains("\"")){
            strAvgSpeed = speed.replace("\"", "");
        }

        String hours = "";
        String minute = "";
        String second = "";

        if(strAvgSpeed.length()==6){//带有时分钟

            hours = strAvgSpeed.substring(0,2);
            minute = strAvgSpeed.substring(2,4);
            second = strAvgSpeed.substring(4,6);

        }else if(strAvgSpeed.length()==4){//带有分秒

            minute = strAvgSpeed.substring(0,2);
            second = strAvgSpeed.substring(2,4);

        }else{//只有秒

            second = strAvgSpeed.substring(0,2);

        }

        //解决时间02:02'22"这种类型的格式

        String hoursT = "";
        String minuteT = "";
        String secondT = "";

        if(!StringCheck.StringNull(hours)){
            if(Integer.parseInt(hours)>9){
                hoursT = hours.substring(0,2);
            }else{
                hoursT = hours.substring(1,2);
            }
        }

        if(!StringCheck.StringNull(minute)){
            if(Integer.parseInt(minute)>9){
                minuteT = minute.substring(0,2);
            }else{
                minuteT = minute.substring(1,2);
            }

        }

        if(!StringCheck.StringNull(second)){
            if(Integer.parseInt(second)>9){
                secondT = second.substring(0,2);
            }else{
                secondT = second.substring(1,2);
            }

        }

        String strResult = "";

        // The total is expressed in hours. "010205" gives 1 + (2 × 60 + 5) / 3600 = 1.0347,
        // printed as "1.03".
        if(!StringCheck.StringNull(hoursT)&&Integer.parseInt(hoursT)>0){//存在小时

            double d = Integer.parseInt(minuteT)*60+Integer.parseInt(secondT);
            d = d/3600.0+Integer.parseInt(hoursT);

            strResult = String.format("%.2f", d);

        }else if(!StringCheck.StringNull(minuteT)&&Integer.parseInt(minuteT)>0){

            // With no hours the total is minutes and seconds over 3600. `30'00"` gives 1800 / 3600
            // = "0.50".
            double d = Integer.parseInt(minuteT)*60+Integer.parseInt(secondT);
            d = d/3600.0;
            strResult = String.format("%.2f", d);

        }else if(!StringCheck.StringNull(secondT)&&Integer.parseInt(secondT)>0){

            // Seconds only. `45"` gives 45 / 3600 = 0.0125, which rounds to "0.01". String.format
            // uses the default locale, so the decimal mark can be a comma.
            strResult = String.format("%.2f", Integer.parseInt(secondT)/3600.0);

        }

        return TextUtils.isEmpty(strResult)?"0":strResult;
    }

    public static String getDate(long type) {
        // Zero or negative times return "". getDate1 and getDate2 have no such guard and format 0
        // as the epoch date.
        if (type <= 0) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        return formatter.format(new Date(type));
    }
    public static String getDate1(long type) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        return formatter.format(new Date(type));
    }
    public static String getDate2(long type) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(type));
    }
    public static String getDate3(long type) {
        if (type <= 0) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd kk:mm");
        return formatter.format(new Date(type));
    }

    public static String getDate4(long type) {
        if (type <= 0) {
            return "";
        }
        // Formats the local time of day with "kk", so it shows the clock time of a timestamp
        // rather than a duration. getSpeedTime formats durations in GMT instead.
        SimpleDateFormat formatter = new SimpleDateFormat("kk:mm:ss");
        return formatter.format(new Date(type));
    }

    public static String getDate5(long type) {
        if (type <= 0) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 kk:mm");
        return formatter.format(new Date(type));
    }

    /**
     * 按 hasDay 输出 时:分'秒" / 分'秒" / 秒"
     * @param hasDay
     * @param type
     * @return
     */
    public static String getSpeedTime(int hasDay,long type) {
        if (type <= 0) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        // The duration in milliseconds is formatted as a GMT time of day from the epoch, so it
        // wraps every 24 hours. With "HH", a zero hour prints as "00". For example, 3,725,000 ms
        // gives "01:02:05".
        String time = formatter.format(new Date(type));
        String times[] = time.split(":");
        String hour = times[0];
        String minute = times[1];
        String sec = times[2];
        // hasDay picks how much of the value to show. With 3,725,000 ms, 1 gives `01:02'05"`, 2
        // gives `02'05"` (the hour is dropped, not added to the minutes), 3 gives `05"`, and any
        // other value gives `00"`.
        if(hasDay==1){
            return hour+":"+minute+"'"+sec+"\"";
        }else if(hasDay==2){
            return minute+"'"+sec+"\"";
        }else if(hasDay==3) {
            return sec + "\"";
        }
        return "00\"";
    }

    public static String getDateFormat(long type, String fomatString) {
        // The caller supplies the pattern. An invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(fomatString);
        return formatter.format(new Date(type));
    }


    /**
     * 上个月最后一天
     *
     * @return
     */
    public static String lastMonth() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar1 = Calendar.getInstance();
        // Setting the day of month to 0 resolves leniently to the day before the 1st, which is the
        // last day of the previous month. On 2018-03-15 this gives "2018-02-28".
        calendar1.set(Calendar.DAY_OF_MONTH, 0);

        return f.format(calendar1.getTime());
    }


    /**
     * 上个月第一天
     *
     * @return
     */
    public static String lastFMonth() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar1 = Calendar.getInstance();
        // The month is moved back first and the day then set to 1. If add clamps a day such as
        // March 31 to February 28, that clamp does not matter. Example: 2018-03-31 gives
        // "2018-02-01".
        calendar1.add(Calendar.MONTH, -1);
        calendar1.set(Calendar.DAY_OF_MONTH, 1);

        return f.format(calendar1.getTime());
    }

    public static String lastFirday() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Steps back one day at a time until the calendar is on a Monday, so a Sunday moves back
        // six days. This treats weeks as running Monday to Sunday.
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_WEEK, -1);
        }
        // After the loop the weekday is always Monday (2), so the offset 11 − 2 − 9 is 0 and the
        // calendar stays on that Monday.
        int Friday = 11 - calendar.get(Calendar.DAY_OF_WEEK) - 9;
        calendar.add(Calendar.DAY_OF_MONTH, Friday);
        Date time = getFirstDayOfWeek(calendar.getTime(), 8);

        return f.format(time);

    }



    public static String lastMonday() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_WEEK, -1);
        }
        // After the loop the weekday is Monday (2), so the offset is 5 − 2 − 7 = −4, which lands
        // on the Thursday of the previous week.
        int monday = 5 - calendar.get(Calendar.DAY_OF_WEEK) - 7;
        calendar.add(Calendar.DAY_OF_MONTH, monday);
        // Snapping that Thursday to the Monday of its Monday-first week gives the previous week's
        // Monday. Example: on Wednesday 2018-05-09 the steps go 05-07, then 05-03, then
        // "2018-04-30".
        Date time = getFirstDayOfWeek(calendar.getTime(), 2);// 获取当前时间解析的星期一

        return f.format(time);

    }

    public static Date getFirstDayOfWeek(Date date, int i) {
        Calendar c = Calendar.getInstance();
        // A null date keeps the calendar at the current time.
        if (date != null) {
            c.setTime(date);
        }
        // The week is made to start on day i, and the weekday is then set to i. For a Calendar
        // weekday constant this moves to the latest day i on or before date and keeps its time of
        // day. For example, i = 2 gives the Monday on or before date.
        c.setFirstDayOfWeek(i);
        c.set(Calendar.DAY_OF_WEEK, i);
        return c.getTime();
    }

    /**
     * 判断时间大小
     * @param startTime   yyyy-MM-dd日期格式
     * @param endTime   yyyy-MM-dd日期格式
     * @return
     */
    public static boolean getTimeComparison(String startTime, String endTime) {
        boolean b = false;

        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDate = sdfs.parse(startTime);
            Date endDate = sdfs.parse(endTime);

            // True only when start is strictly later than end. This is the reverse of
            // getDateCompareToday. Equal dates and parse failures give false.
            if( startDate.getTime()  >endDate.getTime()){

                b = true;

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return b;
    }

    /**
     * 时间与时间作比较
     * @param startTime
     * @param endTime
     * @return
     */
    public static boolean getWorkTimeSeveralStart(String startTime, Date endTime) {

        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
        long stanmp = endTime.getTime();

        try {
            Date stareDate = sdfs.parse(startTime);

            // startTime is read as midnight at the start of its day, so the result is true only
            // when endTime falls before that day begins. For startTime "2018-05-09", 2018-05-08
            // 23:00 gives true and 2018-05-09 00:30 gives false.
            if( stanmp<stareDate.getTime()){

                return true;

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * 时间与时间作比较
     * @param startTime
     * @param endTime
     * @return
     */
    public static boolean getWorkTimeSeveralStartTime(String startTime, Date endTime) {

        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        long stanmp = endTime.getTime();

        try {
            Date stareDate = sdfs.parse(startTime);

            // Same test as above but to the minute: true only when endTime is strictly before the
            // parsed "yyyy-MM-dd kk:mm" moment.
            if( stanmp<stareDate.getTime()){

                return true;

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取本周最后一天(周日)日期, 当天为周日时返回"天"
     *
     *
     * @param endCalendar
     */
    public static String getWorkTimeSeveral(Date endCalendar) {

        long stanmp = endCalendar.getTime();

        String str = "";
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");

        // The Date is reduced to its local date and parsed back, so the Calendar below sits at
        // that day's midnight and gives its weekday.
        String strDate = sdfs.format(stanmp);

        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdfs.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A Sunday returns the marker "天" instead of a date. Any other day adds six days minus one
        // per day after Monday, reaching that week's Sunday. Wednesday 2018-05-09 gets +6 − 2 = +4
        // days, giving "2018-05-13".
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            str += "天";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            // The offsets are added to the original time, not the midnight, in fixed 24-hour
            // blocks.
            str += sdfs.format(stanmp+WEEK_END_TIMESTAMP);
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            str += sdfs.format(stanmp+WEEK_END_TIMESTAMP-DAY_TIMESTAMP);
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            str += sdfs.format(stanmp+WEEK_END_TIMESTAMP-(DAY_TIMESTAMP*2));
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            str += sdfs.format(stanmp+WEEK_END_TIMESTAMP-(DAY_TIMESTAMP*3));
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            str += sdfs.format(stanmp+WEEK_END_TIMESTAMP-(DAY_TIMESTAMP*4));
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            str += sdfs.format(stanmp+WEEK_END_TIMESTAMP-(DAY_TIMESTAMP*5));
        }

        return str;
    }

    /**
     * 获取本周第一天(周一)日期, 当天为周一时返回"一"
     *
     *
     * @param endCalendar
     */
    public static String getWorkTimeFirstSeveral(Date endCalendar) {

        long stanmp = endCalendar.getTime();

        String str = "";
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");

        String strDate = sdfs.format(stanmp);

        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdfs.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A Sunday goes back six days to the Monday that starts its Monday-first week. Example:
        // Sunday 2018-05-13 gives "2018-05-07".
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            str += sdfs.format(stanmp-WEEK_END_TIMESTAMP);
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            // A Monday returns the marker "一" instead of a date. Tuesday to Saturday go back one
            // fixed day per weekday after Monday.
            str += "一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            str += sdfs.format(stanmp-DAY_TIMESTAMP);
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            str += sdfs.format(stanmp-(DAY_TIMESTAMP*2));
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            str += sdfs.format(stanmp-(DAY_TIMESTAMP*3));
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            str += sdfs.format(stanmp-(DAY_TIMESTAMP*4));
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            str += sdfs.format(stanmp-(DAY_TIMESTAMP*5));
        }

        return str;
    }

    public static String getWorkTimeFirstMSeveral(Date endCalendar) {

        long stanmp = endCalendar.getTime();

        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");

        String strDate = sdfs.format(stanmp);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endCalendar);
        // On the 1st the method returns the literal string "true" instead of a date, so callers
        // must check for that text first.
        if(calendar.get(Calendar.DAY_OF_MONTH)==1){//判断是否是本月第一天
            return "true";

        }else{

            String[] strs = strDate.split("-");
            // The month in the text counts from 1 and is passed on unchanged.
            // getSupportBeginDayofMonth relies on that, so 2018-05-09 yields "2018-05-01".
            return sdfs.format(TimeUtil.getSupportBeginDayofMonth(Integer.parseInt(strs[0]), Integer.parseInt(strs[1])));
        }

    }

    public static String getWorkTimeMSeveral(Date endCalendar) {

        long stanmp = endCalendar.getTime();

        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");

        String strDate = sdfs.format(stanmp);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endCalendar);
        // getActualMaximum gives the length of the current month (28 to 31). On that last day the
        // method returns the literal string "true".
        if(calendar.get(Calendar.DAY_OF_MONTH)==calendar.getActualMaximum(Calendar.DAY_OF_MONTH)){//判断是否是本月最后一天

            return "true";

        }else{

            String[] strs = strDate.split("-");
            // Passes the month counted from 1, so getSupportEndDayofMonths returns that month's
            // last day. For example, 2018-02-10 gives "2018-02-28".
            return sdfs.format(TimeUtil.getSupportEndDayofMonths(Integer.parseInt(strs[0]), Integer.parseInt(strs[1])));
        }

    }



    public static Date getSupportBeginDayofMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // month is taken as counted from 1. Calendar reads it as counting from 0, so this first
        // points at the 1st of the following month.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, 1);// 要设置

        // 时分秒
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        // Stepping back one day lands on the last day of the requested month. Setting the day to 1
        // then gives its first day at 00:00:00. Example: 2018 and 5 go June 1, then May 31, then
        // May 1.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        cal.getTime();
        cal.set(Calendar.DATE, 1);
        return cal.getTime();
    }

    /**
     *  获取指定月份最后一天
     * @param year
     * @param month
     * @return
     */
    public static Date getSupportEndDayofMonths(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // As in getSupportBeginDayofMonth, month counts from 1. Setting it here points at the 1st
        // of the following month.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, 1);// 要设置

        // 时分秒
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        cal.add(Calendar.DAY_OF_MONTH, -1);
        // The Date is captured after stepping back to the last day at 23:59:59. Calendar.getTime
        // returns a new Date, so setting the day to 1 afterwards does not change the returned
        // value.
        Date lastDate = cal.getTime();
        cal.set(Calendar.DATE, 1);
        cal.getTime();

        return lastDate;
    }


    public static long getLongTime(String timeStamp){
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        Date date = null;

        long timeLong = 0;
        try {
            // A parse failure returns 0. getLongSignTime below does the same conversion.
            date = sdfs.parse(timeStamp);
            timeLong = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeLong;
    }

    public static long getDataLongTime(String timeStamp){
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        Date date = null;

        long timeLong = 0;
        try {
            date = sdfs.parse(timeStamp);
            timeLong = date.getTime();
            // The result means three different things: 0 when the time has passed or is now, 1
            // when it is more than 3,600,000 ms (one hour) away, and otherwise the milliseconds
            // left. A time 30 minutes ahead gives about 1,800,000. The clock is read separately
            // for each check.
            if(timeLong<=System.currentTimeMillis()){
                return 0;
            }else if(timeLong>System.currentTimeMillis()+3600000){
                return 1;
            }else{
                return timeLong-System.currentTimeMillis();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only when parsing failed, in which case timeLong is still 0.
        return timeLong;
    }

    public static long getLongTimeWith_ymd(String timeStamp) {
        // Needs slashes, for example "2018/05/09". A failure gives 0.
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;

        long timeLong = 0;
        try {
            date = sdfs.parse(timeStamp);
            timeLong = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeLong;
    }

    public static long getLongSignTime(String timeStamp){
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        Date date = null;

        long timeLong = 0;
        try {
            date = sdfs.parse(timeStamp);
            timeLong = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeLong;
    }

public static long getLongDataTime(String timeStamp){
        // Minute precision. Trailing seconds are ignored and a failure gives 0.
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        Date date = null;

        long timeLong = 0;
        try {
            date = sdfs.parse(timeStamp);
            timeLong = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeLong;
    }


    /**
     *  往时间 s,添加d天  yyyy-mm-dd hh:mm  例如 a "2018-08-03 18:21" b "0.5"b添加a中
     * @param timeStamp
     * @param j
     * @return
     */
    public static long getDateStr(String timeStamp,float j) {

        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        Date date = null;
        try {
            date = sdfs.parse(timeStamp);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The fraction of a day becomes milliseconds: j = 0.5 gives 43,200,000, so "2018-08-03
        // 18:21" moves to 2018-08-04 06:21. The narrowing to int caps the offset at
        // Integer.MAX_VALUE ms, about 24.8 days.
        int d =(int)(j*24*60*60*1000) ;

        return new Date(date.getTime()+d).getTime();

    }

    /**
     * 毫秒转换为 yyyy-MM-dd kk:mm
     * @param timestamp
     * @return
     */
    public static String getTime(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd kk:mm");

        return formatter.format(new Date(timestamp));
    }

    //07-27
    public static String getShareTime(long timestamp){
        // Month and day only, for example "07-27".
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        return formatter.format(new Date(timestamp));
    }

    public static String getHourAndMin(long timestamp){
        // "kk" writes hours from 1 to 24, so a time at midnight shows as "24:05". getHourAndMin24
        // uses "HH" and shows "00:05".
        SimpleDateFormat formatter = new SimpleDateFormat("kk:mm");
        return formatter.format(new Date(timestamp));
    }

    public static String getHourAndMin24(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(new Date(timestamp));
    }

    public static String getHour(long timestamp){
        // Two-digit hour from 00 to 23.
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        return formatter.format(new Date(timestamp));
    }
    public static String getMin(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("mm");
        return formatter.format(new Date(timestamp));
    }

    // 07-27 12:30
    public static String getShareTimeHourAndMin(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd kk:mm");
        return formatter.format(new Date(timestamp));
    }
    // 00:27:30
    public static String getSignHourAndMin(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // GMT makes this print elapsed time rather than a clock time, for example 1,650,000 ms
        // gives "00:27:30". It wraps after 24 hours.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(new Date(timestamp));
    }

    public static String getAfterYearTime(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        int currYear = Integer.parseInt(formatter.format(new Date(System.currentTimeMillis())));
        int msgYear = Integer.parseInt(formatter.format(new Date(timestamp)));
        // Within the current calendar year the short today/tomorrow form is used. Other years get
        // the full "yyyy-MM-dd kk:mm" text, and getDate returns "" for zero or negative times.
        if(currYear-msgYear==0){
            return TimeUtil.getMyAfterTaskChatTime(timestamp);
        }else{
            return TimeUtil.getDate(timestamp);
        }
    }

    public static String getMyAfterTaskChatTime(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        int currDate = Integer.parseInt(formatter.format(new Date(System.currentTimeMillis())));
        int msgDate = Integer.parseInt(formatter.format(new Date(timestamp)));
        String result = "";
        // Year, month and day are compared as one number. A 0 difference gives "今天" and a 1
        // difference gives "明天", which within a month is the next day.
        switch ((msgDate-currDate)){
            case 0:
                result = "今天 "+TimeUtil.getHourAndMin(timestamp);
                break;
            case 1:
                result = "明天 "+TimeUtil.getHourAndMin(timestamp);
                break;
            default:
                // Past days and days further ahead land here as "MM-dd kk:mm". So does the next
                // day across a month end, where the yyyyMMdd numbers differ by more than 1
                // (20180601 − 20180531 = 70).
                result = TimeUtil.getShareTimeHourAndMin(timestamp);
                break;

        }
        return result;
    }

    public static String getYearTime(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        int currYear = Integer.parseInt(formatter.format(new Date(System.currentTimeMillis())));
        int msgYear = Integer.parseInt(formatter.format(new Date(timestamp)));
        // The same year split as getAfterYearTime, but the in-year branch only marks today.
        if(currYear-msgYear==0){
            return TimeUtil.getMyTaskChatTime(timestamp);
        }else{
            return TimeUtil.getDate(timestamp);
        }
    }

    public static String getMyTaskChatTime(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        int currDate = Integer.parseInt(formatter.format(new Date(System.currentTimeMillis())));
        int msgDate = Integer.parseInt(formatter.format(new Date(timestamp)));
        // Year, month and day are compared together, so only the same calendar day reads as
        // today.
        if(currDate-msgDate!=0){
            return TimeUtil.getShareTimeHourAndMin(timestamp);
        }else{
            return "今天"+TimeUtil.getHourAndMin(timestamp);
        }
    }

    public static String getChatTime(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        long timestampCurr = System.currentTimeMillis();
        int currDate = Integer.parseInt(formatter.format(new Date(timestampCurr)));
        int msgDate = Integer.parseInt(formatter.format(new Date(timestamp)));
        // Only the day-of-month numbers are compared, so the 3 × 24-hour window is what separates
        // yesterday from the same date in an earlier month. Future timestamps give a negative
        // difference, so they also count as near.
        boolean isNear = (timestampCurr-timestamp)<(3*DAY_TIMESTAMP);
        String result = "";
        // For example, with now 2018-05-09 10:00 and a message at 2018-05-08 22:00, the difference
        // is 1 and the result is "昨天 22:00". Across a month end, such as 05-01 against 04-30, the
        // difference is −29 and the full time is shown.
        switch ((currDate-msgDate)){
            case 0:
                result = isNear?getHourAndMin(timestamp):getTime(timestamp);
                break;
            case 1:
                result = isNear?"昨天 "+getHourAndMin(timestamp):getTime(timestamp);
                break;
            case 2:
                result = isNear?"前天 "+getHourAndMin(timestamp):getTime(timestamp);
                break;
            default:
                result = getTime(timestamp);
                break;

        }
        return result;
    }

    public static String getMyShareChatTime(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        int currDate = Integer.parseInt(formatter.format(new Date(System.currentTimeMillis())));
        int msgDate = Integer.parseInt(formatter.format(new Date(timestamp)));
        // Year, month and day are compared together.
        if(currDate-msgDate!=0){
            // On other days the method shows "MM-dd". On the same calendar day it shows only the
            // time.
            return TimeUtil.getShareTime(timestamp);
        }else{
            return TimeUtil.getHourAndMin(timestamp);
        }
    }
    /** 程序运行时的年份、月份、日期、星期 **/
    private static String mYear;
    /**
     * These fields are rewritten by every StringData and StringDate call. Each call writes them
     * and then reads them back, so concurrent calls share the same slots.
     */
    private static String mMonth;
    private static String mDay;
    private static String mWay;
    static public String StringData() {
        final Calendar c = Calendar.getInstance();
        // The calendar is switched to GMT+8, so the date parts follow that zone rather than the
        // device zone.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));// 获取东八区时间
        mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Sunday maps to "天" and the others
        // to the Chinese numerals.
        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }

        // Month and day are not padded, for example "2018年5月9日 星期三".
        return mYear + "年" + mMonth + "月" + mDay + "日" + " 星期" + mWay;
    }
    static public String StringDate() {
        final Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));// 获取东八区时间
        mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        // Only the unpadded date is returned, for example "2018-5-9". The weekday worked out above
        // is not part of the result.
        return mYear + "-" + mMonth + "-" + mDay;
    }

    /*
    * 金额的格式化，用千分位区分大于1000的数据(编辑)
    * */
    public static String formatMoneyType(String price){
        try {
            if(TextUtils.isEmpty(price)){
                return "0.00";
            }
            // For example, "1234567.5" gives "1,234,567.50". Parsing goes through double, which
            // holds about 15 significant digits, and any failure gives "0.00".
            DecimalFormat format = new DecimalFormat("#,###,##0.00");//格式化类型
            // DecimalFormat rounds half-even by default, so 0.125 gives "0.12" and 0.375 gives
            // "0.38". The grouping and decimal marks follow the default locale.
            return format.format(Double.parseDouble(price));
        } catch (Exception e) {
            return "0.00";//转换失败返回默认值
        }
    }

    public static String getYearMonthDay(long timestamp){
        // The date is wrapped in leading and trailing slashes, for example "/2018/05/09/".
        SimpleDateFormat formatter = new SimpleDateFormat("/yyyy/MM/dd/");

        return formatter.format(new Date(timestamp));
    }

    // 一周的开始
    public static String startWeekDay() {


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        // Setting the weekday moves within the current week as the default locale defines it. In a
        // Sunday-first locale, a Sunday therefore returns the following day.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        c.getTime();
        return format.format(c.getTime());
    }

    // 一周的最后一天
    public static String endWeekDay() {


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        // getActualMaximum(DAY_OF_WEEK) is 7 (SATURDAY), so this returns the Saturday of the
        // current locale week.
        c.set(Calendar.DAY_OF_WEEK, c.getActualMaximum(Calendar.DAY_OF_WEEK));

        c.getTime();
        return format.format(c.getTime());
    }

    // 一月的开始
    public static String startMonthDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        // The 1st of the current month. The time of day is kept but not printed.
        c.set(Calendar.DAY_OF_MONTH, 1);

        c.getTime();
        return format.format(c.getTime());
    }

    // 一月的最后一天
    public static String endMonthDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        // getActualMaximum follows the current month's length, for example 28 for February 2018
        // and 29 for February 2020.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));

        c.getTime();
        return format.format(c.getTime());
    }

    // 一年的开始
    public static String startYearDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        // Day 1 of the year is January 1 of the current year.
        c.set(Calendar.DAY_OF_YEAR, 1);

        c.getTime();
        return format.format(c.getTime());
    }


    // 一年的最后一天
    public static String endYearDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        // The last day is day 365 or 366, which is always December 31.
        c.set(Calendar.DAY_OF_YEAR, c.getActualMaximum(Calendar.DAY_OF_YEAR));

        c.getTime();
        return format.format(c.getTime());
    }

    /**
     * 根据当前日期获得所在季度的开始日期
     *
     * @return
     */
    public static String getQuarterStartTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar currentDate = Calendar.getInstance();
        // The month is turned into a count from 1 here, and each branch sets back the count-from-0
        // month that starts its quarter.
        int currentMonth = currentDate.get(Calendar.MONTH) + 1;
        try {
            if (currentMonth >= 1 && currentMonth <= 3)
                currentDate.set(Calendar.MONTH, 0);
            else if (currentMonth >= 4 && currentMonth <= 6)
                currentDate.set(Calendar.MONTH, 3);
            else if (currentMonth >= 7 && currentMonth <= 9)
                currentDate.set(Calendar.MONTH, 6);
            else if (currentMonth >= 10 && currentMonth <= 12)
                currentDate.set(Calendar.MONTH, 9);
            // The month and day changes are only applied when getTime runs, so a current day such
            // as 31 cannot spill into the next month before it becomes 1.
            currentDate.set(Calendar.DATE, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format.format(currentDate.getTime());
    }

    /**
     * 获得当前日期所在季度的结束日期
     *
     * @return
     */
    public static String getQuarterEndTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar currentDate = Calendar.getInstance();
        int currentMonth = currentDate.get(Calendar.MONTH) + 1;
        try {
            // Each quarter end gets its fixed last day: March 31, June 30, September 30 and
            // December 31. Because the fields are applied together, setting day 31 on March works
            // even if today is February 28. Example: August 15 gives "yyyy-09-30".
            if (currentMonth >= 1 && currentMonth <= 3) {
                currentDate.set(Calendar.MONTH, 2);
                currentDate.set(Calendar.DATE, 31);
            } else if (currentMonth >= 4 && currentMonth <= 6) {
                currentDate.set(Calendar.MONTH, 5);
                currentDate.set(Calendar.DATE, 30);
            } else if (currentMonth >= 7 && currentMonth <= 9) {
                currentDate.set(Calendar.MONTH, 8);
                currentDate.set(Calendar.DATE, 30);
            } else if (currentMonth >= 10 && currentMonth <= 12) {
                currentDate.set(Calendar.MONTH, 11);
                currentDate.set(Calendar.DATE, 31);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return format.format(currentDate.getTime());
    }


    // 一周的开始
    public static String startWeekDayh() {


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        c.getTime();
        String day = format.format(c.getTime());

        // Same date as startWeekDay with a fixed start-of-day time, for example "2018-05-07
        // 00:00:00".
        return day+" 00:00:00";
    }

    // 一周的最后一天
    public static String endWeekDayh() {


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        c.set(Calendar.DAY_OF_WEEK, c.getActualMaximum(Calendar.DAY_OF_WEEK));

        c.getTime();
        String day = format.format(c.getTime());

        // Same Saturday as endWeekDay with the last whole second of the day appended.
        return day+" 23:59:59";
    }

    // 一月的开始
    public static String startMonthDayh() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        c.set(Calendar.DAY_OF_MONTH, 1);

        c.getTime();
        String day = format.format(c.getTime());

        // First of the current month with " 00:00:00" appended.
        return day+" 00:00:00";
    }

    // 一月的最后一天
    public static String endMonthDayh() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));

        c.getTime();
        String day = format.format(c.getTime());

        // Last day of the current month with " 23:59:59" appended.
        return day+" 23:59:59";
    }

    // 一年的开始
    public static String startYearDayh() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        c.set(Calendar.DAY_OF_YEAR, 1);

        c.getTime();
        String day = format.format(c.getTime());

        // January 1 of the current year with a start-of-day time.
        return day+" 00:00:00";
    }


    // 一年的最后一天
    public static String endYearDayh() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        c.set(Calendar.DAY_OF_YEAR, c.getActualMaximum(Calendar.DAY_OF_YEAR));

        c.getTime();
        String day = format.format(c.getTime());

        // December 31 of the current year with the last second of the day.
        return day+" 23:59:59";
    }


    public static String getQuarterStartTimeh() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar currentDate = Calendar.getInstance();
        int currentMonth = currentDate.get(Calendar.MONTH) + 1;
        try {
            if (currentMonth >= 1 && currentMonth <= 3)
                currentDate.set(Calendar.MONTH, 0);
            else if (currentMonth >= 4 && currentMonth <= 6)
                currentDate.set(Calendar.MONTH, 3);
            else if (currentMonth >= 7 && currentMonth <= 9)
                currentDate.set(Calendar.MONTH, 6);
            else if (currentMonth >= 10 && currentMonth <= 12)
                currentDate.set(Calendar.MONTH, 9);
            currentDate.set(Calendar.DATE, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String day = format.format(currentDate.getTime());

        // Same quarter start as getQuarterStartTime, as text with " 00:00:00" appended.
        return day+" 00:00:00";
    }

    /**
     * 获得当前日期所在季度的结束日期
     *
     * @return
     */
    public static String getQuarterEndTimeh() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar currentDate = Calendar.getInstance();
        int currentMonth = currentDate.get(Calendar.MONTH) + 1;
        try {
            if (currentMonth >= 1 && currentMonth <= 3) {
                currentDate.set(Calendar.MONTH, 2);
                currentDate.set(Calendar.DATE, 31);
            } else if (currentMonth >= 4 && currentMonth <= 6) {
                currentDate.set(Calendar.MONTH, 5);
                currentDate.set(Calendar.DATE, 30);
            } else if (currentMonth >= 7 && currentMonth <= 9) {
                currentDate.set(Calendar.MONTH, 8);
                currentDate.set(Calendar.DATE, 30);
            } else if (currentMonth >= 10 && currentMonth <= 12) {
                currentDate.set(Calendar.MONTH, 11);
                currentDate.set(Calendar.DATE, 31);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String day = format.format(currentDate.getTime());

        // Same quarter end as getQuarterEndTime, with " 23:59:59" appended.
        return day+" 23:59:59";
    }

    /**
     *  yyyy-MM-dd格式 转化为 date类型
     * @param str
     */
    public static Date tranlateStrToDate(String str) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Date date = new Date();
        try {
            date =  format.parse(str);
            return date;

        } catch (ParseException e) {
            e.printStackTrace();

        }

        // A parse failure returns the current time rather than null, so callers cannot tell bad
        // input from today. stringToDate returns null instead.
        return new Date();

    }


    private static String currentDate = "";

    public static int year_c() {
        Date date = new Date();
        // Each call reads the clock and overwrites currentDate on its own. year_c, month_c and
        // day_c called one after another around midnight can therefore describe different days.
        currentDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        return Integer.parseInt(currentDate.split("-")[0]);

    }

    public static int month_c() {
        Date date = new Date();
        currentDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        return Integer.parseInt(currentDate.split("-")[1]);

    }

    public static int day_c() {
        Date date = new Date();
        currentDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        return Integer.parseInt(currentDate.split("-")[2]);

    }



    /**
     * 判断日期属于不属于同一年
     * @param szDate:2000-01-01
     * @param eDate:2001-01-01
     * @return
     */
    public static boolean getDateCompareYear(String szDate, String eDate) {

        // Only the text before the first '-' is compared, with no date parsing. "2000-01-01" and
        // "2000-12-31" give true. A string with no '-' is compared whole.
        String[] s = szDate.split("-");//开始时间

        String[] e = eDate.split("-");//结束时间

        return TextUtils.equals(s[0],e[0]);
    }

    public static SimpleDateFormat getDateFormat()
    {
        // A new instance is returned on every call, so the caller owns it.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    /**
     * 判断时间是否是今天
     * @param szDate
     * @return 如果是今天返回true
     */
    public static boolean getDateCompareDay(String szDate) {

        try {
            // 得到日历
            Calendar birthdayC = Calendar.getInstance();
            long l = System.currentTimeMillis();
            Date d = new Date(l);
            birthdayC.setTime(d);

            Calendar birthdayA = Calendar.getInstance();
            // The string must include a time, as in "yyyy-MM-dd HH:mm". A bare date such as
            // "2018-05-09" fails to parse and returns false.
            birthdayA.setTime(getDateFormat().parse(szDate));

            // Same year and same day of the year means today. Both calendars use the default zone.
            if (birthdayA.get(Calendar.YEAR) == birthdayC.get(Calendar.YEAR)) {
                if (birthdayA.get(Calendar.DAY_OF_YEAR)- birthdayC.get(Calendar.DAY_OF_YEAR)==0) {
                    return true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取两个时间差是否满足设定值
     * i单位为小时 说明：i大于实际差距的时间  就是true 否则就是false
     * @param szDate 开始时间
     * @param eDate 结束时间
     * @param i 设定值如原始结束时间 1号下午六点到2号上午六点转化为小时是12个小时，i设置成14个小时为true 说明差距小于14小时 反之false
     * @return 差距小于i返回true
     */
    public static boolean getDateCompareHour(String szDate, String eDate,String i) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {

            long sl = sd.parse(szDate).getTime();

            long el = sd.parse(eDate).getTime();

            DDLog.d("getDateCompareDay ---- start : "+sl+" end : "+el);

            //得到两者相差的小时  保留一位小数 四舍五入
            float l = (el-sl)/((float)(60 * 60 * 1000));
            BigDecimal bigDecimal = new BigDecimal(l);
            float lon = bigDecimal.setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
            // Float.valueOf throws NumberFormatException on non-numeric text, and only
            // ParseException is caught.
            float fi = Float.valueOf(i);


            DDLog.d("getDateCompareDay ---- l : "+l+" i : "+fi);

            // A strict comparison. From 18:00 to 06:00 the next day is 12.0 h, so i "14" gives
            // true and i "12" gives false.
            if (fi>lon) {//小于原始差距
                return true ;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断两个时间是否在同一天,是否是跨周
     *   周日和周一 星期一数据不显示
     *   周日算上一包周周日
     *
     */
    public static boolean getDateCompareWeek(String start,String end) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");

        try {

            long sl = sd.parse(start).getTime();

            long el = sd.parse(end).getTime();

            DDLog.d("getDateCompareWeek ---- start : "+sl+" end : "+el);

            // The span counts both end days, so it is end − start plus one day. The cast to int is
            // applied to the milliseconds before the division by 1000.
            long l = (int)(el-sl+86400000) /1000;

            DDLog.d("getDateCompareWeek ---- l : "+l+" i : -1270967");

            // When the span passes this limit, the result depends only on the month text, the
            // second part after splitting on '-'. The year is not compared. Example: "2018-05-31"
            // to "2018-06-01" gives 172,800 s, and month 05 against 06 gives true.
            if (l>-1270967) {
                //看开始日期和结束月份是否相同

                String[] s1= start.split("-");
                String[] e1= end.split("-");

                if(Integer.valueOf(s1[1]).intValue()!=Integer.valueOf(e1[1]).intValue()){//开始月份和结束月份是否不同

                    return true;
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断两个时间是否在同一天
     *  大于   实际的时间 - i
     *
     */
    public static boolean getDateCompareDay(String start,String end) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");

        try {

            long sl = sd.parse(start).getTime();

            long el = sd.parse(end).getTime();

            DDLog.d("getDateCompareDay ---- start : "+sl+" end : "+el);

            // The span counts both end days. The result is true when it exceeds 864,000,000 ms,
            // which is 10 × 86,400,000. 05-01 to 05-10 is exactly 10 days and gives false; 05-01
            // to 05-11 is 11 days and gives true.
            long l = el-sl+86400000;
            DDLog.d("getDateCompareDay ---- l : "+l+" i : 864000000");

            if (l>864000000) {//大于原始天数  说明跨越天数

                return true;

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 假期事件周数查询
     *   周日算上一包周周日
     *
     */
    public static List<String> getDateCompareWeekNumber(String start,String end) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");

        List<String> list = new ArrayList<>();

        try {

            long sl = sd.parse(start).getTime();

            long el = sd.parse(end).getTime();
            // Inclusive day count: the same start and end give 1. An end one day before start
            // gives 0, and any earlier end gives a negative count, so the list stays empty.
            long i = (el-sl+86400000)/86400000;

            DDLog.d("getDateCompareWeekNumber ---- days : "+i);

            long timemillis = 86400000;

            List<String> listDate = new ArrayList<>();

            for(int k=0;k<i;k++){
                if(k==0){
                    listDate.add(start);
                }else{
                    // Dates after the first are fixed 24-hour steps from start's midnight. The
                    // first entry is the caller's start string as given.
                    listDate.add(sd.format(new Date((k*timemillis)+sl)));
                }
            }

            Calendar calendar = Calendar.getInstance();

            //计算美周周一的是第几周
            for(int h=0;h<listDate.size();h++){

                // The start date is always kept, followed by every Monday in the range. 2018-05-09
                // (Wednesday) to 2018-05-21 gives "2018-05-09", "2018-05-14" and "2018-05-21".
                if(h==0){
                    list.add(listDate.get(h));//开始天数开始
                }else{

                    calendar.setTime(sd.parse(listDate.get(h)));
                    if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY){
                        list.add(listDate.get(h));//把每周的一添加上
                    }

                }

            }



        } catch (ParseException e) {
            e.printStackTrace();
        }

        return list;
    }


    /**
     * 假期事件天数查询
     *   周日算上一包周周日
     *
     */
    public static List<String> getDateCompareDayNumber(String start,String end) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");

        List<String> listDate = new ArrayList<>();

        try {

            long sl = sd.parse(start).getTime();

            long el = sd.parse(end).getTime();
            // Same inclusive count as getDateCompareWeekNumber. 2018-05-09 to 2018-05-11 lists
            // three dates.
            int i = (int)((el-sl+86400000)/86400000);

            DDLog.d("getDateCompareDayNumber ---- days : "+i);

            long timemillis = 86400000;

            for(int k=0;k<i;k++){
                if(k==0){
                    listDate.add(start);
                }else{
                    listDate.add(sd.format(new Date((k*timemillis)+sl)));
                }
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }


        return listDate;
    }

    public static String getDateCompareDayHour(String start,String end) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        String str = "";

        try {

            long sl = sd.parse(start).getTime();

            long el = sd.parse(end).getTime();
            // The gap in hours, negative when end is earlier than start. "##0.0" rounds half-even
            // to one decimal, so 90 minutes gives "1.5" and 20 minutes gives "0.3". A parse
            // failure returns "".
            float i = (el-sl)/3600000f;

            DDLog.d("getDateCompareDayNumber ---- days : "+i);

            DecimalFormat df = new DecimalFormat("##0.0");
            str = df.format(i);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    public static String getMonthDayTime(String str) {
        String time = "";
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        long timeLong = 0;
        try {
            date = sdfs.parse(str);
            timeLong = date.getTime();
            date = new Date(timeLong);
            // The parse and format round trip normalises the text. Lenient parsing rolls overflow
            // forward, so "2018-02-30" becomes "2018-03-02", and "2018-5-9" becomes "2018-05-09".
            // A failure gives "".
            time = sdfs.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * A plain holder of date parts for getDateCompare. The fields are only compared, so any
     * numbering works as long as both sides use the same one.
     */
    public static class DateCompareBean{

        public int year;
        public int month;
        public int day;
        public int hour;
        public int minute;
        public int second;

        /**
         * The three-field constructor leaves hour, minute and second at 0, so the comparison
         * treats such a bean as midnight.
         */
        public DateCompareBean(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public DateCompareBean(int year, int month, int day, int hour, int minute, int second) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        }

        @Override
        public String toString() {
            return "DateCompareBean{" +
                    "year=" + year +
                    ", month=" + month +
                    ", day=" + day +
                    ", hour=" + hour +
                    ", minute=" + minute +
                    ", second=" + second +
                    '}';
        }
    }

    //开始时间不晚于结束时间就是true，否则就是false
    public static boolean getDateCompare(DateCompareBean startBean, DateCompareBean endBean) {

        boolean result = false;


        // If either bean is null, the answer is true, the same as "start not after end".
        if (startBean == null || endBean == null) {
            return true;
        }

        DDLog.d("startBean -- " + startBean.toString() + ",endBean -- " + endBean.toString());

        //开始时间和结束时间都是一样就相当于同一天
        //开始时间小于结束时间就相当于就小于同一天
        if (startBean.year < endBean.year) {

            result = true;

        } else if (startBean.year == endBean.year) {//年份相同继续比较月份

            if (startBean.month < endBean.month) {

                result = true;

            } else if (startBean.month == endBean.month) {

                if (startBean.day < endBean.day) {

                    result = true;

                } else if (startBean.day == endBean.day) {

                    if (startBean.hour < endBean.hour) {

                        result = true;

                    } else if (startBean.hour == endBean.hour) {

                        if (startBean.minute < endBean.minute) {

                            result = true;

                        } else if (startBean.minute == endBean.minute) {

                            if (startBean.second <= endBean.second) {

                                result = true;

                            }

                        }

                    }

                }

            }

        }


        return result;
    }

    /**
     * StringTimes转Date
     * yyyy-MM-dd kk:mm
     *
     */
    public static Date stringToDate(String str){
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        Date date = null;
        try {
            // A parse failure leaves date null, and null is returned.
            date = sdfs.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;

    }

    /**
     * 根据毫秒获取当前月份天数
     * @param str
     * @return
     */
    public static long getMonthDayNumberByLong(long str){
        Calendar cal = Calendar.getInstance();
        cal.clear();
        // The result is the number of days in the month that contains the timestamp, in the
        // default zone. Any time in February 2020 gives 29.
        cal.setTime(new Date(str));
        return  cal.getActualMaximum(Calendar.DATE);
    }

}
