/*
 * Welcome screen that branches on the stored first-launch flag. On a first launch it shows a
 * privacy-consent popup after one second; accepting initialises the map privacy settings, push,
 * WeChat and TBS and opens SplActivity, while refusing closes the screen. On later launches it
 * runs those initialisations at once, requests an ad image, and after two seconds calls
 * checkToken, which shows the ad with a six-second skip countdown. Timer tasks never touch views
 * themselves; they post messages to mHandler (what 1 runs checkToken, what 2 shows the popup), so
 * that UI work runs on the main thread.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.amap.api.maps.MapsInitializer;
import com.tencent.mmkv.MMKV;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.GuangGaoRP;
import com.dalrolix.yaqishi.utlis.BarUtils;
import com.dalrolix.yaqishi.utlis.MyLog;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import com.dalrolix.yaqishi.R;

import com.bumptech.glide.Glide;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

public class WecomActivity extends BaseActivity_W {

    /**
     * The link spans in initDate are placed by searching this text for 《 and 》, so editing it
     * moves or breaks the two links.
     */
    public String content = "亲爱的牙骑士用户：\n" +
            "\n" +
            "我们深知隐私对您的重要性，我们充分尊重并保护所有使用服务用户的个人隐私权。为了更好保障您的个人权益，请您使用牙骑士前仔细阅读《牙骑士用户使用协议》和《隐私政策》，并在您充分理解并同意全部内容后开始使用我们的产品和服务。我们将严格按照法律法规及协议政策约定收集、使用和保护您的个人信息，感谢您的信任。\n" +
            "\n" +
            "您点击同意即表示您已阅读并同意我们的《牙骑士用户使用协议》《隐私政策》。再次感谢您的信任!";
    /**
     * Assigned in initEvent; the timer tasks only post to it after a delay of one second or more.
     */
    public Handler mHandler;
    /** Runs the delayed steps below; cancelled in onDestroy so none fires after the screen is gone. */
    private final Timer timer = new Timer();
    public RelativeLayout mGGLayout;
    public ImageView mGGImage;
    public Button mBtnCancel;
    public View popview;
    public PopupWindow quanxianDialog;
    public TextView textView;
    public Button btnCanQueding;
    public Button btnCancel;

    @Override
    public int layout() {
        return R.layout.activity_wecome;
    }


    @Override
    public void initView() {
        int barHeight = BarUtils.getStatusBarHeight();
        MyLog.d("  barHeight   =  " + barHeight);

        mGGLayout = findViewById(R.id.gg_view);
        mGGImage = findViewById(R.id.gg_image);
        mBtnCancel = findViewById(2131230918);


        View decorView = getWindow().getDecorView();
        // Lets the layout extend under the status bar; barHeight above is only logged.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    @Override
    public void initDate() {
        initDialog();
        MMKV mmkv = MMKV.defaultMMKV();
        // decodeBool falls back to true when the key has never been stored, so a fresh install
        // counts as a first launch.
        MyApp.isFistCome = mmkv.decodeBool("USER_FIST_COME", true);
        if (MyApp.isFistCome) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            int yhstart = 0;
            int yhend = 0;
            int ysstart = 0;
            int ysend = 0;
            if (!TextUtils.isEmpty(content)) {
                // The search starts at index 100. The first pair of titles ends before that index,
                // so this span lands on 《牙骑士用户使用协议》 in the closing sentence, while lastIndexOf
                // puts the second span on the final 《隐私政策》. The +1 makes each end index exclusive,
                // so the closing 》 is included.
                yhstart = content.indexOf("《", 100);
                yhend = content.indexOf("》", 100) + 1;
                ysstart = content.lastIndexOf("《");
                ysend = content.lastIndexOf("》") + 1;
            }
            WecomActivity.TextClick textClick = new WecomActivity.TextClick();
            TextClick1 textClick1 = new TextClick1();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from being added to the
            // link.
            builder.setSpan(textClick, yhstart, yhend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(textClick1, ysstart, ysend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView would not pass touches to the
            // ClickableSpans, so the links would not open.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(builder);

            // TimerTask runs on the Timer's own thread, which is why it posts what 2 to mHandler
            // instead of showing the popup itself.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 2;
                    mHandler.sendMessage(msg);
                }
            }, 1 * 1000);
        } else {
            // The returning-user branch runs the same initialisations as the consent popup's
            // accept button, in the same order, because consent was already given.
            MapsInitializer.updatePrivacyShow(this, true, true);
            MapsInitializer.updatePrivacyAgree(this, true);
            MyApp.getInstance().initJupush();
            MyApp.getInstance().regToWx();
            MyApp.getInstance().initTBS();


            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            }, 2 * 1000);

            // On success, the ad image is loaded only while the activity is alive. The skip text
            // colour is changed only when a colour string is present, and Color.parseColor expects
            // a form such as "#RRGGBB".
            ApiClient.request(new ObservableCom<GuangGaoRP, Objects>(new ObservableCallback<GuangGaoRP, Objects>() {
                        @Override
                        public void onSucess(BaseRP<GuangGaoRP, Objects> baseRP) {
                            if (baseRP != null && baseRP.getContent() != null) {
                                if(!isDestroyed()){
                                    Glide.with(WecomActivity.this).load(baseRP.getContent().getImg_url()).into(mGGImage);
                                }

                                if(!TextUtils.isEmpty( baseRP.getContent().getJump_font_color() )){
                                    mBtnCancel.setTextColor(Color.parseColor(baseRP.getContent().getJump_font_color()));
                                }
                            }
                        }

                        @Override
                        public void tokenDeadline() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onDone() {
                        }

                    }, this), "2060"
            );


        }

    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initEvent() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message codes: 1 runs checkToken and 2 dims the window and shows the consent
                // popup.
                switch (msg.what) {
                    case 1:
                        checkToken();
                        break;
                    case 2:
                        // The window is dimmed to 0.6 here, and the accept button restores it to
                        // 1.0.
                        WecomActivity.this.bgAlpha(0.6f);
                        quanxianDialog.showAtLocation(popview, Gravity.CENTER, 0, 0);
                        break;
                }

            }
        };

        // Cancelling the countdown first keeps onFinish from navigating a second time. The target
        // is chosen the same way as in onFinish.
        mBtnCancel.setOnClickListener(v -> {
            countDownTimer.cancel();
            if (MyApp.isFistCome) {

                JumpToActivity(SplActivity.class);
            } else {
                if (MyApp.token != null) {
                    JumpToActivity(MapActivity.class);
                } else {
                    JumpToActivity(LoginActivity.class);
                }

            }
        });
    }


    /**
     * 6 秒倒计时
     **/
    private final CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String time = String.valueOf((int) (millisUntilFinished / 1000));
            mBtnCancel.setText(time + "s | 跳过");
        }

        @Override
        public void onFinish() {
            mBtnCancel.setText("0s | 跳过");
            // After a full countdown, first-launch users go to SplActivity, users with a token go
            // to MapActivity and everyone else goes to LoginActivity.
            if (MyApp.isFistCome) {
                JumpToActivity(SplActivity.class);
            } else {
                if (MyApp.token != null) {
                    JumpToActivity(MapActivity.class);
                } else {
                    JumpToActivity(LoginActivity.class);
                }
            }
        }
    };

    /**
     * With a stored token, or on a first launch, the ad and countdown are shown. Otherwise the ad
     * stays hidden and a timer task navigates after 3000 ms, re-reading the first-launch flag when
     * it runs.
     */
    private void checkToken() {
        if (!TextUtils.isEmpty(MyApp.token)) {//查看本地token
            mGGLayout.setVisibility(View.VISIBLE);
            countDownTimer.start();
        } else {
            if (MyApp.isFistCome) {
                mGGLayout.setVisibility(View.VISIBLE);
                countDownTimer.start();
                return;
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (MyApp.isFistCome) {
                        JumpToActivity(SplActivity.class);
                    } else {
                        JumpToActivity(LoginActivity.class);
                    }
                }
            }, 3 * 1000);

        }
    }


    /**
     * Link span over the user-agreement title; it opens WebViewActivity with the agreement's
     * address and title. The private constructor means it is only built inside this activity.
     */
    public class TextClick extends ClickableSpan {
        private TextClick() {
        }

        @Override
        public void onClick(View view) {

            Intent intent = new Intent(WecomActivity.this, com.dalrolix.yaqishi.ui.common.WebViewActivity.class);
            intent.putExtra("url", "https://m.app.example/docs/agreement.html");
            intent.putExtra("title", "牙骑士用户使用协议");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Both link spans use the same blue with no underline, so the two titles look alike.
            ds.setColor(Color.parseColor("#00A1E9"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Link span over the privacy-policy title; it opens the policy page in WebViewActivity.
     */
    public class TextClick1 extends ClickableSpan {
        private TextClick1() {
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(WecomActivity.this, com.dalrolix.yaqishi.ui.common.WebViewActivity.class);
            intent.putExtra("url", "https://m.app.example/docs/privacypolicy.html");
            intent.putExtra("title", "隐私政策");

            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#00A1E9"));
            ds.setUnderlineText(false);
        }
    }


    @Override
    public void onDestroy() {
        // Cancelling stops onFinish and the timer's steps from navigating or showing the popup after
        // this screen is gone. Dismissing the showing popup keeps its window from outliving the
        // activity.
        countDownTimer.cancel();
        timer.cancel();
        // Passing null drops every pending what 1 and what 2 message as well as any posted
        // runnables.
        mHandler.removeCallbacksAndMessages(null);
        if (quanxianDialog != null && quanxianDialog.isShowing()) {
            quanxianDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds the consent popup once, full screen and focusable, and keeps its content TextView for
     * initDate to fill with the linked text.
     */
    private void initDialog() {
        LayoutInflater inflater = getLayoutInflater();
        popview = inflater.inflate(R.layout.dialog_quanxian, null);
        quanxianDialog = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        quanxianDialog.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        quanxianDialog.setOutsideTouchable(true);
        quanxianDialog.setAnimationStyle(R.style.AnimBottom);
        quanxianDialog.setTouchable(true);
        textView = popview.findViewById(R.id.content);
        btnCancel = popview.findViewById(2131230917);
        btnCanQueding = popview.findViewById(R.id.btn_qu_queding);
        // Refusing consent only closes the screen; nothing is initialised or stored.
        btnCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onIClick(View v) {
                WecomActivity.this.finish();
            }

            @Override
            public void onAgain(View v) {
            }
        });

        // Accepting dismisses the popup, restores full window brightness, runs the same
        // initialisations as a returning launch and opens SplActivity.
        btnCanQueding.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onIClick(View v) {

                quanxianDialog.dismiss();
                WecomActivity.this.bgAlpha(1.0f);
                MapsInitializer.updatePrivacyShow(WecomActivity.this, true, true);
                MapsInitializer.updatePrivacyAgree(WecomActivity.this, true);
                MyApp.getInstance().initJupush();
                MyApp.getInstance().regToWx();
                MyApp.getInstance().initTBS();
                JumpToActivity(SplActivity.class);
            }

            @Override
            public void onAgain(View v) {
            }
        });
    }
}
