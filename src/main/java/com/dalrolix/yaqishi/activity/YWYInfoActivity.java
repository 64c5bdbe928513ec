/*
 * Shows one salesman's details, loaded by the "id" intent extra, and lets the user change the real
 * name, the commission rate or the level through popups. initDate reads the extras, initView wires
 * the rows and builds the popups and starts the level-list request, and initEvent loads the
 * details into dates and the text views. The shared field changeType records which row was tapped,
 * so the commit buttons, changeInfoByType and the level list popup all act on that edit. A
 * successful save sets isChange and RESULT_OK, closes the dialog and reloads the details.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.LeveBean;
import com.dalrolix.yaqishi.pojo.UpdateLevelBean;
import com.dalrolix.yaqishi.pojo.UpdateSalesmanMark;
import com.dalrolix.yaqishi.pojo.UpdateSalesmanRate;
import com.dalrolix.yaqishi.pojo.YWYInfoBean;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;
import com.dalrolix.yaqishi.utlis.ShenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.SelectListAdapter;

public class YWYInfoActivity extends BaseActivity implements View.OnClickListener {
    public Button btnBack, baocun, btnNickCommit, btnNickCancel,btnNickCommitLv, btnNickCancelLv;
    public EditText mInputNickName;
    /**
     * -1 means no edit is pending; the row taps set it, only a successful name or rate save resets
     * it to -1, and changeInfoByType does nothing for any value other than 1, 2 or 3.
     */
    public int changeType = -1;//1 用户名称   2业务级别 ; 3分成比例
    public TextView mInputNickCanNum, mInputNickNameLv, dialog_title, dialog_titleLv;
    public RelativeLayout click_name, click_live, click_fencheng, dialog_select_leve;
    public TextView info_user_usernick, info_user_creattime, ywy_name, ywy_live, ywy_fenchengbili;
    /**
     * leve holds the id of the level last picked in the list popup while changeType is 2; the
     * level commit sends it as is, so without a pick it is still "" or an earlier pick.
     */
    public String id, leve = "", songda = "", canshow = "";
    public PopupWindow nickNameChange,nickNameChangeLv;
    public View nickPopView,nickPopViewLv;
    /**
     * Last successful details response; it stays null until the first load returns, and the name
     * and rate rows ignore taps until then because they read it.
     */
    public BaseRP<YWYInfoBean.YWYInfoContent, YWYInfoBean.YWYInfoAttrs> dates;
    public RecyclerView dialogRv;
    public SelectListAdapter dialogYWYListAdapter;
    public View popDentalView;
    public PopupWindow selectDentallistPop;
    /**
     * Set by every successful save; the back button uses it to return RESULT_OK instead of a plain
     * finish.
     */
    public boolean isChange = false;
    /**
     * Callback for getYwyInfo: on success it stores the response in dates and fills the five text
     * views, and on error it hides the loading indicator and toasts the message.
     */
    public ObservableCom<YWYInfoBean.YWYInfoContent, YWYInfoBean.YWYInfoAttrs> observableCom = new ObservableCom<YWYInfoBean.YWYInfoContent, YWYInfoBean.YWYInfoAttrs>(new ObservableCallback<YWYInfoBean.YWYInfoContent, YWYInfoBean.YWYInfoAttrs>() {


        @Override
        public void onSucess(BaseRP<YWYInfoBean.YWYInfoContent, YWYInfoBean.YWYInfoAttrs> dates) {
            dismissLoading();
            YWYInfoActivity.this.dates = dates;
            info_user_usernick.setText(dates.getContent().getUsername());
            info_user_creattime.setText(ShenUtils.stampToDate(YWYInfoActivity.this.dates.getContent().getCreate_time()));
            ywy_name.setText(YWYInfoActivity.this.dates.getContent().getReal_name());
            ywy_live.setText(YWYInfoActivity.this.dates.getAttrs().getPartnerLevel().getLevel_name());
            // A response without a commission record shows "0" as the rate, the same fallback the
            // rate dialog uses.
            if (YWYInfoActivity.this.dates.getAttrs().getCr()!=null) {
                ywy_fenchengbili.setText(YWYInfoActivity.this.dates.getAttrs().getCr().getCommission_rate());
            }else {
                ywy_fenchengbili.setText("0");
            }
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, this);

    /**
     * The loading indicator shown here is hidden in onSucess or onError of observableCom; each
     * successful save calls this again to refresh the screen.
     */
    private void getYwyInfo() {
        showLoading();
        ApiClient.getSalesmanInfo(observableCom, id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Both branches finish; only after a saved change does the caller get RESULT_OK.
                if (isChange) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.click_live:
                // Unlike the other two rows, this one does not wait for dates, because the level
                // dialog is filled from the picked list entry and not from the loaded details.
                changeType = 2;
                if (nickNameChangeLv != null && !nickNameChangeLv.isShowing()) {
                    nickNameChangeLv.showAtLocation(nickPopViewLv, Gravity.CENTER, 0, 0);
                }
                bgAlpha(0.6F);
                break;
            case R.id.click_name:
                // Both the name row and the rate row need dates to prefill the input, so a tap
                // before the first load is ignored.
                if (dates == null) break;
                changeType = 1;
                dialog_title.setText("业务员名称");
                mInputNickName.setInputType(InputType.TYPE_CLASS_TEXT);
                // Removing both watchers before adding textWatcher1 leaves exactly one watcher
                // attached, even after repeated taps or a switch from rate mode.
                mInputNickName.removeTextChangedListener(textWatcher2);
                mInputNickName.removeTextChangedListener(textWatcher1);
                mInputNickName.addTextChangedListener(textWatcher1);
                // The text is set after textWatcher1 is attached, so the counter shows the length
                // of the loaded name at once.
                mInputNickName.setText(dates.getContent().getReal_name());
                mInputNickName.setHint(dates.getContent().getReal_name());
                mInputNickCanNum.setVisibility(View.VISIBLE);

                if (nickNameChange != null && !nickNameChange.isShowing()) {
                    nickNameChange.showAtLocation(nickPopView, Gravity.CENTER, 0, 0);
                }
                bgAlpha(0.6F);
                break;
            case R.id.click_fencheng:
                if (dates == null) break;
                changeType = 3;
                dialog_title.setText("分成比例");
                mInputNickName.setHint("分成比例");
                // The same EditText serves the name and the rate, so the input type is switched on
                // each open.
                mInputNickName.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mInputNickName.removeTextChangedListener(textWatcher2);
                if (dates.getAttrs().getCr()!=null) {
                    // The loaded rate is set before textWatcher2 is attached, so it is shown
                    // unchanged; only what the user types afterwards is reshaped.
                    mInputNickName.setText(dates.getAttrs().getCr().getCommission_rate());
                }else {
                    mInputNickName.setText("0");
                }
                mInputNickName.removeTextChangedListener(textWatcher1);
                mInputNickName.addTextChangedListener(textWatcher2);
                mInputNickCanNum.setVisibility(View.GONE);

                if (nickNameChange != null && !nickNameChange.isShowing()) {
                    nickNameChange.showAtLocation(nickPopView, Gravity.CENTER, 0, 0);
                }
                bgAlpha(0.6F);
                break;

        }
    }


    @Override
    public void onDestroy() {
        // No effect here: the result is sent at finish(), and RESULT_OK is set when a change is saved.
        if (isChange){
            setResult(RESULT_OK,new Intent());
        }
        super.onDestroy();
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public int layout() {
        return R.layout.activity_name;
    }

    public List<KHlistBean> LeveList;

    @Override
    public void initDate() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            canshow = getIntent().getStringExtra("canshow");
            // A missing or empty id ends the screen with a toast, since every request here is
            // keyed by it.
            if (TextUtils.isEmpty(id)) {
                showToast("获取业务员数据异常");
                finish();
            }
        }
    }

    @Override
    public void initEvent() {
        // Needs id from initDate; the response fills the views found in initView.
        getYwyInfo();
    }

    @Override
    public void initView() {
        btnBack = findViewById(R.id.btn_back);
        baocun = findViewById(R.id.baocun);
        info_user_usernick = findViewById(R.id.info_user_usernick);
        info_user_creattime = findViewById(R.id.info_user_creattime);
        ywy_name = findViewById(R.id.ywy_name);
        ywy_live = findViewById(R.id.ywy_live);
        ywy_fenchengbili = findViewById(R.id.ywy_fenchengbili);
        click_name = findViewById(R.id.click_name);
        click_live = findViewById(R.id.click_live);
        click_fencheng = findViewById(R.id.click_fencheng);
        click_name.setOnClickListener(this);
        click_live.setOnClickListener(this);
        click_fencheng.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        // The popups must exist before any row tap, because onClick and changeInfoByType use their
        // views without building them.
        initInputNickname();
        initInputNicknameLv();
        initPop();
        initListData();
    }

    public List<KHlistBean> listDataSelectAll = new ArrayList<>();

    public void initPop() {
        // The guard builds the list popup once; later calls reuse it.
        if (popDentalView == null || selectDentallistPop == null) {
            popDentalView = getLayoutInflater().inflate(R.layout.khlist_dialog, null);
            selectDentallistPop = new PopupWindow(popDentalView,
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

            // A background drawable is set so that outside touches, enabled on the next line, can
            // close this popup.
            selectDentallistPop.setBackgroundDrawable(new ColorDrawable(0));
            //设置点击事件可用
            selectDentallistPop.setOutsideTouchable(true);
            selectDentallistPop.setTouchable(true);
            dialogRv = popDentalView.findViewById(R.id.dialog_Rv);
            // The adapter is given listDataSelectAll, so changeInfoByType refills that same list
            // in place and calls notifyDataSetChanged.
            dialogYWYListAdapter = new SelectListAdapter(R.layout.ywy_list_item, listDataSelectAll, YWYInfoActivity.this);
            dialogRv.setLayoutManager(new LinearLayoutManager(YWYInfoActivity.this));
            dialogRv.setAdapter(dialogYWYListAdapter);
            dialogYWYListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, ItemViewHolder holder, boolean isChecked) {
                    // The picked id is kept only in level mode; the shown name below is later
                    // turned into the level type at commit.
                    if (changeType==2){
                        YWYInfoActivity.this.leve = listDataSelectAll.get(pos).getId();
                    }

                    // The level dialog shows the picked name; the list popup closes but the level
                    // dialog stays open for the commit.
                    mInputNickNameLv.setText(listDataSelectAll.get(pos).getReal_name());
                    selectDentallistPop.dismiss();
                }
            });

            selectDentallistPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                //PopupWindow消失的监听方法
                @Override
                public void onDismiss() {

                }
            });

        }
    }

    private void initListData() {
        LeveList = new ArrayList<>();
        // LeveList was just replaced by an empty list, so this check always passes and the level
        // list is fetched once at start.
        if (LeveList.size() == 0) {
            showLoading();
            ApiClient.getLevelList(observableComGetLeve, "1");
        }
    }

    //初始化输入昵称窗口
    private void initInputNickname() {
        // Builds the dialog shared by the name and rate edits once; onClick reconfigures its
        // title, input type and watcher for each use.
        if (nickPopView == null || nickNameChange == null) {
            nickPopView = getLayoutInflater().inflate(R.layout.name_dialog, null);
            nickNameChange = new PopupWindow(nickPopView,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            //透明背景
            nickNameChange.setBackgroundDrawable(new ColorDrawable(0));
            //设置点击事件可用
            nickNameChange.setOutsideTouchable(false);
            nickNameChange.setTouchable(true);
            btnNickCommit = nickPopView.findViewById(R.id.btn_commit);
            btnNickCancel = nickPopView.findViewById(R.id.btn_cancel);
            mInputNickName = nickPopView.findViewById(R.id.input_name);
            mInputNickCanNum = nickPopView.findViewById(R.id.input_name_count);
            dialog_title = nickPopView.findViewById(R.id.dialog_title);
            // textWatcher1 is attached from the start; onClick swaps it for textWatcher2 in rate
            // mode.
            mInputNickName.addTextChangedListener(textWatcher1);
            btnNickCancel.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    if (nickNameChange != null && nickNameChange.isShowing()) {
                        nickNameChange.dismiss();
                    }
                }

                @Override
                public void onAgain(View v) {

                }
            });

            btnNickCommit.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    // The input is trimmed first, so an input of only spaces counts as empty and
                    // sends nothing.
                    String comment = mInputNickName.getText().toString().trim();
                    if (!TextUtils.isEmpty(comment)) {
                        changeInfoByType(comment);
                    } else {
                        showToast("请输入修改信息");
                    }
                }

                @Override
                public void onAgain(View v) {

                }
            });

            nickNameChange.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
        }


    }


    private void initInputNicknameLv() {
        if (nickPopViewLv == null || nickNameChangeLv == null) {
            nickPopViewLv = getLayoutInflater().inflate(R.layout.level_dialog, null);
            nickNameChangeLv = new PopupWindow(nickPopViewLv,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            //透明背景
            nickNameChangeLv.setBackgroundDrawable(new ColorDrawable(0));
            //设置点击事件可用
            nickNameChangeLv.setOutsideTouchable(false);
            nickNameChangeLv.setTouchable(true);
            btnNickCommitLv = nickPopViewLv.findViewById(R.id.btn_commit);
            btnNickCancelLv = nickPopViewLv.findViewById(R.id.btn_cancel);
            mInputNickNameLv = nickPopViewLv.findViewById(R.id.ywy_level);
            dialog_select_leve = nickPopViewLv.findViewById(R.id.dialog_select_leve);
            dialog_titleLv = nickPopViewLv.findViewById(R.id.dialog_title);

            btnNickCancelLv.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    if (nickNameChangeLv != null && nickNameChangeLv.isShowing()) {
                        nickNameChangeLv.dismiss();
                    }
                }

                @Override
                public void onAgain(View v) {

                }
            });

            btnNickCommitLv.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                 // The level commit acts only in level mode; it is a no-op if changeType was
                 // changed elsewhere.
                 if(changeType==2){
                     UpdateLevelBean.UpdateLevelRq updateSalesmanMarkRq = new UpdateLevelBean.UpdateLevelRq();
                     // The level type is derived by ShenUtils.getDJ from the displayed level name,
                     // while the level id comes from leve.
                     updateSalesmanMarkRq.setPartner_level_type(ShenUtils.getDJ(mInputNickNameLv.getText().toString()));
                     updateSalesmanMarkRq.setPartner_level_id(leve);
                     updateSalesmanMarkRq.setId(id);
                     ApiClient.updateSalesmanLevel(observableComUpdateLeve, updateSalesmanMarkRq);
                 }

                }

                @Override
                public void onAgain(View v) {

                }
            });

            dialog_select_leve.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    // An empty comment is passed because case 2 of changeInfoByType ignores it and
                    // only opens or fetches the level list.
                    changeInfoByType("");

                }

                @Override
                public void onAgain(View v) {

                }
            });


            nickNameChangeLv.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });

        }


    }

    /**
     * Dispatches on changeType: 1 sends the new real name, 2 opens the level list, 3 sends the new
     * commission rate; the name and rate saves share observableComchange as their callback.
     */
    private void changeInfoByType(String comment) {
        switch (changeType) {
            case 1:
                UpdateSalesmanMark.UpdateSalesmanMarkRq updateSalesmanMarkRq = new UpdateSalesmanMark.UpdateSalesmanMarkRq();
                updateSalesmanMarkRq.setId(id);
                updateSalesmanMarkRq.setReal_name(comment);
                ApiClient.updateSalesmanMark(observableComchange, updateSalesmanMarkRq);
                break;
            case 2:
                // With a cached level list the popup is refilled from it and shown at the bottom
                // of the screen.
                if (LeveList != null && LeveList.size() != 0) {
                    listDataSelectAll.clear();
                    listDataSelectAll.addAll(LeveList);
                    dialogYWYListAdapter.notifyDataSetChanged();
                    selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);
                }else {
                    showLoading();
                    // With no cached list a new fetch starts; its callback only fills LeveList and
                    // does not open the popup, so the user must tap again to see the list.
                    ApiClient.getLevelList(observableComGetLeve, "0");
                }
                break;
            case 3:
                UpdateSalesmanRate.UpdateSalesmanRateRQ updateSalesmanRateRQ=new UpdateSalesmanRate.UpdateSalesmanRateRQ();
                // The rate request identifies the salesman through net_user_id, set to the same id
                // used by the other requests.
                updateSalesmanRateRQ.setNet_user_id(id);
                updateSalesmanRateRQ.setCommission_rate(comment);
                showLoading();
                ApiClient.updateSalesmanRate(observableComchange, updateSalesmanRateRQ);
                break;
        }
    }

    /**
     * Success handler for both name and rate saves: it marks the screen changed, toasts the server
     * message, resets changeType, closes the shared dialog and reloads the details.
     */
    public ObservableCom observableComchange = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onSucess(BaseRP baseRP) {
            dismissLoading();
            isChange = true;
            setResult(RESULT_OK, new Intent());
            showToast(baseRP.getMessage());
            // Resetting changeType means a later commit does nothing until a row is tapped again.
            changeType = -1;
            if (nickNameChange != null && nickNameChange.isShowing()) {
                nickNameChange.dismiss();
            }
            getYwyInfo();

        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, this);

    /**
     * Callback for both level-list requests; it turns each returned level into a KHlistBean of id
     * and level name and stores them in LeveList.
     */
    public ObservableCom<LeveBean, Objects> observableComGetLeve = new ObservableCom<LeveBean, Objects>(new ObservableCallback<LeveBean, Objects>() {
        @Override
        public void onSucess(BaseRP<LeveBean, Objects> baseRP) {
            dismissLoading();
            // LeveList is cleared and refilled only when the response has a non-empty list, so an
            // empty or malformed response keeps the previous entries.
            if (baseRP != null && baseRP.getContent() != null && baseRP.getContent().getAttrs() != null && baseRP.getContent().getAttrs().getList() != null && baseRP.getContent().getAttrs().getList().size() > 0) {

                LeveList.clear();
                 for (int i=0;i<baseRP.getContent().getAttrs().getList().size();i++){
                     LeveList.add(new KHlistBean(baseRP.getContent().getAttrs().getList().get(i).getId(),baseRP.getContent().getAttrs().getList().get(i).getLevel_name()));
                 }
            }

        }

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onDone() {

        }

        // Unlike the other callbacks, an expired login here only toasts and does not open the
        // login screen.
        @Override
        public void tokenDeadline() {

            dismissLoading();
            showToast("登录失效");
        }
    }, this);

  /**
   * Success handler for the level save; unlike observableComchange it shows a fixed toast and
   * leaves changeType at 2.
   */
  public ObservableCom observableComUpdateLeve=new ObservableCom<>(new ObservableCallback() {
      @Override
      public void onError(Throwable e) {
          dismissLoading();
          showToast(e.getMessage());
      }

      @Override
      public void onDone() {

      }

      @Override
      public void tokenDeadline() {
          dismissLoading();
          showToast("登录失效,请重新登录");
          JumpToActivityNoFinish(LoginActivity.class);
      }

      @Override
      public void onSucess(BaseRP baseRP) {
          dismissLoading();
          isChange = true;
          setResult(RESULT_OK, new Intent());
          showToast("修改成功");
          if (nickNameChangeLv != null && nickNameChangeLv.isShowing()) {
              nickNameChangeLv.dismiss();
          }
          // Reloading puts the new level name into ywy_live from the server response.
          getYwyInfo();
      }
  },this);


    /**
     * Attached only while the shared dialog edits the name.
     */
    private TextWatcher textWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current text length against the 20-character limit.
            mInputNickCanNum.setText(s.length() + "/" + 20);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Attached only in rate mode, it reshapes typed input into a rate with at most two digits
     * before the dot, unless the value is "100", and at most two after it. Each setText here runs
     * onTextChanged again on the new text; the branches stop because the rewritten text no longer
     * meets the condition that changed it.
     */
    private TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The rules below work on the trimmed string, and the cursor positions they set assume
            // the text equals it.
            String temp = s.toString().trim();
            if (temp.length() == 0) {

            } else if (temp.length() == 1) {
                // A single character only moves the cursor to the end.
                mInputNickName.setSelection(1);
            } else if (temp.length() == 2) {
                if (temp.startsWith(".")) {
                    // A leading dot gets a zero in front: ".5" becomes "0.5".
                    mInputNickName.setText("0" + temp);
                    mInputNickName.setSelection(3);
                } else if (!temp.startsWith(".")) {
                    // Two characters starting with "0": "00" collapses to "0" because the last
                    // zero is at index 1, "05" becomes "5", and "0." is left so a decimal can
                    // follow.
                    if (temp.startsWith("0")) {
                        int position = temp.lastIndexOf("0");
                        if (position == 1) {
                            mInputNickName.setText("0");
                            mInputNickName.setSelection(1);
                        } else {
                            if (!temp.contains(".")) {
                                String number = temp.substring(1);
                                mInputNickName.setText(number);
                                mInputNickName.setSelection(1);
                            }
                        }
                    }
                }
            } else if (temp.length() == 3) {
                // A leading zero with no dot becomes a decimal: "012" becomes "0.12".
                if (temp.startsWith("0") && !temp.contains(".")) {
                    mInputNickName.setText("0." + temp.substring(1, temp.length()));
                    mInputNickName.setSelection(4);
                } else if (!temp.startsWith("0") && !temp.contains(".") && !temp.equals("100")) {
                    String temp1 = temp.substring(0, 2);
                    // Three digits other than "100" get a dot after the second digit: typing "123"
                    // gives "12.3".
                    String temp2 = temp.substring(2);
                    mInputNickName.setText(temp1 + "." + temp2);
                    mInputNickName.setSelection(4);
                }
            } else if (temp.length() == 4) {
                // Four digits with no dot become two digits, a dot and the third digit, dropping
                // the fourth: "1234" becomes "12.3".
                if (!temp.contains(".") && !temp.startsWith("100")) {
                    String temp1 = temp.substring(0, 2);
                    String temp2 = temp.substring(2, temp.length() - 1);
                    mInputNickName.setText(temp1 + "." + temp2);
                    mInputNickName.setSelection(4);
                } else if (!temp.contains(".") && temp.startsWith("100")) {
                    mInputNickName.setText("100");
                    mInputNickName.setSelection(3);
                }
            } else if (temp.length() == 5) {
                // With the dot second, five characters means three decimals; "1.234" is cut to
                // "1.23".
                if (temp.contains(".") && temp.indexOf(".") == 1) {
                    mInputNickName.setText(temp.substring(0, 4));
                    mInputNickName.setSelection(4);
                }
            } else if (temp.length() == 6) {
                // With the dot third, six characters means three decimals; "12.345" is cut to
                // "12.34".
                if (temp.contains(".") && temp.indexOf(".") == 2) {
                    mInputNickName.setText(temp.substring(0, 5));
                    mInputNickName.setSelection(5);
                }
            } else {
                // For seven or more characters the dot position, or its absence, picks exactly one
                // of these cuts: four characters when the dot is second, otherwise five, so
                // "1.23456" becomes "1.23" and "1234567" becomes "12345".
                if (temp.contains(".") && temp.indexOf(".") == 1) {
                    mInputNickName.setText(temp.substring(0, 4));
                    mInputNickName.setSelection(4);
                }
                if (temp.contains(".") && temp.indexOf(".") == 2) {
                    mInputNickName.setText(temp.substring(0, 5));
                    mInputNickName.setSelection(5);
                }
                if (temp.contains(".") && temp.indexOf(".") > 2) {
                    mInputNickName.setText(temp.substring(0, 5));
                    mInputNickName.setSelection(5);
                }
                if (!temp.contains(".")) {
                    mInputNickName.setText(temp.substring(0, 5));
                    mInputNickName.setSelection(5);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

}
