/*
 * Base class for screens built on the framework Activity rather than AppCompatActivity. onCreate
 * inflates layout(), gets the loading dialog, then calls initDate, initView and initEvent in that
 * order. It has no result launcher, applies BarUtils.FullScreen on every resume and shows a new
 * toast for each message. Unlike BaseActivity, a tap outside the focused EditText that hides the
 * keyboard is consumed instead of passed on.
 */
package com.dalrolix.yaqishi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrolix.yaqishi.utlis.BarUtils;
import com.dalrolix.yaqishi.utlis.LoadingDialogUtil;

import java.util.Calendar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 封装activity的父类
 */

public abstract class BaseActivity_W extends Activity {
    public abstract int layout();

    /**
     * 进入该activity的初始化entent
     */
    public abstract void initDate();

    /**
     * 挂载界面列表等其他布局
     */
    public abstract void initView();

    /**
     * 界面的点击事件
     */
    public abstract void initEvent();


    @Override
    public void onResume() {
        // Called before super.onResume on every resume, so the full-screen setting is applied
        // again each time the screen returns to the foreground.
        BarUtils.FullScreen(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initEvent runs after initView because it wires listeners onto the views that initView
        // looks up.
        setContentView(layout());
        loadingDialog = LoadingDialogUtil.getInstance();
        initDate();
        initView();
        initEvent();
    }


    @Override
    public void onRestart() {
        super.onRestart();
    }

    public void JumpToActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        // Unlike BaseActivity, no intent flags are added, so the target's launch behaviour comes
        // only from its manifest entry.
        intent.putExtra("isWeCome", true);
        startActivity(intent);
        finish();
    }

    public void JumpToActivityNoFinish(Class cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("isWeCome", false);
        startActivity(intent);
    }

    public void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public LoadingDialogUtil loadingDialog;

    public void showLoading() {
        // The isLoading guards keep repeated calls from opening a second dialog or dismissing one
        // that is not showing.
        if (loadingDialog != null && !loadingDialog.isLoading()) {
            loadingDialog.showLoadingDialog(BaseActivity_W.this);
        }
    }


    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isLoading()) {
            loadingDialog.dismissLoadingDialog();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // When hiding the keyboard succeeds, the down event is consumed and the tapped
                // view gets no ACTION_DOWN for that gesture; when nothing was hidden, the event is
                // dispatched normally.
                Boolean result = hideInputMethod(v);
                if (result) return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public Boolean hideInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Same bounds test as BaseActivity: true only for a touch strictly outside the focused
        // EditText's window rectangle.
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
        // Each call makes a new Toast at the default position; -1 is mapped to LENGTH_SHORT.
        Toast.makeText(this, message, duration).show();
    }




    public Bitmap drawCircle(int with, int barArcColor) {
        // The square bitmap is twice as wide as with and filled by one full arc: with 15 gives a
        // 30x30 circle.
        Bitmap bitmap = Bitmap.createBitmap(with * 2, with * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //创建画笔
        Paint paint = new Paint();
        //创建一个正方形
        RectF rectF = new RectF(0, 0, with * 2, with * 2);
        //设置颜色
        paint.setColor(barArcColor);
        //画出圆形
        canvas.drawArc(rectF, 0, 360, true, paint);
        //返回Bitmap对象
        return bitmap;
    }

    /*================================时间控件的头==========================*/
    public TimePickerView getTimeView(Calendar selectedDate, OnTimeSelectListener timeSelectListener) {
        //时间选择器
        //控制时间范围
        Calendar calendars = Calendar.getInstance();
        // The picker range starts at a fixed earliest day and ends today, and only the year, month
        // and day wheels are shown.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(calendars.get(Calendar.YEAR), calendars.get(Calendar.MONTH), calendars.get(Calendar.DATE));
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

    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
