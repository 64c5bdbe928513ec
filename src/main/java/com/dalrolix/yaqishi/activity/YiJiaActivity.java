/*
 * Shows a paged, filterable list of YiJia product rows for the customer record passed in the
 * launching Intent under "data". It also lets the user delete a row or open the add screen. Every
 * fetch goes through getInfo, which sends the current page together with the shared filter fields
 * productName, status and odTime. One callback handles all list replies: it clears listdata when
 * the page is 1 and appends otherwise. Pull-to-refresh, load-more, the drawer's confirm button, a
 * successful delete and onStart each set or advance mListPage before calling getInfo, and a single
 * bottom popup serves both filter pickers, switched by clickType.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.DeletYiJia;
import com.dalrolix.yaqishi.pojo.KHListBeanRp;
import com.dalrolix.yaqishi.pojo.YiJiaProductListBean;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;
import com.dalrolix.yaqishi.utlis.MyLog;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.SelectListAdapter;
import com.dalrolix.yaqishi.adapter.YiJiaProductAdapter;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

public class YiJiaActivity extends BaseActivity implements View.OnClickListener {
    public Button btnChongZ, btnQueding, btnAddYiPro, mBtnBack, mBtnSaiXuan;
    public DrawerLayout drawerLayout;
    public RecyclerView myRecyclerView;
    public EditText inputName;
    public YiJiaProductAdapter yiJiaAdapter;
    /**
     * Rows backing yiJiaAdapter. The adapter is built over this same list object and the field is
     * only assigned in initView, so replies clear and refill it rather than replace it.
     */
    public List<YiJiaProductListBean.RowsBean> listdata;
    public RelativeLayout click_khlist_ywy,click_khlist_rzzt;
    public View popDentalView;
    public PopupWindow selectDentallistPop;
    public RecyclerView dialogRv;
    public TextView  show_khlist_ywu,show_khlist_rzzt;
    public SelectListAdapter dialogYWYListAdapter;
    public RefreshLayout refreshLayout;

    /**
     * Page last requested. Fresh loads set it to 1, load-more increments it and a failure steps it
     * back by one, so it names the page the next load-more follows. It stays at the int default of
     * 0 until one of those paths sets it.
     */
    public int mListPage;
    /**
     * Recomputed by every successful list reply. While it is true, onLoadMore sends no request and
     * only closes the footer.
     */
    public boolean isAll = false;

    public KHListBeanRp data;
    /**
     * Reply handler for deletes. On success it shows the server message and reloads from page 1;
     * because a page-1 reply clears listdata first, the deleted row drops out of the list.
     */
    public ObservableCom observableComDelet = new ObservableCom<>(
            new ObservableCallback() {
                @Override
                @SuppressLint("NotifyDataSetChanged")
                public void onSucess(BaseRP response) {
                    dismissLoading();
                    showToast(response.getMessage());
                    mListPage = 1;
                    showLoading();
                    getInfo(mListPage);
                }

                @Override
                public void onError(Throwable t) {
                    dismissLoading();
                    showToast(t.getMessage());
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
            },this);
    public List<KHlistBean> youxiaoStatus,odtimeList;
    /*产品名称*/
    public String productName ="";
    /*有效状态*/
    public String status ="1";
    /*排序方式*/
    public String odTime="d";
    /*
     * 当前选择类型 0：有效状态；1：排序方式
     * **/
    public int clickType=-1;

    /**
     * Backing list of the popup adapter, shared by both pickers. onClick refills it with
     * youxiaoStatus or odtimeList before each show, so popup positions index whichever options
     * were copied in last.
     */
    public List<KHlistBean> listDataSelectAll =new ArrayList<>();
    public ObservableCom observableCom = new ObservableCom<>(
            new ObservableCallback<YiJiaProductListBean.YiJiaProductListRP,Objects>() {
                @Override
                @SuppressLint("NotifyDataSetChanged")
                public void onSucess(BaseRP<YiJiaProductListBean.YiJiaProductListRP,Objects> response) {
                    dismissLoading();
                    // Page 1 means a fresh load (refresh, confirm, delete or onStart), so old rows
                    // are dropped before new ones are added; later pages only append.
                    if (mListPage == 1) {
                        listdata.clear();
                    }
                    // Both the header and the footer are closed here because this one callback
                    // serves pull-to-refresh, load-more and plain reloads. The null checks matter
                    // because initView sends its first request before initRef assigns
                    // refreshLayout.
                    if ( refreshLayout != null) {
                        if ( refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    if ( refreshLayout != null) {
                        if ( refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore(true);
                        }
                    }
                    // Stops load-more once the server reports the last page, e.g. totalPage 3 and
                    // page 3 sets isAll; a page that comes back without rows also sets it.
                    if (response.getTotalPage() == response.getPage()
                            || response.getContent() == null || response.getContent().getRows().isEmpty()) {
                        isAll=true;
                    } else {
                        isAll=false;
                    }

                    // Rows are added only when content is present and non-empty, but the adapter
                    // is notified either way, so a page-1 reply with no rows leaves an empty list
                    // on screen.
                    if (response.getContent()!=null && response.getContent().getRows().size()>0) {
                        listdata.addAll(response.getContent().getRows());
                    }
                    yiJiaAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable t) {
                    dismissLoading();
                    showToast(t.getMessage());
                    // Rolling the page back makes the next load-more retry the failed page: if
                    // page 3 fails, mListPage drops to 2 and onLoadMore's pre-increment asks for 3
                    // again. A value of 1 or less is left as it is.
                    if (mListPage>1) {
                        mListPage--;
                    }
                    if ( refreshLayout != null) {
                        if ( refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    if ( refreshLayout != null) {
                        if ( refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                }

                @Override
                public void tokenDeadline() {
                    dismissLoading();
                    if ( refreshLayout != null) {
                        if ( refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    if ( refreshLayout != null) {
                        if ( refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                    // Same page rollback as onError. The login screen is then opened instead of a
                    // toast being shown.
                    if (mListPage>1) {
                        mListPage--;
                    }
                    JumpToActivity(LoginActivity.class);
                }

                @Override
                public void onDone() {

                }
            },this);
    @Override
    public int layout() {
        return R.layout.activity_yijiatest;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public void initDate() {
        // A missing Intent shows a toast and finishes. Otherwise data takes the Parcelable extra,
        // which getInfo dereferences on every request.
        Intent intent = getIntent();
        if (intent == null) {
            showToast("数据异常");
            finish();
            return;
        }
        data = intent.getParcelableExtra("data");//拿到传来的数据
    }
    @Override
    public void initView() {
        listdata=new ArrayList<>();
        btnChongZ = findViewById(R.id.btn_chongzhi);
        btnQueding = findViewById(R.id.btn_queding);
        btnAddYiPro = findViewById(R.id.btn_add_yijia_pro);
        mBtnBack = findViewById(R.id.btn_back);
        mBtnSaiXuan = findViewById(R.id.btn_shaixuan);

        drawerLayout = findViewById(R.id.drawer_layout);
        myRecyclerView = findViewById(R.id.my_recycler_view);
        inputName = findViewById(R.id.input_name);
        click_khlist_ywy=findViewById(R.id.click_khlist_ywy);
        click_khlist_rzzt=findViewById(R.id.click_khlist_rzzt);
        show_khlist_ywu=findViewById(R.id.show_khlist_ywu);
        show_khlist_rzzt=findViewById(R.id.show_khlist_rzzt);

        yiJiaAdapter = new YiJiaProductAdapter(R.layout.item_yijiaproductlist,listdata,this);
        int space = dp2px(this,10);
        myRecyclerView.addItemDecoration(new SpacesItemDecoration(space));//item 间距
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myRecyclerView.setAdapter(yiJiaAdapter);
        showLoading();
        // This first request goes out before initRef, initListData and initPop run, and it sends
        // whatever mListPage holds at this point; onStart later requests page 1 again.
        getInfo(mListPage);
        initRef();
        initListData();
        initPop();
    }

    /**
     * Single entry point for list requests. The page is sent as a string, an empty string fills
     * the slot after it, and the filters are read at call time, so edits to productName, status or
     * odTime take effect only on the next call.
     */
    private void getInfo(int listPage){
        ApiClient.getYiJiaProductList(observableCom,data.getCust_id(),listPage+"","",productName,status,odTime);
    }

    private void initListData() {
        // Options for the two pickers, in display order. The popup takes the picked row's getId()
        // as the filter value and its getReal_name() as the label text.
        youxiaoStatus= new ArrayList<>();
        odtimeList= new ArrayList<>();
        youxiaoStatus.add(new KHlistBean("","全部"));
        youxiaoStatus.add(new KHlistBean("0","无效"));
        youxiaoStatus.add(new KHlistBean("1","有效"));

        odtimeList.add(new KHlistBean("d","从新到旧排"));
        odtimeList.add(new KHlistBean("a","从旧到新排"));
    }

    @Override
    public void initEvent() {
        drawerLayout.setOnClickListener(this);
        btnChongZ.setOnClickListener(this);
        btnQueding.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mBtnSaiXuan.setOnClickListener(this);
        btnAddYiPro.setOnClickListener(this);
        click_khlist_ywy.setOnClickListener(this);
        click_khlist_rzzt.setOnClickListener(this);
        yiJiaAdapter.setOnItemActionListener(new YiJiaProductAdapter.OnItemActionListener() {
            public void select(int position, int selectStatus, View view,YiJiaProductListBean.RowsBean data) {

            }

            public void noChangeClick(int position, View view, YiJiaProductListBean.RowsBean listItemDataBean) {

            }

            @Override
            public void deletItem(int position, View view,YiJiaProductListBean.RowsBean data) {
                // Here data is the tapped row and shadows the activity's customer field, so the
                // delete request carries the row's id. Nothing is sent unless the user confirms.
                new AlertDialog.Builder(YiJiaActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("是否删除当前议价？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                showLoading();
                                ApiClient.deleteYiJia(observableComDelet,new DeletYiJia.DeletYiJiaRq(data.getId()));
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });
    }

    public void initPop(){
        // Builds the popup only once; later calls keep the existing window, adapter and listeners.
        if (popDentalView==null || selectDentallistPop==null){
            popDentalView = getLayoutInflater().inflate(R.layout.dialog_listpic_layout, null);

            selectDentallistPop = new PopupWindow(popDentalView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A transparent background together with outside-touchable lets a tap outside close
            // the popup, which then runs the dismiss listener below.
            selectDentallistPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            selectDentallistPop.setOutsideTouchable(true);
            selectDentallistPop.setTouchable(true);
            dialogRv = popDentalView.findViewById(R.id.dialog_item_list_rv);
            dialogYWYListAdapter = new SelectListAdapter(R.layout.row_view_index_dialog_title, listDataSelectAll, this);
            dialogRv.setLayoutManager(new LinearLayoutManager(this));
            dialogRv.setAdapter(dialogYWYListAdapter);
            dialogYWYListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, ItemViewHolder holder, boolean isLongClick) {
                    // clickType is set in onClick just before the popup is shown. A value of 0
                    // writes status and its label, 1 writes odTime and its label, and any other
                    // value only closes the popup. Picking a row does not reload the list; the
                    // value is sent on the next confirm.
                    switch (clickType){
                        case 0:
                            show_khlist_ywu.setText(listDataSelectAll.get(position).getReal_name());
                            status=listDataSelectAll.get(position).getId();
                            break;

                        case 1:
                            show_khlist_rzzt.setText(listDataSelectAll.get(position).getReal_name());
                            odTime = listDataSelectAll.get(position).getId();
                            break;
                        default:

                            break;
                    }

                    bgAlpha(1f);
                    selectDentallistPop.dismiss();
                }
            });
            //弹窗关闭时恢复背景透明度
            selectDentallistPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
        }
    }

    private void initRef() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//设置经典样式 Header
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));//设置经典样式 Footer
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always restarts from page 1. isAll is not reset here, but the page-1
                // reply recomputes it.
                mListPage=1;


                getInfo(mListPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                /**
                 *    判断数据是否已经获取完毕
                 *
                 */
                if (!isAll) {
                    // The pre-increment requests the following page, so mListPage 2 asks for page
                    // 3. Both branches close the footer after a 2000 ms delay, so it never stays
                    // open when no request is sent; the reply callback may close it sooner.
                    getInfo(++mListPage);
                    YiJiaActivity.this.refreshLayout.finishLoadMore(2000, true, false);
                } else {
                    YiJiaActivity.this.refreshLayout.finishLoadMore(2000, true, false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_add_yijia_pro:
                MyLog.d("添加议价——跳转");

                // Forwards the same customer record to the add screen. The list is reloaded by
                // onStart when this activity is shown again.
                Intent intent=new Intent(this,AddYiJiaActivity.class);
                intent.putExtra("data",data);
                startActivity(intent);
                break;
            case R.id.click_khlist_ywy:
                clickType=0;
                // Refills the shared popup list with the status options and dims the window to 0.6
                // alpha before showing the popup at the bottom. The item-click and dismiss
                // handlers restore alpha 1.
                listDataSelectAll.clear();
                listDataSelectAll.addAll(youxiaoStatus);
                dialogYWYListAdapter.notifyDataSetChanged();
                bgAlpha(0.6f);
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.click_khlist_rzzt:
                // Same steps for the ordering options, with clickType 1 so a pick writes odTime.
                clickType=1;
                listDataSelectAll.clear();
                listDataSelectAll.addAll(odtimeList);
                dialogYWYListAdapter.notifyDataSetChanged();
                bgAlpha(0.6f);
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_chongzhi:
                //重置
                MyLog.d("重置");
                // Reset only clears fields and labels and sends no request; the cleared values
                // apply when confirm next calls getInfo. status becomes "", the value paired with
                // the "全部" option, not the initial "1".
                isAll=false;
                if (inputName!=null){
                    inputName.setText("");
                }
                productName = "";
                status="";
                odTime="d";
                show_khlist_ywu.setText("全部");
                show_khlist_rzzt.setText("从新到旧排");
                break;
            case R.id.btn_shaixuan:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.btn_queding:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                showLoading();
                // Takes the typed name as the filter and restarts at page 1. The page-1 reply
                // clears old rows and recomputes isAll.
                productName = inputName.getText().toString();
                isAll=false;
                //点击确定 从第一页重新请求
                mListPage=1;
                getInfo(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, including the first start and the return
        // from the add screen, and reloads from page 1 without showing the loading dialog.
        mListPage=1;
        getInfo(mListPage);
    }
}
