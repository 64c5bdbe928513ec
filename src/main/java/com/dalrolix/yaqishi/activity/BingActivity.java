/*
 * Screen for binding a new customer: the user enters an 11-character account and a nickname, may
 * pick a manager, and then saves. initDate reads the launch extras canshow and id and creates
 * listDataSelectAll, and initView relies on both of these. initView uses canshow and the logged-in
 * info to decide whether the manager picker shows, then loads the salesman list. A manager picked
 * in YWYSelectList comes back through activityForResult and sets ywyId. Save validates through
 * checkNull, calls bindCustomer and, on success, returns RESULT_OK and closes.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.addywy.YWYBean;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.YwySelectAdapter;

/**
 *  绑定配置客
 */
public class BingActivity extends BaseActivity implements View.OnClickListener {
    public EditText userName;
    public EditText nickName;
    public Button btnBack;
    public PopupWindow selectDentallistPop;
    public Button btnSave;
    public TextView one11;
    public RecyclerView selectDentalRv;
    public TextView ywyEdit;
    public RelativeLayout clcik_delet;
    public View popDentalView;
    public LinearLayout mAddDentalClickLayout;
    public TextView ywy;
    public TextView three20;
    /**
     * Filtered list behind the popup's adapter; it is created in initPop and refilled in place by
     * getListByName so the adapter keeps the same reference.
     */
    public List<KHlistBean> listDataSelect;
    public YwySelectAdapter ywyListAdapter;
    public ImageView jiantou;
    public String nickNameStr;
    public String userNameStr;
    public String ywyId; //客户经理的id
    /**
     * Id passed in at launch; it is also the starting and fallback value of ywyId.
     */
    public String id;
    /**
     * Full salesman list from getSalesmanList and the source for getListByName; created in
     * initDate, so that must run before the list request returns.
     */
    public List<KHlistBean> listDataSelectAll;
    /**
     * Any non-empty value hides the manager controls; a missing extra makes getStringExtra return
     * null, which TextUtils.isEmpty treats the same as empty.
     */
    public String canshow ="";
    public String editString;



    @Override
    public int layout() {
        return R.layout.activity_bing;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {
        // Only handles a non-null result when requestCode equals RESULT_OK; the chosen KHlistBean
        // under "RESULT" fills the name and ywyId and shows the delete button so the choice can be
        // cleared.
        if(data!=null&&requestCode==RESULT_OK){
            KHlistBean parcelableExtra = data.getParcelableExtra("RESULT");
            if(parcelableExtra!=null){
                ywyEdit.setText(parcelableExtra.getReal_name());
                ywyId = parcelableExtra.getId();
                clcik_delet.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void initDate() { 
      listDataSelectAll = new ArrayList<>();
       if (getIntent() != null){
           canshow = getIntent().getStringExtra("canshow");
           id = getIntent().getStringExtra("id");
           // ywyId starts as the launch id, so saving without picking a manager sends that id.
           ywyId = id;
       }
    }


    @Override
    public void initEvent() { 

        btnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        clcik_delet.setOnClickListener(this);

        nickName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int color = 0xFFBFC3CF;
                // The counter shows the current text length. Typing a fifth character gives
                // "5/20" in blue. Zero shows
                // grey.
                if (s.length()!=0){
                     color = 0xFF0085FE;
                }else color = 0xFFBFC3CF;
                three20.setTextColor(color);
                three20.setText(s.length()+"/20");
            }
            public void afterTextChanged(Editable s) {

            }
        });

        // Same counter scheme as the nickname field, against 11: eleven digits show "11/11" in
        // blue; the number is only displayed here, not enforced.
        userName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int color = 0xFFBFC3CF;
                if (s.length()!=0){
                    color = 0xFF0085FE;
                }else color = 0xFFBFC3CF;
                one11.setTextColor(color);
                one11.setText(s.length()+"/11");
            }
            public void afterTextChanged(Editable s) {
            }
        });


        ywyEdit.setOnClickListener(new DebouncedClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onIClick(View v) {
                Intent intent = new Intent(BingActivity.this, YWYSelectList.class);
                // The picked manager arrives later in activityForResult.
                intentActivityResultLauncher.launch(intent);
            }

            @Override
            public void onAgain(View v) {
            }
        });
    }


    /**
     * Rebuilds listDataSelect from listDataSelectAll by name; empty or null text copies the whole
     * list back.
     */
    private void getListByName(String string) {
        listDataSelect.clear();
        if ((!TextUtils.isEmpty(string))){
            for (KHlistBean bean : listDataSelectAll ) {
                String real_name = bean.getReal_name();
                // The search text is compiled as a regular expression and find() matches it
                // anywhere in real_name, so "Li" keeps both "Li Ming" and "Wang Li".
                Pattern p = Pattern.compile(string);
                Matcher m = p.matcher(real_name);
                boolean result = m.find();
                if (result){
                    listDataSelect.add(bean);
                }
            }
        }else{
            listDataSelect.addAll(listDataSelectAll);
        }
    }


    public void initPop() {
        // Builds the popup only once; later calls leave the existing window, adapter and list
        // alone.
        if (popDentalView == null || selectDentallistPop == null) {
            popDentalView = getLayoutInflater().inflate(R.layout.pop_select_ywy_layout, null);
            selectDentallistPop =  new PopupWindow(popDentalView, dp2px(this,335),
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // Transparent background; the popup is not focusable, so the field behind it keeps
            // input focus.
            selectDentallistPop.setBackgroundDrawable(new ColorDrawable(0));
            selectDentallistPop.setOutsideTouchable(false);
            selectDentallistPop.setTouchable(true);
            selectDentallistPop.setFocusable(false);
            listDataSelect = new ArrayList<>();
            selectDentalRv = (RecyclerView) popDentalView.findViewById(R.id.pop_select_ywy_rv);
            ywyListAdapter = new YwySelectAdapter(R.layout.dental_list_item_resouce_layout, listDataSelect, this);
            selectDentalRv.setLayoutManager(new LinearLayoutManager(this));
            selectDentalRv.setAdapter(ywyListAdapter);
            mAddDentalClickLayout = (LinearLayout) popDentalView.findViewById(R.id.select_dental_organization_add_layout);
            // A tapped row sets ywyId and the shown name, then the popup closes and the keyboard
            // is hidden.
            ywyListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int postion, ItemViewHolder holder, boolean isLongClick) {
                    if (listDataSelect.size()+1>=postion){
                        ywyId = listDataSelect.get(postion).getId();
                        ywyEdit.setText(listDataSelect.get(postion).getReal_name());
                    }
                    selectDentallistPop.dismiss();
                    hideInputMethod(getCurrentFocus());
                }
            });
        }
    }

    /**
     * Copies both fields into nickNameStr and userNameStr, which onClick then sends, so it must
     * run before the request is built. Checks stop at the first failure with a toast: a
     * 10-character account gets the phone-number message even if the nickname is also empty. Only
     * the length of the account is checked.
     */
    private boolean checkNull() {
        nickNameStr = nickName.getText().toString();
        userNameStr= userName.getText().toString();
        if (TextUtils.isEmpty(userNameStr)){
            showToast("账号不能为空");
            return false;
        }
        if (userNameStr.length()!=11){
            showToast("请你输入正确的手机号");
            return false;
        }

        if (TextUtils.isEmpty(nickNameStr)){
            showToast("昵称不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void initView() { 

        ywyEdit = findViewById(R.id.activity_bing_zl_layout_ywy);
        userName = findViewById(R.id.activity_bing_zl_layout_name);
        nickName = findViewById(R.id.activity_bing_zl_layout_nickName);
        btnBack = findViewById(R.id.base_title_bt_left);
        btnSave = findViewById(R.id.base_title_bt_right);
        one11 = findViewById(R.id.activity_bing_zl_layout_one11);
        clcik_delet = findViewById(R.id.activity_bing_zl_layout_delet);
        jiantou = findViewById(R.id.activity_bing_zl_layout_jiantou);
        three20 = findViewById(R.id.activity_bing_zl_layout_three20);
        // The popup and listDataSelect are created before the visibility logic runs.
        initPop();
        ywy = findViewById(R.id.activity_bing_zl_layout_ywy_shuxing);
        jiantou.setVisibility(View.VISIBLE);
        // A non-empty canshow hides every manager control regardless of the logged-in info.
        if (!TextUtils.isEmpty(canshow)){
            ywyEdit.setVisibility(View.GONE);
            ywy.setVisibility(View.GONE);
            jiantou.setVisibility(View.GONE);
            clcik_delet.setVisibility(View.GONE);
        }else{
            // Otherwise isDefault decides: "0" hides the picker, "1" shows it with the delete
            // button hidden until a manager is picked, and any other value leaves the layout
            // defaults with the arrow visible.
            switch (MyApp.custInfoBean.getIsDefault()){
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

            }
        }



        // The loading indicator is dismissed by observableCom's callbacks.
        showLoading();
        ApiClient.getSalesmanList(observableCom);
    }

    /**
     * Receives the salesman list; a null result or content leaves the old list untouched, and
     * success replaces it in place.
     */
    public ObservableCom<List<KHlistBean>, Objects> observableCom = new ObservableCom<List<KHlistBean>, Objects>(new ObservableCallback<List<KHlistBean>, Objects>() {
        @Override
        public void onDone() { 

        }

        @Override
        public void onSucess(BaseRP<List<KHlistBean>, Objects> result) {
            dismissLoading();
            if (result!=null &&result.getContent()!=null ){
                listDataSelectAll.clear();
                listDataSelectAll.addAll(result.getContent());

            }

        }
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            // Opens the login screen without finishing this one, so the user can come back to it.
            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, this);

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) { 
        // This local id shadows the id field, which is why the delete case uses this.id.
        int id = v.getId();
        switch (id) {
            case R.id.base_title_bt_left:
                finish();
                break;
            case R.id.base_title_bt_right:
                if (checkNull()){
                  showLoading();
                  // The account text is passed in both the first and third positions with an empty
                  // second; ywyId is the launch id, the picked id or "".
                  YWYBean.YUYRq rq =new YWYBean.YUYRq(userNameStr,"",userNameStr,nickNameStr,ywyId);
                  ApiClient.bindCustomer(observableComSava,rq);
                }
                break;
                // Clearing the manager reverts ywyId to the launch id, or to "" when none was
                // given, and hides the delete button again.
                case R.id.activity_bing_zl_layout_delet:
                    ywyEdit.setText("");
                    if (this.id !=null){
                        ywyId =this.id;
                    }else  ywyId ="";
                    clcik_delet.setVisibility(View.GONE);
                    break;
        }
    }

    /**
     * Result of the bind request.
     */
    public ObservableCom observableComSava = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onDone() { 

        }

        @Override
        public void onSucess(BaseRP result) {
            dismissLoading();
            showToast("绑定客户成功");
            Intent intent = new Intent();
            // An empty intent with RESULT_OK lets the calling screen know the bind succeeded.
            BingActivity.this.setResult(RESULT_OK, intent);
            BingActivity.this.finish();
        }

        @Override
        public void onError(Throwable e) {
            // On failure the screen stays open with the entered values so the user can retry.
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, this);
    @Override
    public void onDestroy() {
        // Dismisses a showing popup before the window is torn down, which avoids a leaked-window
        // error.
        if (selectDentallistPop != null && selectDentallistPop.isShowing()) {
            selectDentallistPop.dismiss();
        }
        super.onDestroy();

    }
}
