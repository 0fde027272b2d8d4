/*
 * Static helpers for time stamps, duration text, integer square root, byte-size labels, random
 * numbers in a range and rectangle overlap tests. Random ints come from the shared GameData.ran,
 * while ranNumByte makes its own Random each call.
 */
package com.hl.Util;

import com.hl.commdata.GameData;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public class MathUtils {
	
	/**
	 * Gives 14 digits, the yyyyMMdd date followed by the HHmmss time.
	 */
	public static String getCurDate()
	{
		return MathUtils.getCurrentDate() + MathUtils.getCurrentTime();
	}

	public static final String getCurrentTime() {
		String time = "";
		// The time is read in the device zone, as getCurrentDate reads the date.
		TimeZone t = TimeZone.getDefault();
		Calendar calendar = Calendar.getInstance(t);
		StringBuffer sb = new StringBuffer();
		// Calendar.HOUR is 0 to 11; adding 12 for PM gives 0 to 23, e.g. 3 PM becomes 15.
		int hour = calendar.get(Calendar.HOUR);
		int min = calendar.get(Calendar.MINUTE);
		int sec = calendar.get(Calendar.SECOND);
		if (calendar.get(Calendar.AM_PM) == Calendar.PM) {
			hour += 12;
		}
		sb.append(hour < 10 ? "0" : "").append(hour);
		sb.append(min < 10 ? "0" : "").append(min);
		sb.append(sec < 10 ? "0" : "").append(sec);
		time = sb.toString();
		return time;
	}

	public static final String getCurrentDate() {
		String time = "";
		Calendar calendar = Calendar.getInstance();
		StringBuffer sb = new StringBuffer();
		int year = calendar.get(Calendar.YEAR);
		// Calendar months start at 0, so one is added to get 1 to 12.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		sb.append(year);
		sb.append(month < 10 ? "0" : "").append(month);
		sb.append(day < 10 ? "0" : "").append(day);
		time = sb.toString();
		return time;
	}

	/**
	 * For 3725 seconds: h=1, m=125/60=2, s=5, giving "01:02:05"; hours of 100 or more just print
	 * more digits.
	 */
	public static String getSMH(int second) { // 返回得时间为hh:mm:ss
		String smh = "";
		int m = 0;
		int s = 0;
		int h = 0;
		h = second / 3600;
		if (h < 10)
			smh += ("0" + h + ":");
		else
			smh += (h + ":");
		m = (second % 3600) / 60;
		if (m < 10)
			smh += ("0" + m + ":");
		else
			smh += (m + ":");
		s = (second % 3600) % 60;
		if (s < 10)
			smh += ("0" + s);
		else
			smh += (s);
		return smh;
	}

	/**
	 * Integer square root found bit by bit, with b stepping down through the powers of four from
	 * 2^30; it returns the floor, so 10 gives 3, and a negative x leaves y at 0.
	 */
	public static int sqrt(int x) {
		int y = 0;
		int b = 0x40000000;
		while (b > 0) {
			if (x >= y + b) {
				x -= (y + b);
				y = (y >> 1) + b;
			} else {
				y >>= 1;

			}
			b >>= 2;
		}

		return y;
	}

	/**
	 * Integer division truncates before any rounding, so 1536 gives "1kb" and 1572864 gives "1mb".
	 */
	public static String bytesToString(long bytes) {

		String result;

		if (bytes < 1024L) {
			result = bytes + "b"; // 小于1KB则转化成B

		} else if (bytes < 10 * 1024L) {
			result = bytes / 1024L + "kb"; // 小于10KB,大于(JAVA的1KB = 1024B)所以这样

		} else if (bytes < 100 * 1024L) {

			result = bytes / 1024L + "kb"; // 小于100KB，则转化成KB

		} else if (bytes < 1048576L) {

			result = Math.round(bytes / 1024L) + "kb"; // 小于1MB

		} else if (bytes < 10 * 1048576L) {

			result = bytes / 1048576L + "mb";

		} else if (bytes < 100 * 1048576L) {

			result = bytes / 1048576L + "mb";
		} else {
			result = Math.round(bytes / 1048576L) + "mb";
		}

		return result;
	}

	public static byte ranNumByte(byte min, byte max) {
		byte ran = 0;
		Random random = new Random();
		// The absolute remainder lies in 0 to max-min, so min 1 and max 6 give 1 to 6, both ends
		// included.
		ran = (byte) (java.lang.Math.abs(random.nextInt() % (max - min + 1)) + min);
		return ran;
	}

	/**
	 * Same inclusive range as ranNumByte, but drawn from the shared GameData.ran.
	 */
	public static int ranNumInt(int min, int max) {
		int ran = 0;
		ran = (GameData.ran.nextInt() % (max - min + 1));
		ran = java.lang.Math.abs(ran) + min;
		return ran;
	}

	public static int abs(int num1, int num2) {
		return java.lang.Math.abs(num1 - num2);
	}

	public static double intToDouble(int num) {
		double d = ((double) num) + 0.0;
		return d;
	}

	/**
	 * Edges count as hits, since every bound is tested with >= or <=.
	 */
	public static boolean hitPointToRect(int pointX, int pointY, int rectX, int rectY, int rectWid, int rectHei) {
		if (pointX >= rectX && pointY >= rectY && pointX <= rectX + rectWid && pointY <= rectY + rectHei) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Takes the left, right, top and bottom of two boxes; the strict tests mean boxes that only
	 * touch do not overlap.
	 */
	public static boolean hitFourPoint(int x1, int y1, int x2, int y3, int x5, int y5, int x6, int y7) {
		return x2 > x5 && x1 < x6 && y3 > y5 && y1 < y7;
	}

	/**
	 * Boxes are given by centre and size; halving uses integer division, so odd sizes lose one
	 * pixel of reach.
	 */
	public static boolean hitPoint(int x1, int y1, int width1, int height1, int x2, int y2, int width2, int height2) {
		return (x1 + width1 / 2) > (x2 - width2 / 2) && (x1 - width1 / 2) < (width2/2 + x2) && (y1 + height1 / 2) > (y2 - height2/2)
				&& (y1 - height1 / 2) < (height2/2 + y2);
	}

	/**
	 * Each array is left, top, right, bottom; the inclusive tests count touching edges as
	 * crossing.
	 */
	public static boolean IsRectCrossing(int[] rect1,int[] rect2){
			return rect1[0] <= rect2[2] && rect1[2] >= rect2[0]  && rect1[1] <= rect2[3] && rect1[3] >= rect2[1];
			}
	
	/**
	 * _ac/100 truncates first, so values under 100 gain nothing; 250 gives 2 times 50 to 100, i.e.
	 * 350 to 450.
	 */
	public static int getHeightAc(int _ac)
	{
		int floatAc = (_ac/100)*MathUtils.ranNumInt(50, 100);
		return _ac+floatAc;
	}
}
