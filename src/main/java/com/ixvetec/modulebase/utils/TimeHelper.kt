/*
 * Converts between date strings, epoch milliseconds, Calendar fields and display text, mostly
 * through SimpleDateFormat patterns created inside each call, so no formatter is shared between
 * calls. Every timestamp-to-string method routes through transferLongToDateByFormat with a fixed
 * pattern. The weekday methods read Calendar.DAY_OF_WEEK and map it to a Chinese weekday name. Day
 * counts drop the time of day by formatting and reparsing as yyyy-MM-dd, then divide the
 * millisecond difference by one day. Most parse failures are caught and turned into a fallback
 * such as -1, an empty string, 0 or null, but both daysBetween overloads let ParseException
 * escape.
 */
package com.ixvetec.modulebase.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeHelper {

    /**
     * Parses a yyyy-MM-dd string and names its weekday; when parsing fails it returns a fixed
     * message string instead of throwing, so callers cannot tell a failure from a name by type
     * alone.
     */
    fun getWeekDay(dateStr: String?): String {
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date: Date

        try {
            date = format.parse(dateStr)
        } catch (e: Exception) {
            e.printStackTrace()
            return "转换出错，可能日期格式不对"
        }

        calendar.time = date
        return changeDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK))
    }

    /**
     * month is zero-based as in Calendar, so (2020, 11, 15) means 15 December 2020, a Tuesday:
     * DAY_OF_WEEK 3 gives 星期二. Fields that are not set keep the current time of day.
     */
    fun getWeekDay(year: Int, month: Int, date: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, date)
        return changeDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK))
    }

    fun getTodayWeekDay(): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        return changeDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK))
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the modulo turns Saturday's 7
     * into 0, and negative inputs fall through to the empty string.
     */
    private fun changeDayOfWeek(dayOfWeek: Int): String {
        return when (dayOfWeek % 7) {
            1 -> "星期日"
            2 -> "星期一"
            3 -> "星期二"
            4 -> "星期三"
            5 -> "星期四"
            6 -> "星期五"
            0 -> "星期六"
            else -> ""
        }
    }

    /**
     * Returns the raw Calendar constant, 1 for Sunday up to 7 for Saturday, not a Monday-based
     * index.
     */
    fun getTodayWeekDayIndex(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * Parses the same way as getWeekDay(String) but returns the Calendar day number, or -1 when
     * parsing fails.
     */
    fun getWeekDayIndex(dateStr: String?): Int {
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date: Date

        try {
            date = format.parse(dateStr)
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }

        calendar.time = date
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    // yyyy/MM/dd
    fun transferLongToDateToYMD(millSec: Long?): String {
        val dateFormat = "yyyy/MM/dd"
        return transferLongToDateByFormat(dateFormat, millSec)
    }

    fun transferLongToDateOne(millSec: Long?): String {
        val dateFormat = "yyyy-MM-dd"
        return transferLongToDateByFormat(dateFormat, millSec)
    }

    /**
     * If parsing fails, the Date() created here is kept, so the result is the current time rather
     * than an error value; a parsed day maps to local midnight in the default time zone.
     */
    fun transDateToLong(time: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var date = Date()
        try {
            date = sdf.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date.time
    }

    /**
     * Formats the current moment with the caller's pattern; Locale.CHINA governs any localized
     * text, such as month or weekday names.
     */
    fun getTodayDateStrByFormat(formatStr: String?): String {
        val currentDate = Date()
        return SimpleDateFormat(formatStr, Locale.CHINA).format(currentDate)
    }

    /**
     * Shifts a yyyy-MM-dd date by interval days, which may be negative, and returns the same
     * format, or an empty string when parsing fails.
     */
    fun getDateStrByInterval(specifiedDay: String?, interval: Int): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        var date: Date? = null
        try {
            date = format.parse(specifiedDay)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        calendar.time = date
        // Calendar is lenient, so an out-of-range day rolls into the next or previous month:
        // 2020-12-30 with interval 5 sets DATE to 35 and yields 2021-01-04.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + interval)

        return format.format(calendar.time)
    }

    fun transferLongToDate(millSec: Long?): String {
        val dateFormat = "yyyy-MM-dd HH:mm:ss"
        return transferLongToDateByFormat(dateFormat, millSec)
    }

    fun transferLongToMonty(millSec: Long?): String {
        val dateFormat = "yyyy-MM"
        return transferLongToDateByFormat(dateFormat, millSec)
    }

    fun transferLongToDateSpace(millSec: Long?): String {
        // The pattern ends in two spaces, and those spaces appear in the output.
        val dateFormat = "yyyy-MM-dd HH:mm  "
        return transferLongToDateByFormat(dateFormat, millSec)
    }

    /**
     * The deprecated Date(year, month, day) constructor takes the year offset from 1900 and a
     * zero-based month, so (2020, 11, 15) gives 2020-12-15.
     */
    fun getFormatDate(year: Int, month: Int, date: Int): String {
        //初始化Date对象
        val d = Date(year - 1900, month, date)
        //使用SimpleDateFormat进行格式化，获得String型的日期
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(d)
    }

    fun getFormatDatePoint(year: Int, month: Int, date: Int): String {
        //初始化Date对象
        val d = Date(year - 1900, month, date)
        //使用SimpleDateFormat进行格式化，获得String型的日期
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        return sdf.format(d)
    }

    //获取本机当前时间
    fun getYear(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR)
    }

    fun getMonthOfYear(): Int {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so January returns 0.
        return calendar.get(Calendar.MONTH)
    }

    fun getDayOfMonth(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun transferLongToMinute(millSec: Long?): String {
        val dateFormat = "HH:mm:ss"
        return transferLongToDateByFormat(dateFormat, millSec)
    }

    fun transferLongToDateYMD(millSec: Long?): String {
        val dateFormat = "yyyy-MM-dd "
        return transferLongToDateByFormat(dateFormat, millSec)
    }

    fun transferLongToDateYMDPoint(millSec: Long): String {
        val dateFormat = "yyyy.MM.dd "
        return transferLongToDateByFormat(dateFormat, millSec)
    }

    fun transferLongToDateYMDHMPoint(millSec: Long): String {
        val dateFormat = "yyyy.MM.dd HH:mm"
        return transferLongToDateByFormat(dateFormat, millSec)
    }

    fun transferLongToDateYMDHM(millSec: Long?): String {
        // The two spaces between date and time are kept in the output, for example 2020/12/15
        // 08:30.
        val dateFormat = "yyyy/MM/dd  HH:mm"
        return transferLongToDateByFormat(dateFormat, millSec)
    }

    fun transferLongToDateYMDHMS(millSec: Long?): String {
        val dateFormat = "yyyy-MM-dd HH:mm:ss"
        return transferLongToDateByFormat(dateFormat, millSec)
    }

    /**
     * Every transferLongTo* variant ends here; a null millSec throws NullPointerException through
     * !!, and the output uses the default locale and time zone.
     */
    fun transferLongToDateByFormat(dateFormat: String?, millSec: Long?): String {
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        val date = Date(millSec!!)
        return sdf.format(date)
    }

    /**
     * Returns the third hyphen-separated part, which is the day for yyyy-MM-dd input, so
     * 2020-12-15 gives 15; input with fewer than two hyphens throws IndexOutOfBoundsException.
     */
    fun changeDateStr(dateStr: String): String {
        val dateArr = dateStr.split("-").toTypedArray()
        return dateArr[2]
    }

    // 日期之间相差的天数
    @Throws(ParseException::class)
    fun daysBetween(smdate: Date?, bdate: Date?): Int {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Formatting and reparsing as yyyy-MM-dd drops the time of day, so 23:59 on one day and
        // 00:01 on the next count as one day apart.
        val sdate = format.parse(format.format(smdate))
        val dbdate = format.parse(format.format(bdate))
        val cal = Calendar.getInstance()
        cal.time = sdate
        val time1 = cal.timeInMillis
        cal.time = dbdate
        val time2 = cal.timeInMillis
        // The result is positive when bdate is later. The quotient is rounded to whole days, so a
        // 23- or 25-hour day still counts as one.
        val between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24))
        // Math.round on a Double returns a Long, and the string round trip turns it into an Int.
        return between_days.toString().toInt()
    }

    //成为会员天数
    fun becomeMemberDayNum(createDate: Long): Int {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val sdate = format.parse(format.format(Date()))
            val dbdate = format.parse(format.format(Date(createDate)))
            val time1 = sdate.time
            val time2 = dbdate.time
            val between_days = Math.round((time1 - time2) / (1000.0 * 3600 * 24))
            // The joining day counts as day one: a creation time earlier today gives a difference
            // of 0, plus 1, so 1; any exception returns 0.
            return between_days.toString().toInt() + 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    @Throws(ParseException::class)
    fun daysBetween(smdate: String?, bdate: String?): Int {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val cal = Calendar.getInstance()
        cal.time = format.parse(smdate)
        val time1 = cal.timeInMillis
        cal.time = format.parse(bdate)
        val time2 = cal.timeInMillis
        val betweenDays = Math.round((time2 - time1) / (1000.0 * 3600 * 24))
        return betweenDays.toString().toInt()
    }

    // 距离目标日期还剩多少天
    fun remainDays(targetDateStr: String?): Int {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val cal = Calendar.getInstance()
            cal.time = format.parse(targetDateStr)
            val time2 = cal.timeInMillis
            // Compares the target's local midnight with the current moment, and integer division
            // truncates toward zero. At noon, a target of tomorrow gives 0 and the day after
            // tomorrow gives 1. A parse failure also returns 0.
            return ((time2 - System.currentTimeMillis()) / (1000 * 3600 * 24)).toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    // 2020-12-15 -> 2020-12
    fun dateToYearMonth(dateStr: String?): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val format1 = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        var date: Date?
        try {
            date = format.parse(dateStr)
            return format1.format(date!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /*获取日历的年月*/
    fun getYearMonth(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based, so adding 1 and zero-padding turns March 2020 into
        // 2020-03.
        return String.format(Locale.getDefault(), "%d-%02d", year, month + 1)
    }

    /*获取日历的年月*/
    fun getYearMonthCN(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        return String.format(Locale.getDefault(), "%d年%02d月", year, month + 1)
    }

    /*获取日历的年月日*/
    fun getYearMonthDate(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DATE)
        return String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day)
    }

    /*获取日历的年*/
    fun getYear(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        return String.format(Locale.getDefault(), "%d", year)
    }

    /*获取日历*/
    fun getCalendar(dateStr: String?): Calendar? {
        val format = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        var date: Date
        var calendar: Calendar?
        try {
            date = format.parse(dateStr) as Date
            calendar = Calendar.getInstance()
            calendar.time = date
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return calendar
    }

    /**
     * Text before the first hyphen becomes the year and everything after it the month, so 2020-12
     * gives 2020年12月; without a hyphen, indexOf returns -1 and substring throws.
     */
    fun changeDate(dateStr: String): String {
        val year = dateStr.substring(0, dateStr.indexOf("-"))
        val month = dateStr.substring(dateStr.indexOf("-") + 1)
        return "$year" + "年" + "$month" + "月"
    }

    /**
     * 计算时间差，返回的结果格式是【00:00】
     *
     * @param duration 时间差的毫秒数
     * @return 返回的结果格式是【00:00】
     */
    @SuppressLint("SimpleDateFormat")
    fun timeParse(duration: Long): String {
        var time: String
        var minute = 0L
        var second = 0L
        // The duration is first rounded to whole seconds, and minutes are not wrapped into hours:
        // 3,725,400 ms rounds to 3725 s, which is 62 minutes and 5 seconds and shows as 62:05,
        // while 59,600 ms rounds up to 01:00.
        minute = Math.round(duration / 1000.0) / 60
        second = Math.round(duration / 1000.0) % 60
        time = if (minute < 10) {
            "0$minute:"
        } else {
            "$minute:"
        }
        time = if (second < 10) {
            time + "0" + second
        } else {
            time + second
        }
        return time
    }

    /**
     * Within the same year, the difference in day of year picks a label: 0 is 今天, 1 is 昨天, exactly
     * 7 is 本周 and exactly 30 is 本月. Any other same-year difference, including future days, shows
     * yyyy-MM-dd, and other years show the full date and time.
     */
    fun descriptiveData(timestamp: Long): String {
        var timeStr: String? = null
        var pattern = ""
        val dateStr: String
        val descriptiveDate: String
        val c = Calendar.getInstance()
        val date = Calendar.getInstance()
        date.timeInMillis = timestamp
        if (c[Calendar.YEAR] == date[Calendar.YEAR]) {
            when (c[Calendar.DAY_OF_YEAR] - date[Calendar.DAY_OF_YEAR]) {
                30 -> timeStr = "本月"
                7 -> timeStr = "本周"
                1 -> timeStr = "昨天"
                0 -> timeStr = "今天"
                else -> pattern = "yyyy-MM-dd"
            }
        } else {
            pattern = "yyyy-MM-dd HH:mm:ss"
        }
        // When a label was chosen, the pattern is still empty, so dateStr is empty and the result
        // is the label followed by one space.
        dateStr = SimpleDateFormat(pattern, Locale.getDefault()).format(date.time)
        descriptiveDate = if (TextUtils.isEmpty(timeStr)) {
            dateStr
        } else {
            "$timeStr $dateStr"
        }
        return descriptiveDate
    }

    /**
     * Returns midnight at the start of the current week in the default time zone; firstDayOfWeek
     * comes from the default locale, so the week may begin on Sunday or Monday.
     */
    fun getTimeOfWeekStart(): Long {
        val cal = Calendar.getInstance()
        //清空具体时间（时分秒毫秒）
        cal[Calendar.HOUR_OF_DAY] = 0
        cal.clear(Calendar.MINUTE)
        cal.clear(Calendar.SECOND)
        cal.clear(Calendar.MILLISECOND)
        // 置为本周第一天
        cal[Calendar.DAY_OF_WEEK] = cal.firstDayOfWeek;
        //获取本周开始时间 时间戳
        return cal.timeInMillis
    }

    /**
     * Returns midnight on the first day of the current month in the default time zone, as epoch
     * milliseconds.
     */
    fun getTimeOfMonthStart(): Long {
        val cal = Calendar.getInstance()
        //清空具体时间（时分秒毫秒）
        cal[Calendar.HOUR_OF_DAY] = 0
        cal.clear(Calendar.MINUTE)
        cal.clear(Calendar.SECOND)
        cal.clear(Calendar.MILLISECOND)
        // 置为本月1号
        cal[Calendar.DAY_OF_MONTH] = 1;
        //获取本月1号开始时间 时间戳
        return cal.timeInMillis
    }
}
