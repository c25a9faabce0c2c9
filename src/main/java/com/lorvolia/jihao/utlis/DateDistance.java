/*
 * Measures the gap between two date strings, whichever of them comes first. getDistanceDays parses
 * day-only dates and rounds the gap to whole days. The other two methods parse date-time strings
 * and split the gap into days, hours, minutes and seconds, returned either as an array or as a
 * labelled string. Each method builds its own SimpleDateFormat per call and turns a parse failure
 * into zeros.
 */
package com.lorvolia.jihao.utlis;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDistance {
    /**
     *
     * @param startDatetime 开始日期时间字符串，格式为【yyyy-MM-dd】
     * @param endDatetime 结束日期时间字符串，格式为【yyyy-MM-dd】
     * @return 返回开始时间和结束时间差所得的天数
     * @throws Exception
     */
    public static long getDistanceDays(String startDatetime,String endDatetime)throws Exception{
        // Whole days, rounded, so a day made 23 hours long by a daylight-saving start still counts.
        // An unparseable string prints the stack trace and returns 0.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate;
        Date endDate;
        long day=0;
        try {
            beginDate = df.parse(startDatetime);
            endDate= df.parse(endDatetime);

            long beginTime = beginDate.getTime();
            long endTime = endDate.getTime();
            // Subtracting the smaller time from the larger gives the same result whichever
            // argument is later.
            if (beginTime<endTime){
                day=Math.round((endTime-beginTime)/(24 * 60 * 60 * 1000D));
            }
            else {
                day=Math.round((beginTime-endTime)/(24 * 60 * 60 * 1000D));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     *
     * @param startDatetime 开始日期时间字符串，格式为【yyyy-MM-dd HH:mm:ss】
     * @param endDatetime 结束日期时间字符串，格式为【yyyy-MM-dd HH:mm:ss】
     * @return 返回开始时间和结束时间相差的天、小时、分、秒数组
     */
    public static long[] getDistanceTimes(String startDatetime,String endDatetime){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date beginDate;
        Date endDate;
        // These stay zero if parsing fails, which gives {0, 0, 0, 0}.
        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;
        try {
            beginDate = df.parse(startDatetime);
            endDate= df.parse(endDatetime);

            long beginTime = beginDate.getTime();
            long endTime = endDate.getTime();

            long diff;
            if(beginTime>endTime){
                diff=beginTime-endTime;
            }else {
                diff=endTime-beginTime;
            }
            // Integer division truncates here, unlike the rounding in getDistanceDays. For
            // example, a gap of 90,061,000 ms gives day 1, hour 25 - 24 = 1, minute 1501 - 1440 -
            // 60 = 1 and second 90061 - 86400 - 3600 - 60 = 1.
            day= diff/(24 * 60 * 60 *1000);
            hour=diff/(60*60*1000)-day*24;
            minute=diff/(60*1000)-day*24*60-hour*60;
            second = diff/(1000)-day*24*60*60-hour*60*60-minute*60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new long[]{day,hour,minute,second};
    }

    /**
     *
     * @param startDatetime 开始日期时间字符串，格式为【yyyy-MM-dd HH:mm:ss】
     * @param endDatetime 结束日期时间字符串，格式为【yyyy-MM-dd HH:mm:ss】
     * @return 返回开始时间和结束时间的时间差，格式为【x天x小时x分x秒】
     */
    public static String getDistanceTime(String startDatetime,String endDatetime){
        // Does the same computation as getDistanceTimes but joins the parts into text instead of
        // an array.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date beginDate;
        Date endDate;
        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;
        try {
            beginDate = df.parse(startDatetime);
            endDate= df.parse(endDatetime);

            long beginTime = beginDate.getTime();
            long endTime = endDate.getTime();

            long diff;
            if(beginTime>endTime){
                diff=beginTime-endTime;
            }else {
                diff=endTime-beginTime;
            }
            day= diff/(24 * 60 * 60 *1000);
            hour=diff/(60*60*1000)-day*24;
            minute=diff/(60*1000)-day*24*60-hour*60;
            second = diff/(1000)-day*24*60*60-hour*60*60-minute*60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The 90,061,000 ms gap gives "1天1小时1分1秒", and a parse failure gives all zeros.
        return day+"天"+hour+"小时"+minute+"分"+second+"秒";
    }

}
