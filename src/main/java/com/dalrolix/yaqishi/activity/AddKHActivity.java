/*
 * Lets the user add a customer account: a phone number as the login, a password typed twice, a
 * nickname, a six-digit SMS code and, for some accounts, a chosen salesman. initView sets which
 * salesman controls show and starts loading the salesman list into observableCom. initEvent wires
 * the click handlers and the live length counters. Tapping the code button opens an image-code
 * popup, then requests the SMS and starts a 60-second countdown. Saving runs checkNull, which also
 * copies the inputs into the *Str and verifyCode fields, before addCustomer sends them;
 * observableComSava reports the result and closes the screen.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.addywy.YWYBean;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;
import com.dalrolix.yaqishi.ui.common.CommonModifyCallback;
import com.dalrolix.yaqishi.ui.common.ImageVerifyCodePopup;

import com.lxj.xpopup.enums.PopupAnimation;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.YwySelectAdapter;

import com.lxj.xpopup.XPopup;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

import com.blankj.utilcode.util.ToastUtils;

public class AddKHActivity extends BaseActivity implements View.OnClickListener {
    public EditText nickName;
    public Button btnBack;
    public Button btnSave;
    public EditText userName;
    public EditText userPassWord;
    public TextView ywyEdit;
    public String nickNameStr;
    public String passWordStr;
    public String userNameStr;
    public PopupWindow selectDentallistPop;
    public View popDentalView;
    public YwySelectAdapter ywyListAdapter;
    public List<KHlistBean> listDataSelect;
    public LinearLayout mAddDentalClickLayout;
    public RecyclerView selectDentalRv;
    /**
     * Salesman id passed in through the "id" intent extra; clearing the chosen salesman falls back
     * to this value.
     */
    public String id;
    /**
     * Full salesman list from getSalesmanList, replaced as a whole on each successful load.
     */
    public List<KHlistBean> listDataSelectAll;
    public RelativeLayout clcik_delet;
    /**
     * Salesman id sent with the add-customer request; it starts as the intent's "id" and is
     * replaced by a picker or popup choice.
     */
    public String ywyId;
    public TextView one11;
    public TextView two20;
    public TextView three20;
    public ImageView jiantou;
    public TextView ywy;
    public EditText et_verify_code;
    public TextView tv_get_verify_code;
    public String verifyCode;
    public String editString;
    public EditText userPassWordAgain;
    public TextView tv_password_again_length;
    /**
     * Intent extra read in initDate; any non-empty value hides every salesman control in initView
     * whatever the account setting.
     */
    public String canshow = "";

    @Override
    public int layout() {
        return R.layout.activity_add_kh;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {
        // A non-null data intent carrying a KHlistBean under "RESULT" is what updates the
        // salesman; without it the current choice stays.
        if (data != null && requestCode == RESULT_OK) {
            KHlistBean khBean = data.getParcelableExtra("RESULT");
            if (khBean != null) {
                ywyEdit.setText(khBean.getReal_name());
                ywyId = khBean.getId();
                // Shows the clear button so the choice just made can be undone.
                clcik_delet.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initDate() {

        // Created here so observableCom has a list to fill when the salesman request returns.
        listDataSelectAll = new ArrayList<>();
        if (getIntent() != null) {
            canshow = getIntent().getStringExtra("canshow");
            id = getIntent().getStringExtra("id");
            // The passed id is the default salesman, so a save with nothing picked still sends it.
            ywyId = id;
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initEvent() {
        btnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        clcik_delet.setOnClickListener(this);
        tv_get_verify_code.setOnClickListener(this);//获取验证码
        nickName.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the nickname length against 20 and turns the counter blue once anything is
                // typed, grey when empty; typing "abc" shows "3/20".
                String editable = s.toString();
                int len = editable.length();
                if (len > 0) {
                    three20.setTextColor(0xff0085fe);
                } else {
                    three20.setTextColor(0xffbfc3cf);
                }
                three20.setText(len + "/20");
            }
        });
        userName.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the phone field, against 11, so 11 digits read "11/11".
                String editable = s.toString();
                int len = editable.length();
                if (len > 0) {
                    one11.setTextColor(0xff0085fe);
                } else {
                    one11.setTextColor(0xffbfc3cf);
                }
                one11.setText(len + "/11");
            }
        });
        userPassWord.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Password counter against 20; it counts characters and does not limit input.
                String editable = s.toString();
                int len = editable.length();
                if (len > 0) {
                    two20.setTextColor(0xff0085fe);

                } else {
                    two20.setTextColor(0xffbfc3cf);
                }
                two20.setText(len + "/20");
            }
        });

        userPassWordAgain.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Counter for the repeated password, built the same way as the first password
                // counter.
                String editable = s.toString();
                int len = editable.length();
                if (len > 0) {
                    tv_password_again_length.setTextColor(0xff0085fe);

                } else {
                    tv_password_again_length.setTextColor(0xffbfc3cf);
                }
                tv_password_again_length.setText(len + "/20");
            }
        });
        ywyEdit.setOnClickListener(new DebouncedClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onIClick(View v) {
                // The picker returns its choice through intentActivityResultLauncher, which lands
                // in activityForResult.
                Intent intent = new Intent(AddKHActivity.this, YWYSelectList.class);
                intentActivityResultLauncher.launch(intent);
            }

            @Override
            public void onAgain(View v) {
            }
        });
    }


    @SuppressLint({"InflateParams", "NotifyDataSetChanged"})
    public void initPop() {
        // Builds the salesman popup only once; later calls keep the existing view, window and
        // adapter.
        if (popDentalView == null || selectDentallistPop == null) {

            popDentalView = getLayoutInflater().inflate(R.layout.dentist_itemlist_layout, null);
            // 335 dp wide, height fitted to its rows; not focusable, so the soft keyboard keeps
            // input while it is open.
            selectDentallistPop = new PopupWindow(popDentalView, dp2px(AddKHActivity.this, 335), ViewGroup.LayoutParams.WRAP_CONTENT, false);
            selectDentallistPop.setBackgroundDrawable(new ColorDrawable(0));
            selectDentallistPop.setOutsideTouchable(false);
            selectDentallistPop.setTouchable(true);
            selectDentallistPop.setFocusable(false);
            // The adapter holds this list directly, so refilling listDataSelect and notifying the
            // adapter is how the rows change.
            listDataSelect = new ArrayList<>();
            selectDentalRv = (RecyclerView) popDentalView.findViewById(R.id.select_dental_rv);
            ywyListAdapter = new YwySelectAdapter(R.layout.dent_select_item_layout, listDataSelect, this);
            selectDentalRv.setLayoutManager(new LinearLayoutManager(this));

            selectDentalRv.setAdapter(ywyListAdapter);

            mAddDentalClickLayout = popDentalView.findViewById(R.id.add_dental_click_layout);

            ywyListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, ItemViewHolder itemViewHolder, boolean isLongClick) {

                    if (listDataSelect.size() + 1 >= position) {
                        // Picking a row stores both the id to send and the name to show, then
                        // closes the popup and the keyboard.
                        ywyId = listDataSelect.get(position).getId();
                        ywyEdit.setText(listDataSelect.get(position).getReal_name());

                    }
                    selectDentallistPop.dismiss();
                    hideInputMethod(getCurrentFocus());
                }
            });
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        ywyEdit = findViewById(R.id.ywy_edit);
        userName = findViewById(R.id.edit_input_username);
        userPassWord = findViewById(R.id.edit_input_password);
        nickName = findViewById(R.id.edit_input_nick_name);
        btnBack = findViewById(R.id.back_button);
        clcik_delet = findViewById(R.id.clcik_delet);
        btnSave = findViewById(R.id.save_button);
        one11 = findViewById(R.id.one11);
        two20 = findViewById(R.id.two20);
        three20 = findViewById(R.id.three20);
        jiantou = findViewById(R.id.jiantou);
        et_verify_code = findViewById(R.id.et_verify_code);
        tv_get_verify_code = findViewById(R.id.tv_get_verify_code);
        userPassWordAgain = findViewById(R.id.edit_input_password_again);
        tv_password_again_length = findViewById(R.id.tv_password_again_length);
        initPop();

        ywy = findViewById(R.id.ywy);
        // canshow arrives from the intent as null or a string, and TextUtils.isEmpty treats both
        // null and "" as empty.
        if (TextUtils.isEmpty(canshow)) {
            switch (MyApp.custInfoBean.getIsDefault()) {
                // IsDefault "0" hides the salesman row; "1" shows it with the clear button hidden
                // until a salesman is picked; any other value leaves the layout's default
                // visibility.
                case "0":
                    ywyEdit.setVisibility(View.GONE);
                    ywy.setVisibility(View.GONE);
                    jiantou.setVisibility(View.GONE);
                    clcik_delet.setVisibility(View.GONE);
                    break;
                case "1":
                    ywyEdit.setVisibility(View.VISIBLE);
                    ywy.setVisibility(View.VISIBLE);
                    jiantou.setVisibility(View.VISIBLE);
                    clcik_delet.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            ywyEdit.setVisibility(View.GONE);
            ywy.setVisibility(View.GONE);
            jiantou.setVisibility(View.GONE);
            clcik_delet.setVisibility(View.GONE);
        }


        // The loading indicator is dismissed by observableCom on success, token expiry or error.
        showLoading();
        ApiClient.getSalesmanList(observableCom);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.save_button:
                // checkNull must run first: it fills userNameStr, passWordStr, nickNameStr and
                // verifyCode, which the request below reads.
                if (checkNull()) {

                    // The phone number goes in as both the first and third arguments, and ywyId
                    // may be the passed-in default or "".
                    YWYBean.YUYRq addCustom = new YWYBean.YUYRq(userNameStr, passWordStr, userNameStr, nickNameStr, ywyId);
                    showLoading();
                    ApiClient.addCustomer(observableComSava, verifyCode, addCustom);
                }
                break;

            case R.id.clcik_delet:

                // Clearing restores the passed-in default id, or "" when none was given, instead
                // of leaving the old choice.
                ywyEdit.setText("");
                if (id != null) {
                    ywyId = id;
                } else {
                    ywyId = "";
                }

                clcik_delet.setVisibility(View.GONE);
                break;
            case R.id.tv_get_verify_code:
                getVerifyCode();
                break;
        }
    }

    private boolean checkNull() {
        // Reads every field first, then checks them in order and stops at the first failure with
        // its own toast: phone empty, phone pattern, code empty, code not six characters, password
        // empty, password under six, passwords differ, nickname empty, phone not eleven
        // characters. Returns true only when all pass.
        nickNameStr = nickName.getText().toString();
        passWordStr = userPassWord.getText().toString();

        String passwordAgain = userPassWordAgain.getText().toString();
        userNameStr = userName.getText().toString();
        verifyCode = et_verify_code.getText().toString();
        if (TextUtils.isEmpty(userNameStr)) {
            showToast("账号不能为空");
            return false;
        }
        if (!RegexUtils.isMobileSimple(userNameStr)) {
            showToast("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("验证码不能为空");
            return false;
        }
        // Only the length is checked here; "12345a" passes and the server judges the content.
        if (verifyCode.length() != 6) {
            showToast("验证码格式错误");
            return false;
        }
        if (TextUtils.isEmpty(passWordStr)) {
            showToast("密码不能为空");
            return false;
        }

        if (passWordStr.length() < 6) {
            showToast("密码不能小于6位");
            return false;
        }
        // StringUtils.equals compares the two entries exactly, so a trailing space makes them
        // differ.
        if (!StringUtils.equals(passWordStr, passwordAgain)) {
            showToast("两次输入的密码不一致");
            return false;
        }


        if (TextUtils.isEmpty(nickNameStr)) {
            showToast("昵称不能为空");
            return false;
        }

        // Runs after the isMobileSimple check above as a separate length rule, so an input that
        // passes the pattern can still fail here.
        if (userNameStr.length() != 11) {
            showToast("请你输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Receives the salesman list requested in initView.
     */
    public ObservableCom<List<KHlistBean>, Objects> observableCom = new ObservableCom<>(new ObservableCallback<List<KHlistBean>, Objects>() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onSucess(BaseRP<List<KHlistBean>, Objects> listObjectsBaseRP) {
            dismissLoading();
            // A null response or null content leaves the earlier list as it was.
            if (listObjectsBaseRP != null && listObjectsBaseRP.getContent() != null) {
                listDataSelectAll.clear();
                listDataSelectAll.addAll(listObjectsBaseRP.getContent());
            }
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            // On an expired token it opens LoginActivity without finishing this screen, so the
            // user returns here after signing in.
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onDone() {

        }
    }, this);
    /**
     * Handles the add-customer request started by the save button.
     */
    public ObservableCom observableComSava = new ObservableCom<>(new ObservableCallback() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onSucess(BaseRP listObjectsBaseRP) {


            showToast("添加成功");
            dismissLoading();
            Intent intent = new Intent();
            // The empty result intent only signals success; the caller gets no data back.
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onDone() {

        }
    }, this);

    private void getListByName(String inputName) {
        listDataSelect.clear();
        if (TextUtils.isEmpty(inputName)) {
            listDataSelect.addAll(listDataSelectAll);
        } else {
            for (KHlistBean kHlistBean : listDataSelectAll) {
                String name = kHlistBean.getReal_name();
                Pattern pattern = Pattern.compile(inputName);
                Matcher matcher = pattern.matcher(name);
                if (matcher.find()) {
                    listDataSelect.add(kHlistBean);
                }
            }
        }

    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {

        // Only emptiness is checked here; the full phone rules run in checkNull on save.
        String phoneNumber = userName.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("账号不能为空");
            return;
        }
        new XPopup.Builder(AddKHActivity.this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .autoOpenSoftInput(false)
                .asCustom(new ImageVerifyCodePopup(AddKHActivity.this, new CommonModifyCallback() {
                    @Override
                    public void onConfirm(String code) {
                        // The code typed into the image popup goes with the phone number to the
                        // SMS request.
                        sendVerifyCode(phoneNumber, code);
                    }
                }))
                .show();
    }

    private void sendVerifyCode(String mobile, String code) {
        // A new callback is built for each request; only success starts the countdown, so a failed
        // send leaves the button usable.
        ObservableCom observableCom = new ObservableCom<>(new ObservableCallback() {
            @Override
            public void onSucess(BaseRP baseRP) {
                // Starting the countdown disables the button until onFinish, which blocks repeat
                // sends for 60 seconds.
                countDownTimer.start();
                ToastUtils.showShort("验证码发送成功");
            }

            @Override
            public void tokenDeadline() {

            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            public void onDone() {

            }
        }, AddKHActivity.this);
        ApiClient.requestVerifyCode(observableCom, mobile, code);
    }

    /**
     * 倒计时
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The long is cast to int before dividing, which is fine for values up to 60000 ms;
            // 59000 ms shows "59S".
            String seconds = String.valueOf((int) millisUntilFinished / 1000);
            if (tv_get_verify_code != null) {
                tv_get_verify_code.setEnabled(false);
                tv_get_verify_code.setText(seconds + "S");
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label once the 60 seconds are up.
            if (tv_get_verify_code != null) {
                tv_get_verify_code.setEnabled(true);
                tv_get_verify_code.setText("获取验证码");
            }
        }
    };

    @Override
    public void onDestroy() {
        // Dismissing a showing PopupWindow before the activity goes prevents a leaked window.
        if (selectDentallistPop != null && selectDentallistPop.isShowing()) {
            selectDentallistPop.dismiss();
        }
        // Cancelled so later ticks don't update views of a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();

    }
}
