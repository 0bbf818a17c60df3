/*
 * Static helpers that format the current time or a shifted date with SimpleDateFormat patterns,
 * convert date strings to epoch millis and back, and build relative-time labels. Each call creates
 * its own formatter and uses the device's default time zone.
 */
package com.selranix.tini_live.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Date工具类
 * 
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

	/**
	 * Returns 0 when the text does not match the pattern, so a failed parse looks the same as the
	 * epoch itself, and UserPrefs treats 0 as meaning no time.
	 */
	public static long parseToMillis(String dateStr, String pattern) {
		long millis = 0;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			millis = sdf.parse(dateStr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return millis;
	}
	
	
	/**
	 * 今天
	 * @return 返回日期格式 yyyy-MM-dd
	 */
	public static String today() {
        Date dateTemp = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(dateTemp);
        return str;
    }

	/**
	 * 相对于今天偏移若干天的日期
	 * @return 返回日期格式 yyyy年MM月dd日
	 */
    public static String formatDateOffset(int offset){
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar calendar = Calendar.getInstance();
        // A negative offset moves backward, so -1 gives yesterday.
        calendar.add(Calendar.DATE, offset);
        Date date=calendar.getTime();
        String dateString = format.format(date);
        return dateString;
    }
    
    public static String friendlyTime(long caremTime) {
    	long currentMillis = System.currentTimeMillis();
    	// A caremTime in the future makes this negative, and a negative value falls into the
    	// seconds branch.
    	long msOffset = currentMillis - caremTime;//取得毫秒数
    	String strFriendlyTime = null;
		if (msOffset < 60 * 1000) {
			// The long division truncates before Math.rint runs, and then 1 is added, so 0 ms
			// gives "1秒前" and 59,999 ms gives "60秒前".
			strFriendlyTime = (int) Math.rint(msOffset / 1000) + 1 + "秒前";
		} else if (msOffset < 60 * 60 * 1000) {
			// For example, 90,000 ms divides down to 1 and gives "1分钟前". The hours and days
			// branches truncate the same way.
			strFriendlyTime = (int) Math.rint(msOffset / 60 / 1000) + "分钟前";
		} else if (msOffset < 24 * 60 * 60 * 1000) {
			strFriendlyTime = (int) Math.rint(msOffset / 60 / 60 / 1000) + "小时前";
		} else if (msOffset < Long.parseLong("86400000") * 30) {
			strFriendlyTime = (int) Math.rint(msOffset / 24 / 60 / 60 / 1000)
					+ "天前";
		} else {
			SimpleDateFormat dateFormatter = new SimpleDateFormat("MM月dd日");
			Date date = new Date(caremTime);
			strFriendlyTime = dateFormatter.format(date);
		}
		return strFriendlyTime;
	}
    /**
     * Does the reverse of parseToMillis for the same pattern, and UserPrefs uses it to rebuild a
     * saved login time.
     */
    public static String formatMillis(long millsSeconds,String dateFormat) {
    	SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
    	return sdf.format(new Date(millsSeconds));
    }
    
    /**
     * Returns null when startDate does not parse as yyyy-MM-dd. The parsed time is midnight, so
     * minutes always print as 00. The Calendar is lenient by default, so an overflowing day or
     * hour rolls forward: day 30 plus 3 in a 31-day month becomes day 2 of the next month, and
     * hour 25 becomes 01:00 on the next day.
     */
    public static String addDaysAndHour(String startDate, int addDays, int hour) {
    	Calendar calendar = Calendar.getInstance();
    	try {
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd")
					.parse(startDate));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
    	calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + addDays);// 5表示月份中的天数.
    	calendar.set(Calendar.HOUR_OF_DAY,hour);
		Date addDate = calendar.getTime();
		String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(addDate);
		return strDate;
	}
    
    /**
	 * @return格式：yyyy-MM-dd，返回明天日期
	 */
	public static String tomorrow() {
		Date date = new Date();
		// 当前日期加上一天变成下一天 // Now use today date.
		Calendar c = new GregorianCalendar();
		c.setTime(date);
		c.add(Calendar.DATE, 1);
		date = c.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String strTomorrow = sdf.format(date);
		return strTomorrow;
	}
	
	/**
	 * @return格式：yyyy-MM-dd，返回后天日期
	 */
	public static String dayAfterTomorrow() {
		Date date = new Date();
		// 当前日期加上两天变成后天
		Calendar c = new GregorianCalendar();
		c.setTime(date);
		c.add(Calendar.DATE, 2);
		date = c.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String strAfterTomo = sdf.format(date);
		return strAfterTomo;
	}
    
	/**
	 * @return 返回日期格式 yyyy年MM月dd日 HH:mm:ss
	 */
	public static String nowWithTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        String str = sdf.format(date);
        return str;
    }
	
	 /**
 	 * 返回中文日期 yyyy年MM月dd日
 	 */
	public static String todayChinese() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String str = sdf.format(date);
        return str;
    }
	/**
	 * @return格式：年
	 */
	public static String currentYear() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String str = sdf.format(date);
        return str;
	}
	
	/**
	 * @return格式：月
	 */
	public static String currentMonth() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        String str = sdf.format(date);
        return str;
	}
}
