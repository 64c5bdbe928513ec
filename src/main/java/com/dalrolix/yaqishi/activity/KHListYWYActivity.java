/*
 * Shows a paged, filterable customer list, either for the salesman whose id and name arrive in the
 * launching intent or for the signed-in user, and lets the user add, bind or reassign customers,
 * open a customer's details and set a customer's password. initDate reads the intent, builds the
 * fixed filter options and fires the first page request plus the salesman and level lookups.
 * getInfo is the single list loader, called by pull-to-refresh, load-more, the drawer's confirm
 * button and on return from child screens. The filter fields (mSalesmanId, mobOrNickname, auth,
 * leve, odTime) are shared state: the bottom selection popup writes them according to clickType,
 * and every getInfo call sends their current values. mListPage and isAll carry paging state
 * between the refresh callbacks and the response handler.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.ChangePwNoPwBean;
import com.dalrolix.yaqishi.pojo.KHListBeanRp;
import com.dalrolix.yaqishi.pojo.LeveBean;
import com.dalrolix.yaqishi.pojo.MemberInfoBean;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.KhListAdapter2;
import com.dalrolix.yaqishi.adapter.SelectListAdapter;

/**
 * Customer list screen; it fills BaseActivity's layout/initView/initDate/initEvent hooks and uses
 * activityForResult to reload the list after child screens opened with startActivityForResult
 * return.
 */
public class KHListYWYActivity extends BaseActivity implements View.OnClickListener {

    public RefreshLayout refreshLayout;
    /**
     * Rows shown by mKhListAdapter; getInfo replaces its contents for page 1 and appends to it for
     * later pages, and row clicks index into it by adapter position.
     */
    public List<KHListBeanRp> listdata;
    public KhListAdapter2 mKhListAdapter;

    /**
     * Salesman filter sent with every list request; it starts as the intent's "id" extra, is
     * overwritten by a salesman picked in the selection popup, is cleared by the reset button, and
     * is forwarded as "id" to the add and bind screens. Picking "全部业务员" sets it to that entry's
     * empty id.
     */
    private String mSalesmanId = "";
    private String salesName = "";
    /**
     * Page number of the last page requested, starting at 1; load-more increments it before
     * fetching, and a failed or token-expired fetch of a later page steps it back so the next
     * load-more asks for the same page again.
     */
    private int mListPage = 1;

    public TextView topTitle;

    public RelativeLayout addUserLayout;
    public RelativeLayout bindingUserLayout;
    public RelativeLayout diaopeiUserLayout;

    public RelativeLayout ganjiLayout;
    public TextView totalSizeText;
    public ImageView mysysyy_nodate;


    /**
     * Passed on unchanged to the add and bind screens, and only when non-empty.
     */
    public String canshow = "";

    public Button btnChongZ, btnQueding, mBtnBack, mBtnSaiXuan;
    public DrawerLayout drawerLayout;

    public RecyclerView KhListRv;


    public EditText edit_khlist_guanjianzi;
    public TextView show_khlist_ywu, show_khlist_leve, show_khlist_creattime, show_khlist_rzzt, show_khlist_ddnumber, show_khlist_gwc;
    public RelativeLayout click_khlist_three, click_khlist_two, click_khlist_4, click_khlist_7;

    /**
     * Customer whose password the change popup will set; stored when the row button with
     * childPosition 3 is tapped and read when the popup's commit button is pressed.
     */
    public String cust_id = "";
    /**
     * Keyword filter; copied from the drawer's text field only when the confirm button is pressed,
     * so typing alone does not change the request.
     */
    public String mobOrNickname = "";
    /**
     * Authentication filter: "" for all, or "80" / "81" from renzhengList.
     */
    public String auth = "";

    /**
     * Level filter holding a level_type from the level lookup, or "" for all.
     */
    public String leve = "";
    /**
     * Creation-time order, "d" or "a" from CreatList; it starts empty and the reset button sets it
     * to "d".
     */
    public String odTime = "";
    /**
     * Set when a response reports its page equal to the total page count; load-more then stops
     * requesting, and the drawer's confirm button clears it.
     */
    public boolean isAll = false;

    public PopupWindow selectDentallistPop, nickNameChange;
    public View popDentalView, nickPopView;
    public RecyclerView dialogRv;
    public SelectListAdapter dialogYWYListAdapter;
    /**
     * Backing list of the selection popup, cleared and refilled in place with one of the four
     * option lists each time a filter row is tapped, followed by notifyDataSetChanged.
     */
    public List<KHlistBean> listDataSelectAll = new ArrayList<>();
    /**
     * Which filter the selection popup is editing: 0 salesman, 1 auth status, 2 level, 3 creation
     * order; the popup's item click uses it to choose the field to write.
     */
    public int clickType = -1;
    public Button btnNickCancel, btnNickCommit;
    public EditText mInputNickName;
    public TextView mInputNickCanNum, dialog_title;

    /**
     * Option lists for the selection popup; renzhengList and CreatList are fixed in initListData,
     * while YWYList and LeveList stay empty until their lookups succeed, each then starting with
     * an entry whose id is "".
     */
    public List<KHlistBean> YWYList, LeveList, CreatList,renzhengList;








    @Override
    public int layout() {
        return R.layout.activity_khlist_ywy;
    }

    @Override
    public void initView() {
        listdata = new ArrayList<>();
        addUserLayout = (RelativeLayout) findViewById(R.id.add_user_layout);
        bindingUserLayout = (RelativeLayout) findViewById(R.id.binding_user_layout);
        diaopeiUserLayout = (RelativeLayout) findViewById(R.id.diaopei_user_layout);
        ganjiLayout = (RelativeLayout) findViewById(R.id.ganji_layout);
        totalSizeText = (TextView) findViewById(R.id.total_size_text);
        mysysyy_nodate = findViewById(R.id.mysysyy_nodate);

        btnChongZ = findViewById(R.id.btn_khlist_take_chongz);
        btnQueding = findViewById(R.id.btn_khlist_take_queding);
        mBtnBack = findViewById(R.id.dalrolix_top_back);
        mBtnSaiXuan = findViewById(R.id.go_update);
        drawerLayout = findViewById(R.id.drawerlayout);
        KhListRv = findViewById(R.id.khlist_rv1);


        topTitle = findViewById(R.id.title);

        edit_khlist_guanjianzi = findViewById(R.id.khlist_edittext_guanjianzi);
        show_khlist_ywu = findViewById(R.id.show_khlist_ywu);
        show_khlist_leve = findViewById(R.id.show_khlist_leve);
        show_khlist_creattime = findViewById(R.id.show_khlist_creattime);
        show_khlist_rzzt = findViewById(R.id.show_khlist_rzzt);
        click_khlist_three = findViewById(R.id.click_khlist_threee);
        click_khlist_two = findViewById(R.id.click_khlist_two);
        click_khlist_4 = findViewById(R.id.click_khlist_4);
        click_khlist_7 = findViewById(R.id.click_khlist_7);

        click_khlist_three.setOnClickListener(this);
        click_khlist_two.setOnClickListener(this);
        click_khlist_4.setOnClickListener(this);
        click_khlist_7.setOnClickListener(this);
        // The title and the reassign row's visibility use salesName and mSalesmanId as they stand
        // when initView runs; initDate is where they are read from the intent.
        if (!TextUtils.isEmpty(salesName)) {
            topTitle.setText(salesName);
        } else {
            topTitle.setText("我");
        }
        //是否可以调配客户（1：可用，0：不可用）
        switch (MyApp.custInfoBean.getIsDefault()) {
            case "0":
                diaopeiUserLayout.setVisibility(View.GONE);
                break;
            case "1":
                diaopeiUserLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // When viewing a given salesman's customers the reassign row is hidden whatever the flag
        // above says.
        if (!TextUtils.isEmpty(mSalesmanId)){
            diaopeiUserLayout.setVisibility(View.GONE);
        }

        mKhListAdapter = new KhListAdapter2(R.layout.fragment_khlist_item2_layout, listdata, this);

        // Ten dp of spacing between rows, converted to pixels for SpacesItemDecoration.
        int spacingInPixels = dp2px(KHListYWYActivity.this, 10);
        KhListRv.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        KhListRv.setLayoutManager(new LinearLayoutManager(this));
        KhListRv.setAdapter(mKhListAdapter);
        // Both popups are built here, so the click handlers that show them find them already
        // created.
        initRef();
        initPop();
        initInputNickname();

    }

    /**
     * 刷新
     */
    private void initRef() {
        refreshLayout = (RefreshLayout) findViewById(R.id.khlist_ref);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                //下拉刷新数据

                mListPage = 1;
                // Pull-to-refresh always restarts from page 1; getInfo's handler then clears
                // listdata before adding the new rows.
                getInfo(mListPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // When more pages remain, the next page is requested. Both branches schedule
                // finishLoadMore with a 2000 ms delay, success true and no-more-data false, so the
                // footer is closed after two seconds either way; getInfo's own finishLoadMore
                // calls close it sooner when a response arrives.
                if (!isAll) {
                    mListPage++;
                    getInfo(mListPage);
                    refreshLayout.finishLoadMore(2000, true, false);
                } else {
                    refreshLayout.finishLoadMore(2000, true, false);
                }
            }
        });
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

        // The requestCode argument is compared with the result constants: with non-null data and a
        // value equal to RESULT_OK, or with a value equal to RESULT_CANCELED, the list is emptied,
        // the adapter notified and page 1 fetched again with the current filters.
        if (data != null && requestCode == RESULT_OK) {
            mListPage = 1;
            listdata.clear();
            mKhListAdapter.notifyDataSetChanged();
            getInfo(mListPage);
        }
        if (requestCode == RESULT_CANCELED) {
            mListPage = 1;
            listdata.clear();
            mKhListAdapter.notifyDataSetChanged();
            getInfo(mListPage);
        }

    }


    @Override
    public void initDate() {
        // Missing extras leave these fields null; the TextUtils.isEmpty checks elsewhere treat
        // null and "" alike.
        if (getIntent() != null) {
            mSalesmanId = getIntent().getStringExtra("id");
            salesName = getIntent().getStringExtra("name");
            canshow = getIntent().getStringExtra("canshow");
        }
        mListPage = 1;
        // initListData must run before the lookups below are issued, because their success
        // callbacks clear and refill YWYList and LeveList, which it creates.
        initListData();
        getInfo(mListPage);
        // Salesman and level options are fetched up front so their popups can open at once; the
        // level lookup uses mSalesmanId as it is at this moment.
        ApiClient.getSalesmanList(this.observableComywy);

        ApiClient.getLevelList(this.observableComGetLeve, mSalesmanId);



    }




    @Override
    public void initEvent() {
        mBtnBack.setOnClickListener(this);
        addUserLayout.setOnClickListener(this);
        bindingUserLayout.setOnClickListener(this);
        diaopeiUserLayout.setOnClickListener(this);
        ganjiLayout.setOnClickListener(this);
        mBtnSaiXuan.setOnClickListener(this);
        btnChongZ.setOnClickListener(this);
        btnQueding.setOnClickListener(this);

        // Tapping a row fetches that customer's full record by cust_id and opens KHInfoActivity
        // for a result, so its return passes through activityForResult above.
        mKhListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            /**
             * item监听事件
             *
             * @param position
             * @param itemViewHolder
             */
            @Override
            public void onItemClick(int position, ItemViewHolder itemViewHolder, boolean isLong) {
                ApiClient.getMemberInfo(new ObservableCom<>(new ObservableCallback<MemberInfoBean.MemberInfoBeanContent, MemberInfoBean.MemberInfoBeanAttrs>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSucess(BaseRP<MemberInfoBean.MemberInfoBeanContent, MemberInfoBean.MemberInfoBeanAttrs> rp) {
                        dismissLoading();
                        // A missing body or content shows a toast instead of opening the detail
                        // screen.
                        if (rp != null && rp.getContent() != null) {
                            Intent intent = new Intent(KHListYWYActivity.this, KHInfoActivity.class);
                            intent.putExtra("custBean", rp.getContent());
                            intent.putExtra("custAttrs", rp.getAttrs());
                            startActivityForResult(intent);

                        } else {
                            showToast("数据异常，请刷新后再试");
                        }
                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public void tokenDeadline() {
                        dismissLoading();
                        JumpToActivityNoFinish(LoginActivity.class);
                    }
                }, KHListYWYActivity.this), listdata.get(position).getCust_id());
            }

        });

        mKhListAdapter.setOnButtonClickListener(new KhListAdapter2.OnButtonClickListener() {
            public void select(int parentPosition, int childPosition, View convertView, KHListBeanRp temp) {

            }

            public void noChangeClick(int parentPosition, View convertView, KHListBeanRp temp) {
            }

            @Override
            public void OnClickBtn(View convertView, int parentPosition, KHListBeanRp temp, int childPosition) {
                // childPosition selects the row action: 1 opens SongQuanActivity and 2 opens
                // YiJiaActivity, each given the row object as "data"; 3 opens the password popup;
                // any other value does nothing.
                switch (childPosition) {
                    case 1:
                        Intent intent = new Intent(KHListYWYActivity.this, SongQuanActivity.class);
                        intent.putExtra("data", temp);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent2 = new Intent(KHListYWYActivity.this, YiJiaActivity.class);
                        intent2.putExtra("data", temp);
                        startActivity(intent2);
                        break;
                    case 3:
                        // The shared input popup is retitled and re-hinted for a password, cust_id
                        // is saved so the commit handler knows which customer to update, and the
                        // background is dimmed to 0.6 before the popup is shown centred.
                        dialog_title.setText("修改密码");
                        mInputNickName.setHint("请输入密码");
                        cust_id = temp.getCust_id();
                        bgAlpha(0.6f);
                        nickNameChange.showAtLocation(nickPopView, Gravity.CENTER, 0, 0);
                        break;


                }
            }
        });



    }

    private void initListData() {
        YWYList = new ArrayList<>();
        renzhengList = new ArrayList<>();
        LeveList = new ArrayList<>();
        CreatList = new ArrayList<>();

        // The first argument is the value sent as the auth or odTime filter, the second the label
        // shown; an empty id means no filter.
        renzhengList.add(new KHlistBean("", "全部"));
        renzhengList.add(new KHlistBean("80", "已认证"));
        renzhengList.add(new KHlistBean("81", "未认证"));

        CreatList.add(new KHlistBean("d", "从新到旧排"));
        CreatList.add(new KHlistBean("a", "从旧到新排"));


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dalrolix_top_back:
                finish();
                break;
            case R.id.add_user_layout:
                Intent intent = new Intent(KHListYWYActivity.this, AddKHActivity.class);
                if (!TextUtils.isEmpty(canshow)) {
                    intent.putExtra("canshow", canshow);
                }
                intent.putExtra("id", mSalesmanId);
                startActivityForResult(intent);
                break;
            case R.id.binding_user_layout://绑定
                Intent intent2 = new Intent(KHListYWYActivity.this, BingActivity.class);
                if (!TextUtils.isEmpty(canshow)) {
                    intent2.putExtra("canshow", canshow);
                }
                intent2.putExtra("id", mSalesmanId);
                startActivityForResult(intent2);
                break;
            case R.id.diaopei_user_layout:
                JumpToActivityNoFinish(DiaoPeiKHActivity.class);
                break;
            case R.id.ganji_layout:
                JumpToActivityNoFinish(GanJiRiActivity.class);
                break;

            case R.id.go_update://筛选
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;

            // Reset only clears the filter fields and their labels; nothing is fetched until the
            // confirm button is pressed. Clearing mSalesmanId here also drops a salesman id that
            // came from the intent.
            case R.id.btn_khlist_take_chongz:
                edit_khlist_guanjianzi.setText("");
                mobOrNickname = "";
                show_khlist_ywu.setText("全部");
                mSalesmanId = "";
                show_khlist_rzzt.setText("全部");
                auth = "";
                show_khlist_leve.setText("全部");
                leve = "";
                show_khlist_creattime.setText("从新到旧排");
                odTime = "d";

                break;
            // Confirm reads the keyword, closes the drawer and restarts paging: isAll is cleared
            // so load-more works again, and page 1 is fetched with all current filters.
            case R.id.btn_khlist_take_queding:
                mobOrNickname = edit_khlist_guanjianzi.getText().toString();
                drawerLayout.closeDrawer(Gravity.RIGHT);
                showLoading();
                isAll = false;
                mListPage = 1;
                getInfo(1);


                break;

            // Auth options are fixed, so this popup always opens straight away.
            case R.id.click_khlist_threee:
                clickType = 1;
                listDataSelectAll.clear();
                listDataSelectAll.addAll(renzhengList);
                dialogYWYListAdapter.notifyDataSetChanged();
                bgAlpha(0.6f);
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.click_khlist_two:
                clickType = 0;
                // If the salesman options have not loaded yet, the lookup is requested again
                // instead of opening the popup; its callback only fills YWYList, so the user must
                // tap the row again to see the choices.
                if (YWYList != null && YWYList.size() != 0) {
                listDataSelectAll.clear();
                listDataSelectAll.addAll(YWYList);
                dialogYWYListAdapter.notifyDataSetChanged();
                bgAlpha(0.6f);
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);}
                else {
                    showLoading();
                    ApiClient.getSalesmanList(observableComywy);

                }
                break;

            case R.id.click_khlist_4:
                clickType = 2;
                // Same pattern for levels; the level callback replaces LeveList only when the
                // server returns at least one level, so an empty result keeps this branch
                // re-requesting on each tap.
                if (LeveList != null && LeveList.size() != 0) {
                    listDataSelectAll.clear();
                    listDataSelectAll.addAll(LeveList);
                    dialogYWYListAdapter.notifyDataSetChanged();
                    bgAlpha(0.6f);
                    selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);

                } else{
                    showLoading();
                    ApiClient.getLevelList(this.observableComGetLeve, mSalesmanId);

                }
                break;
            case R.id.click_khlist_7:
                clickType = 3;
                listDataSelectAll.clear();
                listDataSelectAll.addAll(CreatList);
                dialogYWYListAdapter.notifyDataSetChanged();
                bgAlpha(0.6f);
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Salesman lookup callback, kept as a field so initDate and the salesman filter row share one
     * instance; on success YWYList becomes "全部业务员" (empty id) followed by the returned salesmen.
     * It hides the loading indicator but does not open the popup.
     */
    public ObservableCom<List<KHlistBean>, Objects> observableComywy = new ObservableCom<>(new ObservableCallback<List<KHlistBean>, Objects>() {

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP<List<KHlistBean>, Objects> rp) {
            dismissLoading();
            if (rp != null && rp.getContent() != null) {
                YWYList.clear();
                YWYList.add(new KHlistBean("", "全部业务员"));
                YWYList.addAll(rp.getContent());
            }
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
     * Level lookup callback; when content.attrs.list is present and non-empty, LeveList is rebuilt
     * as "全部" followed by one option per level, with level_type as id and level_name as label, so
     * two returned levels give three options. Otherwise LeveList keeps its old contents. An
     * expired token here only shows a toast, without opening the login screen.
     */
    public ObservableCom observableComGetLeve = new ObservableCom<>(new ObservableCallback<LeveBean, Objects>() {

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP<LeveBean, Objects> rp) {
            dismissLoading();
            if (rp != null && rp.getContent() != null && rp.getContent().getAttrs() != null && rp.getContent().getAttrs().getList() != null && rp.getContent().getAttrs().getList().size() > 0) {
                LeveList.clear();
                LeveList.add(new KHlistBean("", "全部"));
                for (int i = 0; i < rp.getContent().getAttrs().getList().size(); i++) {
                    LeveList.add(new KHlistBean(rp.getContent().getAttrs().getList().get(i).getLevel_type(), rp.getContent().getAttrs().getList().get(i).getLevel_name()));
                }

            }
        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            showToast("登录失效");
        }
    }, this);


    /**
     * Password change result: on success a toast is shown, the password popup closed and the
     * background restored; the input field keeps what was typed.
     */
    public ObservableCom observableUpPws = new ObservableCom<>(new ObservableCallback() {

        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP rp) {
            dismissLoading();
            showToast("修改成功");
            if (nickNameChange != null && nickNameChange.isShowing()) {
                nickNameChange.dismiss();
            }
            bgAlpha(1f);

        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            showToast("登录失效");
            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, this);


    /**
     * Builds the shared text-input popup once; the null check makes later calls do nothing. It is
     * focusable and set not to close on outside touches.
     */
    private void initInputNickname() {
        if (nickPopView == null || nickNameChange == null) {

            nickPopView = getLayoutInflater().inflate(R.layout.popwindow_changename, null);
            nickNameChange = new PopupWindow(nickPopView, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT, true);
            //设置窗口外部透明
            nickNameChange.setBackgroundDrawable(new ColorDrawable(0));
            //点击不会消失
            nickNameChange.setOutsideTouchable(false);
            nickNameChange.setTouchable(true);
            btnNickCommit = nickPopView.findViewById(R.id.popwindow_commit);
            btnNickCancel = nickPopView.findViewById(R.id.popwindow_cancel);
            mInputNickName = nickPopView.findViewById(R.id.edit_nickname_new);
            mInputNickCanNum = nickPopView.findViewById(R.id.text_nickname_canum);
            dialog_title = nickPopView.findViewById(R.id.dialog_title);

            // Visible-password variation shows the typed characters instead of masking them.
            mInputNickName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

            mInputNickName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Counter shows the current length out of 20, for example "8/20" after eight
                    // characters; the limit itself is not enforced in this code.
                    mInputNickCanNum.setText(mInputNickName.getText().toString().length() + "/20");
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            btnNickCancel.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    if (nickNameChange != null && nickNameChange.isShowing()) {
                        nickNameChange.dismiss();
                    }
                    bgAlpha(1f);
                }

                @Override
                public void onAgain(View v) {

                }
            });

            btnNickCommit.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    // The trimmed text must be at least 6 characters; "abc12" (5) only shows the
                    // 6–20 hint and returns. This handler checks no upper bound.
                    String pw = mInputNickName.getText().toString().trim();
                    if (TextUtils.isEmpty(pw) || pw.toString().length() < 6) {
                        showToast("请输入6~20位密码");
                        return;
                    }

                    showLoading();
                    // Sends the cust_id saved when the popup was opened; observableUpPws closes
                    // the popup on success.
                    ApiClient.changePwNoPw(observableUpPws, new ChangePwNoPwBean(cust_id, pw));


                }

                @Override
                public void onAgain(View v) {

                }
            });

            // Every dismissal restores the window alpha, covering dismissals that bypass the
            // explicit bgAlpha(1f) calls.
            nickNameChange.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
        }
    }


    /**
     * Builds the bottom selection popup once over listDataSelectAll; it spans the screen width and
     * closes on an outside touch.
     */
    public void initPop() {
        if (popDentalView == null || selectDentallistPop == null) {
            popDentalView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
            //设置弹框的宽和高,设置背景
            selectDentallistPop = new PopupWindow(popDentalView, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, true);
            //设置窗口外部透明
            selectDentallistPop.setBackgroundDrawable(new ColorDrawable(0));
            //点击会消失
            selectDentallistPop.setOutsideTouchable(true);
            selectDentallistPop.setTouchable(true);

            dialogRv = popDentalView.findViewById(R.id.dialog_rv);
            dialogYWYListAdapter = new SelectListAdapter(R.layout.select_list_item, listDataSelectAll, this);
            dialogRv.setLayoutManager(new LinearLayoutManager(this));
            dialogRv.setAdapter(dialogYWYListAdapter);
            // A pick only stores the option's id in the field chosen by clickType and shows its
            // label; the list is not reloaded until the drawer's confirm button. For example, with
            // clickType 3, picking "从旧到新排" sets odTime to "a".
            dialogYWYListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, ItemViewHolder itemViewHolder, boolean isLong) {
                    switch (clickType) {
                        case 0:
                            show_khlist_ywu.setText(listDataSelectAll.get(position).getReal_name());
                            mSalesmanId = listDataSelectAll.get(position).getId();
                            break;
                        case 1:
                            show_khlist_rzzt.setText(listDataSelectAll.get(position).getReal_name());
                            auth = listDataSelectAll.get(position).getId();
                            break;
                        case 2:
                            leve = listDataSelectAll.get(position).getId();
                            show_khlist_leve.setText(listDataSelectAll.get(position).getReal_name());
                            break;
                        case 3:
                            odTime = listDataSelectAll.get(position).getId();
                            show_khlist_creattime.setText(listDataSelectAll.get(position).getReal_name());
                            break;
                    }
                    bgAlpha(1f);
                    selectDentallistPop.dismiss();
                }
            });
            selectDentallistPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
        }

    }


    /**
     * 我的客户 -List列表展示
     */
    private void getInfo(int page) {
        // Requests one page of customers with the current filters, sending the page as a string (2
        // becomes "2"). The handlers read mListPage rather than page, which agrees because callers
        // either pass mListPage or set it to 1 before passing 1.
        ApiClient.getCustomerList(new ObservableCom<>(new ObservableCallback<List<KHListBeanRp>, Object>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSucess(BaseRP<List<KHListBeanRp>, Object> rp) {
                dismissLoading();
                mysysyy_nodate.setVisibility(View.GONE);
                // Whichever pull or load-more indicator is running is closed as successful.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }
                totalSizeText.setText("总客户数量：" + rp.getTotalSize());
                // isAll is set only on the last page: with totalPage 3, page 3 sets it and page 2
                // clears it.
                if (rp.getTotalPage() == rp.getPage()) {
                    isAll = true;
                } else {
                    isAll = false;
                }
                if (rp.getTotalSize() == 0) {
                    mysysyy_nodate.setVisibility(View.VISIBLE);
                } else {
                    mysysyy_nodate.setVisibility(View.GONE);
                }
                // Later pages append non-empty content and otherwise leave the list untouched;
                // page 1 is handled below by replacing the list with the response content, or
                // emptying it when there is none. For example, page 1 with 10 rows then page 2
                // with 4 rows shows 14.
                if (rp.getContent() != null && rp.getContent().size() > 0) {
                    if (mListPage > 1) {
                        //多页如下操作
                        listdata.addAll(rp.getContent());
                    }
                } else {
                    if (mListPage == 1) {
                        listdata.clear();
                    }
                }
                if (mListPage == 1) {
                    listdata.clear();
                    if (rp.getContent() != null) {
                        listdata.addAll(rp.getContent());
                    }
                }


                mKhListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showToast(e.getMessage());
                // Undoes the load-more increment so the failed page is asked for again next time;
                // page 1 never goes below 1.
                if (mListPage > 1) {
                    mListPage--;
                }
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);//传入false表示加载失败
                }
            }

            @Override
            public void onDone() {

            }

            // An expired token gets the same indicator closing and page rollback as an error, then
            // opens the login screen without finishing this activity.
            @Override
            public void tokenDeadline() {
                dismissLoading();
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);//传入false表示加载失败
                }
                if (mListPage > 1) {
                    mListPage--;
                }
                JumpToActivityNoFinish(LoginActivity.class);
            }
        }, this), mSalesmanId, mobOrNickname, auth, leve, odTime, page + "");

    }
}
