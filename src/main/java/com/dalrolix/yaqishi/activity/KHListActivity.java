/*
 * Shows a paged list of customers, either the signed-in user's own or those of the salesperson
 * passed in the intent, with a right-hand filter drawer, a bottom picker popup and a password
 * popup. initDate reads the intent, builds the fixed filter options, requests page 1 and fetches
 * the salesperson and level option lists. Filter picks and the keyword are written into shared
 * fields (mSalesmanId, auth, leve, odTime, mobOrNickname) that getInfo sends with every request.
 * Pull-to-refresh, load-more and the confirm button change mListPage, which the success handler
 * uses to decide between replacing and appending rows. Returning from a child screen reloads page
 * 1.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

import com.dalrolix.yaqishi.httpapi.ApiClient;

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
 * 客户列表
 */
public class KHListActivity extends BaseActivity implements View.OnClickListener {
    public DrawerLayout drawerLayout;

    /**
     * Written by two sources, the intent's "id" extra and a pick in the salesperson filter.
     * getInfo sends it as the first filter argument, and a non-empty value also hides the
     * allocation entry in initView.
     */
    private String mSalesmanId = "";
    private String salesName = "";

    /**
     * Current page number starting at 1. Load-more raises it before the request, and the failure
     * paths lower it again, so a failed page is requested again on the next load-more.
     */
    private int mListPage = 1;

    public ImageView mysysyy_nodate;
    public TextView totalSizeText, mInputNickCanNum, topTitle, dialog_title;
    public RelativeLayout addUserLayout, bindingUserLayout, diaopeiUserLayout, ganjiLayout;

    public EditText edit_khlist_guanjianzi, mInputNickName;
    public Button mBtnBack, mBtnSaiXuan, btnChongZ, btnQueding, btnNickCommit, btnNickCancel;

    /**
     * Optional intent extra that is only forwarded to the add and bind screens, and only when it
     * is non-empty.
     */
    public String canshow = "";
    /**
     * Customer id captured when the password popup is opened from a row; the commit button sends
     * it together with the new password.
     */
    public String cust_id = "";
    /**
     * Filter values sent by getInfo. The empty strings mean "全部" here because the "全部" entries in
     * the picker lists carry empty ids. odTime starts at "d", the same value as the first
     * CreatList entry and the one restored by reset.
     */
    public String mobOrNickname = "", auth = "", leve = "", odTime = "d";
    public RecyclerView dialogRv, KhListRv;
    public View popDentalView, nickPopView;
    public PopupWindow selectDentallistPop, nickNameChange;

    public KhListAdapter2 mKhListAdapter;
    public SelectListAdapter dialogYWYListAdapter;
    public List<KHListBeanRp> listdata;
    /**
     * Set from each successful response when the total page count equals the current page. While
     * it is true, load-more only closes the footer and sends no request.
     */
    public boolean isAll = false;
    /**
     * Only listDataSelectAll is created here; the other four are created in initListData.
     * listDataSelectAll is the one list backing the picker adapter, and it is cleared and refilled
     * from one of the four option lists before each showing.
     */
    public List<KHlistBean> YWYList, renzhengList, CreatList, LeveList, listDataSelectAll = new ArrayList<>();
    public TextView show_khlist_ywu, show_khlist_rzzt, show_khlist_leve, show_khlist_ddnumber, show_khlist_creattime, show_khlist_gwc;
    public RelativeLayout click_khlist_two, click_khlist_three, click_khlist_4, click_khlist_7;
    public RefreshLayout refreshLayout;// 刷新控件

    /**
     * Tells the picker's item handler which filter a tap belongs to: 0 salesperson, 1 auth status,
     * 2 level, 3 creation-time sort. It stays -1 until a filter row is tapped.
     */
    public int clickType = -1;


    @Override
    public int layout() {
        return R.layout.activity_kh_list;
    }

    @Override
    public void initView() {
        // Created before the adapter on the next lines, which receives this same list instance.
        // getInfo and activityForResult change its contents in place, so the list must never be
        // reassigned.
        listdata = new ArrayList<>();
        addUserLayout = findViewById(R.id.layout_kh_list_add_user);
        bindingUserLayout = findViewById(R.id.layout_kh_list_bind_user);
        diaopeiUserLayout = findViewById(R.id.layout_kh_list_diaouser);
        ganjiLayout = findViewById(R.id.layout_kh_list_ganji);
        totalSizeText = findViewById(R.id.tv_total_size);
        mysysyy_nodate = findViewById(R.id.mysysyy_nodate);
        btnChongZ = findViewById(R.id.btncz);
        btnQueding = findViewById(R.id.btnqd);
        mBtnBack = findViewById(R.id.btn_back);
        mBtnSaiXuan = findViewById(R.id.btn_shaixuan);
        drawerLayout = findViewById(R.id.drawerLayout);
        KhListRv = findViewById(R.id.rv_kh_list);

        topTitle = findViewById(R.id.title);

        //筛选数据
        edit_khlist_guanjianzi = findViewById(R.id.edit_khlist_guanjianzi);
        show_khlist_ywu = findViewById(R.id.show_khlist_ywu);
        show_khlist_leve = findViewById(R.id.show_khlist_leve);
        show_khlist_creattime = findViewById(R.id.show_khlist_creattime);
        show_khlist_rzzt = findViewById(R.id.show_khlist_rzzt);

        click_khlist_three = findViewById(R.id.click_khlist_three);
        click_khlist_two = findViewById(R.id.click_khlist_two);
        click_khlist_4 = findViewById(R.id.click_khlist_4);
        click_khlist_7 = findViewById(R.id.click_khlist_7);
        click_khlist_three.setOnClickListener(KHListActivity.this);
        click_khlist_two.setOnClickListener(KHListActivity.this);
        click_khlist_4.setOnClickListener(KHListActivity.this);
        click_khlist_7.setOnClickListener(KHListActivity.this);
        // salesName and mSalesmanId are only assigned in initDate from the intent, so the title
        // and the allocation entry below reflect whatever they hold when this method runs.
        if (!TextUtils.isEmpty(salesName)) {
            topTitle.setText(salesName);
        } else {
            topTitle.setText("我");
        }


        // Only "0" and "1" are handled. Any other value leaves the allocation entry at its layout
        // visibility.
        switch (MyApp.custInfoBean.getIsDefault()) {
            case "0":
                diaopeiUserLayout.setVisibility(View.GONE);
                break;
            case "1":
                diaopeiUserLayout.setVisibility(View.VISIBLE);
                break;
        }
        // Viewing a specific salesperson's customers always hides the allocation entry, even when
        // the default flag above made it visible.
        if (!TextUtils.isEmpty(mSalesmanId)) {
            diaopeiUserLayout.setVisibility(View.GONE);
        }
        mKhListAdapter = new KhListAdapter2(R.layout.rv_kh_list_item, listdata, this);
        // Converts 10 dp into pixels for the gap between list rows.
        int space = dp2px(this, 10);
        KhListRv.addItemDecoration(new SpacesItemDecoration(space));
        KhListRv.setLayoutManager(new LinearLayoutManager(this));
        KhListRv.setAdapter(mKhListAdapter);
        //刷新控件和加载控件
        initRef();
        initPop();
        initInputNickname();

    }


    @Override
    public void initDate() {
        // The intent extras may be absent, and then the fields become null rather than staying
        // empty; TextUtils.isEmpty treats both the same in the checks that follow.
        if (getIntent() != null) {
            mSalesmanId = getIntent().getStringExtra("id");
            salesName = getIntent().getStringExtra("name");
            canshow = getIntent().getStringExtra("canshow");
        }
        // initListData must run before the salesperson and level requests. Their success handlers
        // clear YWYList and LeveList, which would fail if the lists did not exist yet.
        mListPage = 1;
        //初始化筛选的列表数据
        initListData();
        //列表数据
        getInfo(mListPage);
        //筛选的业务员数据
        ApiClient.getSalesmanList(observableComywy);
        //客户等级筛选列表
        ApiClient.getLevelList(observableComGetLeve, "0");

    }

    @Override
    public void initEvent() {
        //返回
        mBtnBack.setOnClickListener(this);
        //新增用户
        addUserLayout.setOnClickListener(this);
        //绑定客户
        bindingUserLayout.setOnClickListener(this);
        //调配客户
        diaopeiUserLayout.setOnClickListener(this);
        ganjiLayout.setOnClickListener(this);
        //筛选
        mBtnSaiXuan.setOnClickListener(this);
        //重置
        btnChongZ.setOnClickListener(this);
        //确定
        btnQueding.setOnClickListener(this);
        //客户列表的item点击事件
        mKhListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ItemViewHolder holder, boolean isSelected) {
                //客户列表
                ApiClient.getMemberInfo(new ObservableCom<>(new ObservableCallback<MemberInfoBean.MemberInfoBeanContent, MemberInfoBean.MemberInfoBeanAttrs>() {
                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        showToast(throwable.getMessage());
                    }

                    @Override
                    public void onSucess(BaseRP<MemberInfoBean.MemberInfoBeanContent, MemberInfoBean.MemberInfoBeanAttrs> twitterBaseResponse) {
                        dismissLoading();
                        // Both the content and the attrs of the response are passed as extras. The
                        // screen is started for a result, so coming back reloads the list through
                        // activityForResult.
                        if (twitterBaseResponse != null && twitterBaseResponse.getContent() != null) {
                            Intent intent = new Intent(KHListActivity.this, KHInfoActivity.class);
                            intent.putExtra("custBean", twitterBaseResponse.getContent());
                            intent.putExtra("custAttrs", twitterBaseResponse.getAttrs());
                            startActivityForResult(intent);
                        } else {
                            showToast("数据异常，请刷新后再试");
                        }
                    }

                    @Override
                    public void tokenDeadline() {
                        dismissLoading();
                        JumpToActivityNoFinish(LoginActivity.class);
                    }

                    @Override
                    public void onDone() {

                    }
                }, KHListActivity.this), listdata.get(position).getCust_id());


            }
        });


        mKhListAdapter.setOnButtonClickListener(new KhListAdapter2.OnButtonClickListener() {
            @Override
            public void select(int position, int type, View view, KHListBeanRp dataList) {

            }

            @Override
            public void OnClickBtn(View view, int type, KHListBeanRp khListBeanRp, int itemViewID) {
                // itemViewID picks the action for the row button: 1 opens SongQuanActivity and 2
                // opens YiJiaActivity, each with the row object as "data"; 3 opens the password
                // popup.
                switch (itemViewID) {
                    case 1:
                        startActivity(new Intent(KHListActivity.this, SongQuanActivity.class).putExtra("data", khListBeanRp));
                        break;
                    case 2:
                        startActivity(new Intent(KHListActivity.this, YiJiaActivity.class).putExtra("data", khListBeanRp));
                        break;
                    // Reuses the popup built in initInputNickname, setting its title and hint each
                    // time. The row's cust_id is stored so the commit handler knows which customer
                    // to update.
                    case 3:
                        //修改用户密码
                        dialog_title.setText("修改密码");
                        mInputNickName.setHint("请输入密码");
                        cust_id = khListBeanRp.getCust_id();
                        bgAlpha(0.6f);
                        nickNameChange.showAtLocation(nickPopView, Gravity.CENTER, 0, 0);
                        break;

                }
            }

            @Override
            public void noChangeClick(int type, View view, KHListBeanRp dataList) {

            }
        });

    }


    @Override
    public void activityForResult(int resultCode, Intent data) {
        // A result of OK with data, or a cancel, both restart at page 1. The list is cleared and
        // redrawn first so old rows do not stay visible while the request is running.
        if (data != null && resultCode == RESULT_OK) {
            mListPage = 1;
            listdata.clear();
            mKhListAdapter.notifyDataSetChanged();
            getInfo(mListPage);
        }
        if (resultCode == RESULT_CANCELED) {
            mListPage = 1;
            listdata.clear();
            mKhListAdapter.notifyDataSetChanged();
            getInfo(mListPage);
        }
    }

    /**
     * mSalesmanId 业务员id
     * mobOrNickname 搜索框的值
     * auth 认证状态
     * leve 会员等级
     * odTime 创建时间排序
     * Boolean isAll  是否加载全部
     */
    private void getInfo(int page) {
        // Every call sends all the filter fields plus the page number as a string (page 2 becomes
        // "2"). The callbacks stop any running refresh or load-more animation whether the request
        // succeeds or fails.
        ApiClient.getCustomerList(new ObservableCom<>(new ObservableCallback<List<KHListBeanRp>, Object>() {
            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
                showToast(throwable.getMessage());
                //加载页面减一
                if (mListPage > 1) {
                    mListPage--;
                }
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSucess(BaseRP<List<KHListBeanRp>, Object> twitterBaseResponse) {
                dismissLoading();
                mysysyy_nodate.setVisibility(View.GONE);
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }
                totalSizeText.setText("总客户数量：" + twitterBaseResponse.getTotalSize());
                // For example, totalPage 3 with page 3 sets isAll, and load-more then stops
                // requesting. A response whose page differs from its totalPage sets it back to
                // false.
                if (twitterBaseResponse.getTotalPage() == twitterBaseResponse.getPage()) {
                    isAll = true;
                } else {
                    isAll = false;
                }
                // The empty-state image depends only on the reported total size, not on how many
                // rows this page returned.
                if (twitterBaseResponse.getTotalSize() == 0) {
                    mysysyy_nodate.setVisibility(View.VISIBLE);
                }else {
                    mysysyy_nodate.setVisibility(View.GONE);
                }
                // This block only handles pages after the first: non-empty content is appended and
                // empty content leaves the list as it is. Page 1 is handled by the block below
                // whatever the content.
                if (twitterBaseResponse.getContent() == null || twitterBaseResponse.getContent().size() <= 0) {
                    if (mListPage == 1) {
                        //清空数据
                        listdata.clear();
                    }
                } else {
                    if (mListPage > 1) {
                        listdata.addAll(twitterBaseResponse.getContent());
                    }
                }
                // Page 1 always replaces the list. For example, a refresh that returns 10 rows
                // leaves exactly those 10, and a null content leaves the list empty.
                if (mListPage == 1) {
                    //清空数据
                    listdata.clear();
                    if (twitterBaseResponse.getContent() != null) {
                        listdata.addAll(twitterBaseResponse.getContent());
                    }
                }
                //刷新数据
                mKhListAdapter.notifyDataSetChanged();

            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                }
                //加载页面减一
                if (mListPage > 1) {
                    mListPage--;
                }
                JumpToActivityNoFinish(LoginActivity.class);
            }

            @Override
            public void onDone() {

            }
        }, this), mSalesmanId, mobOrNickname, auth, leve, odTime, page + "");


    }


    /**
     * 员工列表的数据
     */
    public ObservableCom<List<KHlistBean>, Objects> observableComywy = new ObservableCom<>(new ObservableCallback<List<KHlistBean>, Objects>() {


        @Override
        public void onError(Throwable throwable) {
            dismissLoading();
            showToast(throwable.getMessage());
        }

        @Override
        public void onSucess(BaseRP<List<KHlistBean>, Objects> twitterBaseResponse) {
            // On success the list is rebuilt with an entry that has an empty id at the front, so
            // choosing "全部业务员" puts an empty value in mSalesmanId. A null response or null content
            // keeps the previous list.
            dismissLoading();
            if (twitterBaseResponse != null && twitterBaseResponse.getContent() != null) {
                YWYList.clear();
                YWYList.add(new KHlistBean("", "全部业务员"));
                YWYList.addAll(twitterBaseResponse.getContent());
            }
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {

        }
    }, this);

    /**
     * Requested with "0" from both initDate and the level filter row. It fills LeveList from the
     * nested content.attrs.list of the response.
     */
    public ObservableCom observableComGetLeve = new ObservableCom<>(new ObservableCallback<LeveBean, Objects>() {

        @Override
        public void onError(Throwable throwable) {
            dismissLoading();
            showToast(throwable.getMessage());
        }

        @Override
        public void onSucess(BaseRP<LeveBean, Objects> twitterBaseResponse) {
            dismissLoading();
            // Any missing level or an empty level list returns without touching LeveList. When
            // LeveList is still empty, tapping the level row requests it again instead of opening
            // the picker.
            if (twitterBaseResponse == null ||
                    twitterBaseResponse.getContent() == null ||
                    twitterBaseResponse.getContent().getAttrs() == null ||
                    twitterBaseResponse.getContent().getAttrs().getList() == null ||
                    twitterBaseResponse.getContent().getAttrs().getList().size() <= 0) {
                return;
            }
            LeveList.clear();
            LeveList.add(new KHlistBean("", "全部"));

            // Each level's level_type becomes the id sent as leve, and its level_name becomes the
            // label shown. They follow the "全部" entry, whose id is empty.
            for (int i = 0; i < twitterBaseResponse.getContent().getAttrs().getList().size(); i++) {
                LeveList.add(new KHlistBean(twitterBaseResponse.getContent().getAttrs().getList().get(i).getLevel_type()
                        , twitterBaseResponse.getContent().getAttrs().getList().get(i).getLevel_name()));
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


    //业务员列表
    private void initListData() {
        // Creates all four option lists. Only the auth status and creation-time lists are fixed
        // here; the salesperson and level lists are filled by their requests.
        YWYList = new ArrayList<>();
        renzhengList = new ArrayList<>();
        LeveList = new ArrayList<>();
        CreatList = new ArrayList<>();
        //认证状态
        renzhengList.add(new KHlistBean("", "全部"));
        renzhengList.add(new KHlistBean("80", "已认证"));
        renzhengList.add(new KHlistBean("81", "未认证"));
        //创建时间
        CreatList.add(new KHlistBean("d", "从新到旧排"));
        CreatList.add(new KHlistBean("a", "从旧到新排"));

    }


    /**
     * 处理刷新控件
     * 下拉刷新和上拉加载控件
     */
    private void initRef() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //刷新的监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Pull-to-refresh resets to page 1, and the page-1 branch of the success handler
                // replaces the list.
                mListPage = 1;
                getInfo(mListPage);
            }
        });
        //加载的监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Load-more raises the page only while more pages remain. In both branches
                // finishLoadMore is asked to end the footer after 2000 ms as a success, without
                // marking no more data.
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

    /**
     * 设置筛选pop
     */
    public void initPop() {
        // Builds the picker only once. The popup is focusable, and the transparent background
        // together with outside-touchable lets a tap outside close it.
        if (popDentalView == null || selectDentallistPop == null) {
            popDentalView = getLayoutInflater().inflate(R.layout.in_pop_select_list, null);
            selectDentallistPop = new PopupWindow(popDentalView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            selectDentallistPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            selectDentallistPop.setOutsideTouchable(true);
            selectDentallistPop.setTouchable(true);
            dialogRv = popDentalView.findViewById(R.id.rv_in_pop_select);
            //选择pop的适配器
            //数据源

            dialogYWYListAdapter = new SelectListAdapter(R.layout.rv_diaku_select_item, listDataSelectAll, this);
            dialogRv.setLayoutManager(new LinearLayoutManager(this));
            dialogRv.setAdapter(dialogYWYListAdapter);
            //筛选数据点击事件
            dialogYWYListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, ItemViewHolder holder, boolean isSelected) {

                    // The same tapped position is read from listDataSelectAll, which holds
                    // whichever option list was copied in when the popup opened. clickType chooses
                    // which filter field and label receive the entry's id and name.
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
                    // The dismiss listener also passes 1.0 to bgAlpha. Passing it here as well
                    // keeps the value restored whichever way the popup closes.
                    bgAlpha(1.0f);
                    selectDentallistPop.dismiss();

                }
            });
            selectDentallistPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1.0f);
                }
            });
        }

    }

    /**
     * 修改密码弹窗
     */
    private void initInputNickname() {
        // Built once and reused for every row. Unlike the picker it is not outside-touchable, so
        // it closes only through cancel or a successful save.
        if (nickPopView == null || nickNameChange == null) {
            nickPopView = getLayoutInflater().inflate(R.layout.in_pop_input_nickname, null);
            nickNameChange = new PopupWindow(nickPopView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            nickNameChange.setBackgroundDrawable(new ColorDrawable(0x00000000));
            nickNameChange.setOutsideTouchable(false);
            nickNameChange.setTouchable(true);
            btnNickCommit = nickPopView.findViewById(R.id.btn_dialog_commit);
            btnNickCancel = nickPopView.findViewById(R.id.btn_dialog_cancel);
            mInputNickName = nickPopView.findViewById(R.id.edit_nick_name);
            mInputNickCanNum = nickPopView.findViewById(R.id.tv_nick_input_num);
            dialog_title = nickPopView.findViewById(R.id.dialog_title);

            // The visible-password variation shows the typed characters as plain text instead of
            // dots.
            mInputNickName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mInputNickName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Shows the current length against 20, for example "7/20". The shown code does
                    // not enforce that limit.
                    mInputNickCanNum.setText(mInputNickName.getText().toString().length() + "/20");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            btnNickCancel.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    // The popup is dismissed only when it exists and is showing.
                    if (nickNameChange != null && nickNameChange.isShowing()) {
                        nickNameChange.dismiss();
                    }
                    bgAlpha(1.0f);
                }

                @Override
                public void onAgain(View v) {

                }
            });
            btnNickCommit.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onIClick(View v) {
                    // The input is trimmed before it is checked. For example, "  abc12  " becomes
                    // "abc12", which has 5 characters and is rejected with the toast.
                    String nick = mInputNickName.getText().toString().trim();
                    if (TextUtils.isEmpty(nick) || nick.toString().length() < 6) {
                        showToast("请输入6~20位密码");
                        return;
                    }
                    showLoading();
                    // Sends the customer id stored when the popup was opened together with the
                    // trimmed password. The popup stays open until the success callback closes it.
                    ApiClient.changePwNoPw(observableUpPws, new ChangePwNoPwBean(cust_id, nick));
                }

                @Override
                public void onAgain(View v) {

                }
            });
            nickNameChange.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1.0f);
                }
            });
        }
    }


    /**
     * On success it clears the input before closing, so the next customer's popup opens empty. On
     * an error the popup stays open with its text.
     */
    public ObservableCom observableUpPws = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onError(Throwable throwable) {
            dismissLoading();
            showToast(throwable.getMessage());
        }

        @Override
        public void onSucess(BaseRP twitterBaseResponse) {
            dismissLoading();

            mInputNickName.setText("");
            showToast("修改成功");
            if (nickNameChange != null && nickNameChange.isShowing()) {
                nickNameChange.dismiss();
            }
            bgAlpha(1.0f);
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


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Filter rows set clickType before refilling listDataSelectAll, so the picker's item
        // handler writes into the right field.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            //业务员列表的
            case R.id.click_khlist_two:
                clickType = 0;
                //如果没有值再次请求
                if (YWYList == null || YWYList.size() == 0) {
                    showLoading();
                    ApiClient.getSalesmanList(observableComywy);
                    break;
                }
                // Copies the options into the shared list and notifies the adapter before showing
                // the picker at the bottom, so the picker never shows the previous filter's
                // entries.
                listDataSelectAll.clear();
                listDataSelectAll.addAll(YWYList);
                dialogYWYListAdapter.notifyDataSetChanged();
                bgAlpha(0.6f);
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.click_khlist_three:
                clickType = 1;
                listDataSelectAll.clear();
                listDataSelectAll.addAll(renzhengList);
                dialogYWYListAdapter.notifyDataSetChanged();
                bgAlpha(0.6f);
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.click_khlist_4:
                clickType = 2;
                //如果没有值再次请求
                if (LeveList == null || LeveList.size() == 0) {
                    showLoading();
                    ApiClient.getLevelList(observableComGetLeve, "0");
                    break;
                }
                listDataSelectAll.clear();
                listDataSelectAll.addAll(LeveList);
                dialogYWYListAdapter.notifyDataSetChanged();
                bgAlpha(0.6f);
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.click_khlist_7:
                clickType = 3;
                listDataSelectAll.clear();
                listDataSelectAll.addAll(CreatList);
                dialogYWYListAdapter.notifyDataSetChanged();
                bgAlpha(0.6f);
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);
                break;
            //新增客户
            case R.id.layout_kh_list_add_user:
                //新增用户

                Intent addIntent = new Intent(KHListActivity.this, AddKHActivity.class);
                // Forwards canshow only when it is non-empty. The id extra is always sent, even
                // when it is null or empty.
                if (!TextUtils.isEmpty(canshow)) {
                    addIntent.putExtra("canshow", canshow);
                }
                addIntent.putExtra("id", mSalesmanId);
                startActivityForResult(addIntent);
                break;
            //绑定用户
            case R.id.layout_kh_list_bind_user:

                //绑定用户
                Intent bingIntent = new Intent(KHListActivity.this, BingActivity.class);
                if (!TextUtils.isEmpty(canshow)) {
                    bingIntent.putExtra("canshow", canshow);
                }
                bingIntent.putExtra("id", mSalesmanId);
                startActivityForResult(bingIntent);

                break;
            case R.id.layout_kh_list_diaouser:
                JumpToActivityNoFinish(DiaoPeiKHActivity.class);
                break;
            case R.id.layout_kh_list_ganji:
                JumpToActivityNoFinish(GanJiRiActivity.class);
                break;
            case R.id.btn_shaixuan:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.btncz:
                // Resets the keyword, auth, level and sort fields together with their labels. The
                // salesperson choice is left as it is, and no request is sent until confirm.
                edit_khlist_guanjianzi.setText("");
                mobOrNickname = "";
                show_khlist_rzzt.setText("全部");
                auth = "";
                show_khlist_leve.setText("全部");
                leve = "";
                show_khlist_creattime.setText("从新到旧排");
                odTime = "d";
                break;
            case R.id.btnqd:
                //点击确定 获取搜索框内所有的值
                mobOrNickname = edit_khlist_guanjianzi.getText().toString();

                drawerLayout.closeDrawer(Gravity.RIGHT);
                //加载数据
                showLoading();
                // Clears isAll so that load-more works again for the new filter set, and requests
                // page 1, whose branch in the success handler replaces the old rows.
                isAll = false;
                mListPage = 1;
                getInfo(1);
                break;


            default:

                break;


        }
    }



}
