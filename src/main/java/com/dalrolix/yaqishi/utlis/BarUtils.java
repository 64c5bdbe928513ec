package com.dalrolix.yaqishi.utlis;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The old screens' status-bar helper: full-screen layout under a transparent or colored status
 * bar, and dark or light status-bar text.
 */
public class BarUtils {

    /** Lays the activity out under a transparent status bar. */
    public static void FullScreen(Activity activity) {
        FullScreen(activity, "#00000000");
    }

    /** Lays the activity out under the status bar and paints the bar {@code color} ("#RRGGBB"). */
    public static void FullScreen(Activity activity, String color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.parseColor(color));
    }

    /** The status bar's height in pixels (0 when the platform does not say). */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Dark status-bar text and icons when {@code dark}, light ones otherwise. */
    public static void setStatusBarTextColor(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Same as {@link #setStatusBarTextColor}: a light bar has dark text. */
    public static void setStatusBarLight(Activity activity, boolean light) {
        setStatusBarTextColor(activity, light);
    }
}
