/*
 * Base class for the app's AppCompat screens. onCreate inflates layout(), sets the status bar text
 * colour and fetches the loading dialog. It then calls initDate, initView and initEvent in that
 * order, and last registers a result launcher that forwards every result to activityForResult.
 * Subclasses also get navigation helpers, a reused centred toast, show and hide calls for the
 * loading dialog, and keyboard hiding on taps outside the focused EditText. Static storage-path
 * and date-format helpers and a date-only picker builder are included as well.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.utlis.BarUtils;
import com.dalrolix.yaqishi.utlis.LoadingDialogUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 封装activity的父类
 */

public abstract class BaseActivity extends AppCompatActivity {

    public  String barColor="#00000000";
    public abstract int layout();

    /**
     * 进入该activity的初始化entent
     */
    public abstract void initDate();

    /**
     * 挂载界面列表等其他布局
     */
    abstract void initView();

    /**
     * 界面的点击事件
     */
    abstract void initEvent();


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 页面返回结果回调
     */
    public abstract void activityForResult(int resultCode, Intent data );

    /**
     * Assigned at the end of onCreate, so it is null while initDate, initView and initEvent run;
     * subclasses launch from later events such as clicks.
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initDate runs before any view is looked up, and initEvent runs after
        // initView because it attaches listeners to the fields initView fills.
        setContentView(layout());
        BarUtils.setStatusBarTextColor(this,true);
        loadingDialog = LoadingDialogUtil.getInstance();
        initDate();
        initView();
        initEvent();
        // Registered during onCreate, before the activity reaches STARTED as the Activity Result
        // API requires; each result is passed on with its code and a possibly null Intent.
        intentActivityResultLauncher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                activityForResult(result.getResultCode(),result.getData());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dismisses a loading dialog still showing when the activity is destroyed, e.g. when a
        // request is pending as the user leaves.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    public void JumpToActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("isWeCome", true);
        // CLEAR_TOP with SINGLE_TOP reuses an instance of cls already in the task and drops the
        // activities above it, instead of stacking a new one. isWeCome is true here because this
        // screen finishes itself, and false in JumpToActivityNoFinish.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public void JumpToActivityNoFinish(Class cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("isWeCome", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the opacity of the whole window, from 0 (transparent) to 1 (opaque).
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    // 系统版本是否不低于 API 30
    public boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= 30;
    }

    // 微信客户端支持的API版本是否满足要求
    public boolean checkVersionValid() {
        // Compares the supported API level reported by MyApp.getApi() with a fixed minimum.
        return MyApp.getApi().getWXAppSupportAPI() >= 654314752;
    }

    public LoadingDialogUtil loadingDialog;

    public void showLoading() {
        // The isLoading guards stop repeated calls from opening a second dialog or dismissing one
        // that is not showing.
        if (loadingDialog != null && !loadingDialog.isLoading()) {
            loadingDialog.showLoadingDialog(BaseActivity.this);
        }
    }


    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isLoading()) {
            loadingDialog.dismissLoadingDialog();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so this runs once per gesture; the event is still
        // dispatched afterwards, so the tapped view also receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInputMethod(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public Boolean hideInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Returns whether the keyboard was actually hidden; callers reach here only with a
            // focused EditText vetted by isShouldHideInput.
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // True only when the focused view is an EditText and the touch falls outside its window
        // rectangle, and a touch exactly on an edge counts as outside. For an EditText at (20,
        // 100) sized 200x50, a touch at (150, 120) keeps the keyboard and one at (150, 160) hides
        // it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTops = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTops);
            int left = leftTops[0];
            int top = leftTops[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void startActivityForResult(Context context, Class target) {
        Intent intent = new Intent(context, target);
        // Both overloads go through intentActivityResultLauncher, so their results arrive in
        // activityForResult; the launcher exists only once onCreate has finished.
        intentActivityResultLauncher.launch(intent);
    }
    public void startActivityForResult(Intent intent) {
        intentActivityResultLauncher.launch(intent);
    }
    // 与第三方应用交互，跳转指定控件
    public void jumpToThreeAPP() {
        Intent intent = new Intent("android.intent.action.APP_A_SECOND_ACTIVITY");
        intent.setData(Uri.parse("songbai://"+
                "http://shop.example/product/55BB352AE4B05A37FD06125E.html"));
        // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application context
        // rather than an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }


    public Toast toast;

    public void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public void showToastLong(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    public void showToast(String message, int duration) {
        if (duration == -1) {
            duration = Toast.LENGTH_SHORT;
        }
        // One Toast is created on first use and then reused with new text, gravity and duration
        // for each later message. A duration of -1 is mapped to LENGTH_SHORT.
        if (toast == null) {
            toast = Toast.makeText(this, message, duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(message);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
        }
        toast.show();
    }


    public static String getInfoRoot() {
        // Returns the Info folder under a fixed app folder on external storage, or null when
        // storage is not mounted. mkdir makes one level at a time, so the parent folder is made
        // first.
        if (existSDCard()) {
            File file = new File(getRootStorage(), "测试文件夹名");
            if (!file.exists()) {
                file.mkdir();
            }
            String p = getRootStorage() + File.separator + "测试文件夹名";
            File fileInfo = new File(p, "Info");
            if (!fileInfo.exists()) {
                fileInfo.mkdir();
            }
            String path = p + File.separator + "Info";
            return path;
        } else {
            return null;
        }

    }

    public static String getPhotoRoot(String barCode) {
        // Same layout as getInfoRoot but with a Photo folder and one subfolder per barCode, e.g.
        // barCode "A1" gives the root path, then the app folder, then Photo, then A1.
        if (existSDCard()) {
            File file = new File(getRootStorage(), "测试文件夹名");
            if (!file.exists()) {
                file.mkdir();
            }
            String p = getRootStorage() + File.separator + "测试文件夹名";
            File filePhoto = new File(p, "Photo");
            if (!filePhoto.exists()) {
                filePhoto.mkdir();
            }
            String path = p + File.separator + "Photo";
            File filePhotoChild = new File(path, barCode);
            if (!filePhotoChild.exists()) {
                filePhotoChild.mkdir();
            }
            String pp = path + File.separator + barCode;
            return pp;

        } else {
            return null;
        }

    }


    private static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static String getRootStorage() {
        if (existSDCard()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Fills a 360-degree arc inside a square bitmap, giving a filled circle of radius with; with
     * 20 yields a 40x40 bitmap.
     */
    public Bitmap drawCircle(int with, int barArcColor) {
        Bitmap bitmap = Bitmap.createBitmap(with * 2, with * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);        //创建画笔
        Paint paint = new Paint();        //创建一个正方形
        RectF rectF = new RectF(0, 0, with * 2, with * 2);
        //设置颜色
        paint.setColor(barArcColor);        //画出圆形
        canvas.drawArc(rectF, 0, 360, true, paint); //返回Bitmap对象
        return bitmap;
    }

    public static String stampToDate222(String s) {
        // The pattern also matches the empty string, which new Long then rejects, so "" and digit
        // strings too long for a long both return "". Digits are read as epoch milliseconds.
        if (Pattern.compile("[0-9]*").matcher(s).matches()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String res;
            long lt;
            try {
                lt = new Long(s);
            } catch (NumberFormatException e) {
                return "";
            }
            Date date = new Date(lt);
            res = simpleDateFormat.format(date);
            return res;
        } else {
            return "";
        }
    }
    public static String getFormatTime(long l) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String res;
        Date date = new Date(l);
        res = simpleDateFormat.format(date);
        return res;
    }


    public String getOldDate(int distanceDay) {
        // Shifts today by distanceDay days. Calendar is lenient by default, so a day below 1 or
        // past the month's end rolls into the next or previous month; e.g. -7 on the 3rd lands in
        // the previous month. The format, parse, format round trip keeps only the yyyy-MM-dd part.
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String enddate = dft.format(endDate);
        return enddate;
    }

    /**
     * Same day shift with no formatting; the returned Calendar keeps the current time of day.
     */
    public Calendar getOldCalendar(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        return date;
    }


    public Date getDataByStr(String _time) {//yyyy-MM-dd HH:mm:ss -> date
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startime = dft.parse(_time);
            return startime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /*================================时间控件的头==========================*/
    public TimePickerView getTimeView(Calendar selectedDate, OnTimeSelectListener timeSelectListener) {
        //时间选择器
        //控制时间范围
        Calendar calendars = Calendar.getInstance();
        // The range runs from a fixed earliest day to today. set(y, m, d) changes only the date
        // fields, so both ends keep the current time of day.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(calendars.get(Calendar.YEAR), calendars.get(Calendar.MONTH), calendars.get(Calendar.DATE));
        // Only the year, month and day wheels are shown; the six flags follow the order of the
        // labels set below.
        TimePickerView pvTime = new TimePickerBuilder(this, timeSelectListener)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(15)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(0xFF0085FE)
                .setCancelColor(0xFF0085FE)
                .setTitleBgColor(0xFFECF0F4)
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        return pvTime;
    }


    public void setBarColor(String barColor) {
        this.barColor = barColor;
    }

    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
