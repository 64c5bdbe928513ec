/*
 * Shows one customer's details and lets the user edit three of them: nickname, level and whether
 * the product catalogue was sent. The customer arrives as parcelable intent extras in initDate,
 * and initView renders it, builds three lazily created popups and requests the level list. A row
 * tap in onClick sets changeType and opens a popup; the commit buttons read changeType to choose
 * the update request. Each update callback sets saveInfo and calls upInfo, which re-fetches the
 * member record and redraws the same fields.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalrolix.yaqishi.ui.customer.CustomerAuthActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.LeveBean;
import com.dalrolix.yaqishi.pojo.MemberInfoBean;
import com.dalrolix.yaqishi.pojo.UpdataCatalogue;
import com.dalrolix.yaqishi.pojo.UpdateLevelBean;
import com.dalrolix.yaqishi.pojo.UpdateSalesmanMark;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;
import com.dalrolix.yaqishi.utlis.ShenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.SelectListAdapter;

// 客户信息
public class KHInfoActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout clickRenzheng;
    /**
     * Sent to CustomerAuthActivity as "RZ_Status"; nothing in this class changes it from -1.
     */
    public int status = -1;
    public Button btnBack;
    public TextView nickName;
    public TextView creatTime;
    /**
     * Id of the level last picked in the list popup, sent as partner_level_id when a level change
     * is committed; empty until a pick is made.
     */
    public String leve = "";
    /**
     * Id picked for the catalogue state, taken from fasongList ("0" or "1"); empty means no pick
     * was made since the activity started.
     */
    public String songda = "";
    public View nickPopView;
    public Button btnNickCommit;
    public Button btnNickCancel;
    public PopupWindow nickNameChange;
    public EditText mInputNickName;
    public TextView mInputNickCanNum;
    /**
     * Set from the intent in initDate and replaced by each successful upInfo; initView, upInfo and
     * every update request read it without a null check.
     */
    public MemberInfoBean.MemberInfoBeanContent custBean;
    public MemberInfoBean.MemberInfoBeanAttrs custAttrs;
    /**
     * Set by both update callbacks; the back button reads it to decide whether to set a result
     * before finishing.
     */
    public boolean saveInfo = false;//是否修改了内容
    /**
     * Callback for the nickname update sent in changeInfoByType case 1; on success it closes the
     * nickname popup, restores full opacity and reloads the customer through upInfo.
     */
    public ObservableCom observableCom = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP baseRPObjectsBaseRP) {
            dismissLoading();
            if (nickNameChange != null && nickNameChange.isShowing()) {
                nickNameChange.dismiss();
            }
            saveInfo = true;
            showToast("修改成功");
            bgAlpha(1.0f);
            showLoading();
            upInfo();
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            showToast("登录失效");
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {

        }
    }, this);

    /**
     * Re-fetches the member record by the current custBean id and redraws the same views initView
     * fills, so the screen reflects the server after an update; a null response or null content
     * only shows a toast and keeps the old data.
     */
    private void upInfo() {
        showLoading();
        ApiClient.getMemberInfo(new ObservableCom<MemberInfoBean.MemberInfoBeanContent, MemberInfoBean.MemberInfoBeanAttrs>(new ObservableCallback<MemberInfoBean.MemberInfoBeanContent, MemberInfoBean.MemberInfoBeanAttrs>() {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showToast(e.getMessage());
            }

            @Override
            public void onSucess(BaseRP<MemberInfoBean.MemberInfoBeanContent, MemberInfoBean.MemberInfoBeanAttrs> memberInfoBeanContentMemberInfoBeanAttrsBaseRP) {
                dismissLoading();
                if (memberInfoBeanContentMemberInfoBeanAttrsBaseRP != null && memberInfoBeanContentMemberInfoBeanAttrsBaseRP.getContent() != null) {
                    custBean = memberInfoBeanContentMemberInfoBeanAttrsBaseRP.getContent();
                    // Attrs may be null here; the nickname branch below checks for that before
                    // using them.
                    custAttrs = memberInfoBeanContentMemberInfoBeanAttrsBaseRP.getAttrs();
                    // Any cust_type other than "81" is shown with the second label; a null
                    // cust_type would throw here.
                    if (custBean.getCust_type().equals("81")) {
                        renzheng.setText("未认证");
                        renzheng.setTextColor(0xff646877);
                    } else {
                        renzheng.setText("已认证");
                        renzheng.setTextColor(0xff34c759);
                    }

                    // Only "0" and "1" change the label; any other value leaves the previous text
                    // in place.
                    if (!TextUtils.isEmpty(custBean.getProduct_catalogue())) {
                        switch (custBean.getProduct_catalogue()) {
                            case "0":

                                canpmul.setText("未送");

                                break;
                            case "1":

                                canpmul.setText("已送");

                                break;
                        }
                    }

                    // create_time must parse as a decimal long, otherwise parseLong throws
                    // NumberFormatException.
                    creatTime.setText(getFormatTime(Long.parseLong(custBean.getCreate_time())));
                    nickName.setText(custBean.getMobile());
                    // The nick_name in attrs wins when present; otherwise the member's own
                    // nickname is shown.
                    if (custAttrs!=null&&!TextUtils.isEmpty(custAttrs.getNick_name())) {
                        nicheng.setText(custAttrs.getNick_name());
                    } else nicheng.setText(custBean.getNickname());
                    khleve.setText(ShenUtils.getDJ(custBean.getPartner_level_type()));
                } else showToast("数据异常，请刷新后再试");
            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                JumpToActivityNoFinish(LoginActivity.class);
            }

            @Override
            public void onDone() {

            }
        }, KHInfoActivity.this), custBean.getId());
    }

    public TextView dialog_title;
    public Button btnNickCommitLv;
    public Button btnNickCancelLv;
    public View nickPopViewLv;
    public PopupWindow nickNameChangeLv;
    /**
     * Set only in onClick and read by changeInfoByType, the list popup's item handler and the
     * level popup's commit button, so a popup acts on the last row tapped.
     */
    public int changeType = -1;//用于记录修改的类型 1 昵称 2 等级 3 产品清单

    public TextView mInputNickNameLv;
    public RelativeLayout dialog_select_leve;
    public TextView dialog_titleLv;


    /**
     * Built from the level list response as id and level_name pairs; stays empty until that
     * request succeeds.
     */
    public List<KHlistBean> LeveList;
    public List<KHlistBean> fasongList;
    /**
     * Backing list handed to the select popup's adapter; it is cleared and refilled in place with
     * either LeveList or fasongList before the popup opens.
     */
    public List<KHlistBean> listDataSelectAll = new ArrayList<>();

    /**
     * For type 1 it sends the nickname update; for types 2 and 3 it ignores the argument and opens
     * the bottom select popup with the matching choices. Called from the nickname commit button
     * and from the selection row of the level popup.
     */
    private void changeInfoByType(String nickName) {
        switch (changeType) {
            case 1:
                UpdateSalesmanMark.UpdateSalesmanMarkRq re = new UpdateSalesmanMark.UpdateSalesmanMarkRq();
                re.setId(custBean.getId());
                re.setNickname(nickName);
                ApiClient.updateSalesmanMark(observableCom, re);
                break;
            case 2:
                // If levels have not loaded yet, this requests them instead; the response only
                // fills LeveList, so the user must tap again to see the list.
                if (LeveList != null && LeveList.size() != 0) {
                    listDataSelectAll.clear();
                    listDataSelectAll.addAll(LeveList);
                    dialogYWYListAdapter.notifyDataSetChanged();
                    selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);
                } else {
                    showLoading();
                    ApiClient.getLevelList(observableComGetLeve, "0");
                }
                break;
            // fasongList is created in initListData, which initView runs before any row can be
            // tapped.
            case 3:
                listDataSelectAll.clear();
                listDataSelectAll.addAll(fasongList);
                dialogYWYListAdapter.notifyDataSetChanged();
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    public RecyclerView dialogRv;
    public SelectListAdapter dialogYWYListAdapter;
    public View popDentalView;
    public PopupWindow selectDentallistPop;

    /**
     * Builds the nickname popup once; the null guard keeps repeated calls from creating a second
     * window or re-adding listeners.
     */
    private void initInputNickname() {
        if (null == nickPopView || null == nickNameChange) {
            nickPopView = getLayoutInflater().inflate(R.layout.activity_input_nick_name, null);
            nickNameChange = new PopupWindow(nickPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            nickNameChange.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            nickNameChange.setOutsideTouchable(false);
            nickNameChange.setTouchable(true);
            btnNickCommit = (Button) nickPopView.findViewById(R.id.btn_nick_commit);
            btnNickCancel = (Button) nickPopView.findViewById(R.id.btn_nick_cancel);
            mInputNickName = (EditText) nickPopView.findViewById(R.id.input_nick_name);
            mInputNickCanNum = (TextView) nickPopView.findViewById(R.id.input_nick_can_num);
            dialog_title = (TextView) nickPopView.findViewById(R.id.dialog_title);
            // Redraws the counter as current length over 20 on each edit, e.g. "Alice" gives
            // "5/20".
            mInputNickName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    mInputNickCanNum.setText(mInputNickName.getText().toString().length() + "/20");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            btnNickCancel.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onAgain(View view) {

                }

                @Override
                public void onIClick(View v) {
                    // Cancelling puts the member's own nickname back into the field, so the next
                    // opening does not show the discarded text.
                    mInputNickName.setText(custBean.getNickname());
                    if (nickNameChange != null && nickNameChange.isShowing()) {
                        nickNameChange.dismiss();
                    }
                    bgAlpha(1f);
                }
            });
            btnNickCommit.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onAgain(View view) {

                }

                @Override
                public void onIClick(View v) {
                    // Leading and trailing spaces are trimmed; an empty result sends nothing, and
                    // only type 1 shows a warning for it.
                    String trim = mInputNickName.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim)) {
                        changeInfoByType(trim);
                    } else if (changeType == 1) showToast("姓名不能未空");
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

    /**
     * Builds, once, the popup shared by the level and catalogue edits; its title and value text
     * are set per type in onClick.
     */
    private void initInputNicknameLv() {
        if (null == nickPopViewLv || null == nickNameChangeLv) {
            nickPopViewLv = getLayoutInflater().inflate(R.layout.activity_leve_dentallist, null);
            nickNameChangeLv = new PopupWindow(nickPopViewLv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            nickNameChangeLv.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            nickNameChangeLv.setOutsideTouchable(false);
            nickNameChangeLv.setTouchable(true);
            btnNickCommitLv = (Button) nickPopViewLv.findViewById(R.id.btn_nick_commit);
            btnNickCancelLv = (Button) nickPopViewLv.findViewById(R.id.btn_nick_cancel);
            mInputNickNameLv = (TextView) nickPopViewLv.findViewById(R.id.input_nick_name_lv);
            dialog_select_leve = (RelativeLayout) nickPopViewLv.findViewById(R.id.dialog_select_leve);
            dialog_titleLv = (TextView) nickPopViewLv.findViewById(R.id.dialog_title);
            btnNickCancelLv.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onAgain(View view) {

                }

                @Override
                public void onIClick(View v) {

                    if (nickNameChangeLv != null && nickNameChangeLv.isShowing()) {
                        nickNameChangeLv.dismiss();
                    }
                }
            });
            btnNickCommitLv.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onAgain(View view) {

                }

                @Override
                public void onIClick(View v) {
                    switch (changeType) {
                        case 2:
                            UpdateLevelBean.UpdateLevelRq re = new UpdateLevelBean.UpdateLevelRq();
                            // The value shown in the popup text goes through ShenUtils.getDJ to
                            // form partner_level_type, while the picked id goes as
                            // partner_level_id.
                            re.setPartner_level_type(ShenUtils.getDJ(mInputNickNameLv.getText().toString()));
                            re.setPartner_level_id(leve);
                            re.setId(custBean.getId());
                            ApiClient.updateLevel(observableComUpdateLeve, re);
                            break;

                        case 3:
                            // With no catalogue pick, only a toast appears and no request is sent.
                            if (TextUtils.isEmpty(songda)) {
                                showToast("修改成功");
                            } else {
                                UpdataCatalogue.UpdataCatalogueRq re2 = new UpdataCatalogue.UpdataCatalogueRq();
                                re2.setId(custBean.getId());
                                re2.setProduct_catalogue(songda);
                                showLoading();
                                ApiClient.updateCatalogue(observableComUpdateLeve, re2);
                            }
                            break;
                    }
                }
            });
            // Tapping the value row opens the choice list for the current changeType; the empty
            // string is ignored for types 2 and 3.
            dialog_select_leve.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onAgain(View view) {

                }

                @Override
                public void onIClick(View v) {
                    changeInfoByType("");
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
     * Recreates both lists; the catalogue choices are fixed, with id "0" labelled 未送 and id "1"
     * labelled 已送, and the level list starts empty.
     */
    private void initListData() {
        LeveList = new ArrayList<>();
        fasongList = new ArrayList<>();
        fasongList.add(new KHlistBean("0", "未送"));
        fasongList.add(new KHlistBean("1", "已送"));

    }

    @Override
    public void initDate() {
        // Everything else reads custBean, so a missing extra shows a toast and finishes the
        // activity.
        if (getIntent() != null) {
            custBean = getIntent().getParcelableExtra("custBean");
            custAttrs = getIntent().getParcelableExtra("custAttrs");
            if (custBean == null) {
                showToast("客户信息异常");
                finish();

            }
        }

    }

    @Override
    public void initEvent() {
        click_nickname.setOnClickListener(this);
        click_user_lever.setOnClickListener(this);
        click_cpml.setOnClickListener(this);
    }

    public TextView nicheng;
    public TextView khleve;
    public TextView renzheng;
    public RelativeLayout click_nickname, click_user_lever, click_cpml;
    public TextView canpmul;

    /**
     * Builds the bottom choice list once; the adapter and popup are reused for both levels and
     * catalogue states.
     */
    public void initPop() {
        if (null == popDentalView || null == selectDentallistPop) {
            popDentalView = getLayoutInflater().inflate(R.layout.select_dental_dialog, null);
            selectDentallistPop = new PopupWindow(popDentalView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            selectDentallistPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            selectDentallistPop.setOutsideTouchable(true);
            selectDentallistPop.setTouchable(true);
            dialogRv = (RecyclerView) popDentalView.findViewById(R.id.rv_dialog);
            dialogYWYListAdapter = new SelectListAdapter(R.layout.select_list_item, listDataSelectAll, this);
            dialogRv.setLayoutManager(new LinearLayoutManager(this));
            dialogRv.setAdapter(dialogYWYListAdapter);
            dialogYWYListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, ItemViewHolder holder, boolean selectStatus) {
                    // Type 2 stores the picked id in leve, any other type in songda; in both cases
                    // the picked name is shown in the level popup's value field.
                    if (changeType == 2) {
                        leve = listDataSelectAll.get(position).getId();
                    } else {
                        songda = listDataSelectAll.get(position).getId();
                    }
                    mInputNickNameLv.setText(listDataSelectAll.get(position).getReal_name());
                    selectDentallistPop.dismiss();
                }
            });
            selectDentallistPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }


    @Override
    public void activityForResult(int requestCode, Intent data) {//处理startActivityForResult活动返回的内容

    }

    /**
     * Callback for the level list request; a non-empty list replaces LeveList, while an empty or
     * malformed response leaves it as it was.
     */
    public ObservableCom observableComGetLeve = new ObservableCom<>(new ObservableCallback<LeveBean, Objects>() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP<LeveBean, Objects> leveBeanObjectsBaseRP) {
            dismissLoading();
            if (leveBeanObjectsBaseRP != null
                    && leveBeanObjectsBaseRP.getContent() != null
                    && leveBeanObjectsBaseRP.getContent().getAttrs() != null
                    && leveBeanObjectsBaseRP.getContent().getAttrs().getList() != null
                    && leveBeanObjectsBaseRP.getContent().getAttrs().getList().size() > 0) {
                // Cleared first so a repeat fetch does not duplicate entries.
                LeveList.clear();
                for (int i = 0; i < leveBeanObjectsBaseRP.getContent().getAttrs().getList().size(); i++) {
                    LeveList.add(new KHlistBean(leveBeanObjectsBaseRP.getContent().getAttrs().getList().get(i).getId(), leveBeanObjectsBaseRP.getContent().getAttrs().getList().get(i).getLevel_name()));
                }

            }
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            showToast("登录失效");
        }

        @Override
        public void onDone() {

        }
    }, this);

    @Override
    public int layout() {
        return R.layout.activity_khinfo;
    }

    @Override
    public void initView() {
        clickRenzheng = (RelativeLayout) findViewById(R.id.click_renzheng);
        btnBack = (Button) findViewById(R.id.btn_back);

        nickName = (TextView) findViewById(R.id.nick_name);
        creatTime = (TextView) findViewById(R.id.user_creat_time);

        nicheng = (TextView) findViewById(R.id.nicheng);
        khleve = (TextView) findViewById(R.id.khleve);
        canpmul = (TextView) findViewById(R.id.canpmul);
        renzheng = findViewById(R.id.rz);
        click_nickname = findViewById(R.id.click_nickname);
        click_user_lever = findViewById(R.id.click_user_lever);
        click_cpml = findViewById(R.id.click_cpml);


        // Same rendering as upInfo, done here from the intent data before any network call.
        if (custBean.getCust_type().equals("81")) {
            renzheng.setText("未认证");
            renzheng.setTextColor(0xff646877);
        } else {
            renzheng.setText("已认证");
            renzheng.setTextColor(0xff34c759);
        }
        if (!TextUtils.isEmpty(custBean.getProduct_catalogue())) {
            switch (custBean.getProduct_catalogue()) {
                case "0":
                    canpmul.setText("未送");
                    break;
                case "1":
                    canpmul.setText("已送");
                    break;
            }
        }
        creatTime.setText(getFormatTime(Long.parseLong(custBean.getCreate_time())));
        nickName.setText(custBean.getMobile());
        if (custAttrs!=null&&!TextUtils.isEmpty(custAttrs.getNick_name())) {
            nicheng.setText(custAttrs.getNick_name());
        } else nicheng.setText(custBean.getNickname());
        khleve.setText(ShenUtils.getDJ(custBean.getPartner_level_type()));
        // Opens the auth screen with the status and the customer id.
        clickRenzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KHInfoActivity.this, CustomerAuthActivity.class);
                intent.putExtra("RZ_Status", status);
                intent.putExtra("customerId", custBean.getId());
                startActivity(intent);
            }
        });
        btnBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onAgain(View view) {

            }

            @Override
            public void onIClick(View view) {
                // When an edit succeeded, the result is set to RESULT_CANCELED with an empty
                // intent before finishing; otherwise it just finishes.
                if (saveInfo) {
                    Intent mIntent = new Intent();
                    setResult(RESULT_CANCELED, mIntent);
                    finish();

                } else {
                    finish();
                }
            }
        });

        //数据初始化
        initListData();
        // initListData must run first: it creates LeveList and fasongList, which the popups and
        // the check below use.
        initInputNickname();
        initInputNicknameLv();
        initPop();
        // initListData has just created an empty LeveList, so this branch always runs here and the
        // levels are requested on each start.
        if (LeveList == null || LeveList.size() == 0) {
            showLoading();
            ApiClient.getLevelList(observableComGetLeve, "0");
        }
    }

    /**
     * Shared by the level and catalogue updates; on success it closes the level popup and reloads
     * the customer through upInfo.
     */
    public ObservableCom observableComUpdateLeve = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP baseRPObjectsBaseRP) {
            dismissLoading();
            saveInfo = true;
            showToast("修改成功");
            if (nickNameChangeLv != null && nickNameChangeLv.isShowing()) {
                nickNameChangeLv.dismiss();
            }
            upInfo();
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            showToast("登录失效,请重新登录");
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {

        }
    }, this);


    /**
     * Each row sets changeType before its popup opens, dims the window to 0.6 alpha, and the
     * popup's dismiss listener restores it to 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_nickname:
                changeType = 1;
                bgAlpha(0.6f);
                // Prefills the field with the same nickname choice the screen shows: attrs
                // nick_name first, then the member's own nickname.
                if (custAttrs!=null&&!TextUtils.isEmpty(custAttrs.getNick_name())) {
                    mInputNickName.setText(custAttrs.getNick_name());
                } else mInputNickName.setText(custBean.getNickname());
                nickNameChange.showAtLocation(nickPopView, Gravity.CENTER, 0, 0);
                break;
            case R.id.click_user_lever:
                changeType = 2;
                dialog_titleLv.setText("客户等级");
                // The value field starts from the customer's current level as shown on screen.
                mInputNickNameLv.setText(ShenUtils.getDJ(custBean.getPartner_level_type()));
                bgAlpha(0.6f);
                nickNameChangeLv.showAtLocation(nickPopViewLv, Gravity.CENTER, 0, 0);
                break;
            case R.id.click_cpml:
                changeType = 3;
                dialog_titleLv.setText("产品目录册是否已送");
                // Defaults to 未送 and is overwritten only when the stored catalogue value is "0" or
                // "1".
                mInputNickNameLv.setText("未送");
                if (!TextUtils.isEmpty(custBean.getProduct_catalogue())) {
                    switch (custBean.getProduct_catalogue()) {
                        case "0":
                            mInputNickNameLv.setText("未送");
                            break;
                        case "1":
                            mInputNickNameLv.setText("已送");
                            break;
                    }
                }
                bgAlpha(0.6f);
                nickNameChangeLv.showAtLocation(nickPopViewLv, Gravity.CENTER, 0, 0);
                break;


        }
    }
}
