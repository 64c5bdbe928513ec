package com.dalrolix.yaqishi.utlis;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dalrolix.yaqishi.utils.CommonUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Helpers of the old screens.
 */
public class ShenUtils {

    /**
     * The day of a chart point ("yyyy-MM-dd", as query/last_fifteen_achievement gives it) as
     * month.day, e.g. "2024-05-07" gives "5.7". Anything else is returned as it is.
     */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        try {
            return new SimpleDateFormat("M.d", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** Puts {@code content} on the clipboard and says so. */
    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return;
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }

    /** Opens the dialer on {@code phone} (the user places the call). */
    public static void callPhoneByUser(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A mobile number with its middle four digits hidden: 13812345678 gives 138****5678. */
    public static String mobile(String phone) {
        if (phone == null) return "";
        if (phone.length() != 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * A partner level both ways: a level code ("1500") gives its name ("A级经销商", as
     * CommonUtils.getLevel); a level name gives its code. Anything else is returned as it is.
     */
    public static String getDJ(String level) {
        if (level == null) return "";
        String t = level.trim();
        if (t.matches("\\d+")) {
            return CommonUtils.INSTANCE.getLevel(Integer.valueOf(t));
        }
        for (int code = 1494; code <= 1510; code++) {
            if (CommonUtils.INSTANCE.getLevel(code).equals(t)) return String.valueOf(code);
        }
        return level;
    }

    /** Number of days of {@code month} (0-based, as Calendar; -1 is December of the year before). */
    public static int getMonthLastDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, 1);
        return c.getActualMaximum(Calendar.DATE);
    }

    /** An amount for the sales boards: from 10000 on in 万 with two decimals ("12345" gives "1.23万"). */
    public static String formatBigNum(String num) {
        if (num == null || num.trim().isEmpty()) return "0";
        try {
            BigDecimal value = new BigDecimal(num.trim());
            if (value.abs().compareTo(new BigDecimal(10000)) < 0) return value.stripTrailingZeros().toPlainString();
            return value.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP).toPlainString() + "万";
        } catch (NumberFormatException e) {
            return num;
        }
    }

    /** The bitmap as PNG bytes (WeChat share thumbnails); recycles it when needRecycle. */
    public static byte[] bmpToByteArray(android.graphics.Bitmap bmp, boolean needRecycle) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) bmp.recycle();
        return out.toByteArray();
    }

    /** An order status code's name (1 待付款, 2 待发货, 3 已完成, 5 已退货); any other value as it is. */
    public static String getDDStatus(String status) {
        if (status == null) return "";
        switch (status.trim()) {
            case "1": return "待付款";
            case "2": return "待发货";
            case "3": return "已完成";
            case "5": return "已退货";
            default: return status;
        }
    }

    /** A time in milliseconds (as text) as "yyyy-MM-dd HH:mm:ss"; anything else is returned as it is. */
    public static String stampToDate(String stamp) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new java.util.Date(Long.parseLong(stamp.trim())));
        } catch (RuntimeException e) {
            return stamp;
        }
    }

    /** Whether {@code email} looks like a mail address (name@domain.tld). */
    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** The name of an earnings record's buss_type (1470–1475), else the code itself. */
    public static String getBussName(String bussType) {
        switch (bussType) {
            case "1470": return "返点入账";
            case "1471": return "返点减扣";
            case "1472": return "返点提现";
            case "1473": return "订单入账";
            case "1474": return "订单减扣";
            case "1475": return "订单核销";
            default: return bussType;
        }
    }
}
