package com.dalrolix.yaqishi.gaode.util;

import android.content.Context;
import android.widget.Toast;

/** Shows a failed AMap search's result code (gaode/placesearch). */
public class ErrorUtil {
    public static void showError(Context context, int rCode) {
        Toast.makeText(context, "搜索失败：" + rCode, Toast.LENGTH_SHORT).show();
    }
}
