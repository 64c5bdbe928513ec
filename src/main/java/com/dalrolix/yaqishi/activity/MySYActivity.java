/*
 * Shows the signed-in user's earnings entries for a chosen date range as a paged list with
 * pull-to-refresh and load-more, shows the withdrawable balance, and can export the same range to
 * an .xls file. initDate creates the list and the two Calendars, initView binds the views, prints
 * the dates and requests the balance and the first page, and initEvent wires the clicks, so they
 * must run in that order. getInfo and the refresh listeners share the mListPage counter and the
 * isAll flag to track paging. Export runs through a confirm dialog, a storage permission request,
 * the export request, initExcel and then writeDataToExcel, and ends by opening WebActivity with
 * the file path.
 */
package com.dalrolix.yaqishi.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.icu.math.BigDecimal;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import jxl.format.Alignment;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.Border;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.blankj.utilcode.util.PermissionUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.AmountViewBean;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.EarnBean;
import com.dalrolix.yaqishi.pojo.SYListBean;
import com.dalrolix.yaqishi.utlis.ShenUtils;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;
import com.dalrolix.yaqishi.view.MyRecyclerView;

import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.dalrolix.yaqishi.adapter.SyListAdapter;

import com.bigkoo.pickerview.view.TimePickerView;

import com.lxj.xpopup.XPopup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;

/**
 * Listens to its own buttons through onClick, so each clickable view set up in initEvent must have
 * a case in that switch.
 */
public class MySYActivity extends BaseActivity implements View.OnClickListener {
    public Button btn;
    public MyRecyclerView recyclerView;
    public Button sendEmail;
    public Button click_save_email;
    public LinearLayout beginClick;
    public LinearLayout endClick;
    public TextView beginShow;
    public TextView endShow;
    public Button btnSelect;
    public SyListAdapter syListAdapter;
    public List<SYListBean.SYListRPYWY> listdata;
    public RelativeLayout clickTixian;
    public RelativeLayout clickYWYyj;
    public TextView canTixian;
    /**
     * Balance text shown in canTixian and handed to the withdrawal screen; it stays "0.00" until a
     * balance reply arrives, and it is reset to "0.00" when a reply has no attrs.
     */
    public String allMoney = "0.00";
    /**
     * Static cell formats shared by every instance; initFormat sets them inside initExcel, so
     * initExcel has to run before writeDataToExcel uses them.
     */
    private static WritableCellFormat titleFormat;
    private static WritableCellFormat fileNameFormat;
    private static WritableCellFormat contentFormat;
    /**
     * Number of list pages loaded so far; a request always asks for mListPage + 1, so 0 means the
     * next reply is the first page.
     */
    private int mListPage = 0;
    public ImageView mysysyy_nodate;
    public RefreshLayout refreshLayout;
    /**
     * Set from each list reply, and true once the reply's page equals its total pages; load-more
     * then only closes the footer and sends nothing.
     */
    public boolean isAll = false;
    public String titleName[] = new String[]{"1", "2"};


    /**
     * Pull-to-refresh resets the counter and empties the shown list before the request, so the
     * first-page reply starts from a blank list.
     */
    private void initRef() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(MySYActivity.this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(MySYActivity.this));
        refreshLayout.setOnRefreshListener(layout -> {
            mListPage = 0;
            listdata.clear();
            syListAdapter.notifyDataSetChanged();
            getInfo(mListPage);
            // Closes the header after 2000 ms at the latest; initRefs closes it sooner if the
            // reply arrives first.
            refreshLayout.finishRefresh(2 * 1000);
        });
        // Load-more asks for the page after the current counter, and a successful reply raises it
        // in getInfo.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (!isAll) {
                getInfo(mListPage);
                // The third argument false keeps the footer from entering its no-more-data state,
                // so load-more stays usable after a later refresh.
                refreshLayout.finishLoadMore(2 * 1000, true, false);
            } else {
                // With every page loaded no request is sent; the footer is closed the same way so
                // it does not stay spinning.
                refreshLayout.finishLoadMore(2 * 1000, true, false);
            }

        });

    }

    /**
     * Closes whichever indicator is still open as a success; called from every list reply, and
     * from errors, so a fast reply does not wait for the 2000 ms fallback.
     */
    private void initRefs() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }

        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_my_sy;
    }

    /**
     * Shared callback for the detail request sent when a list item is tapped; on success the reply
     * content goes to XXMingxiActivity as the "data" extra, and an expired login opens
     * LoginActivity without closing this screen.
     */
    public ObservableCom observableCom = new ObservableCom<AmountViewBean.AmountViewRP, Object>(new ObservableCallback<AmountViewBean.AmountViewRP, Object>() {
        @Override
        public void onError(Throwable e1) {
            dismissLoading();
            showToast(e1.getMessage());
        }

        @Override
        public void onSucess(BaseRP<AmountViewBean.AmountViewRP, Object> baseRP) {
            dismissLoading();
            Intent intent = new Intent(MySYActivity.this, XXMingxiActivity.class);
            intent.putExtra("data", baseRP.getContent());
            startActivity(intent);
        }

        @Override
        public void onDone() {

        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, MySYActivity.this);


    /**
     * Must run before initView, which hands listdata to the adapter and formats beginTime and
     * endTime; the range starts on the first day of the current month and ends today.
     */
    @Override
    public void initDate() {
        listdata = new ArrayList<>();
        Calendar.getInstance();
        beginTime = Calendar.getInstance();
        endTime = Calendar.getInstance();
        beginTime.set(Calendar.DATE, 1); // 设置时间为 1号 方便查询开始时间

    }

    @Override
    public void initEvent() {
        btn.setOnClickListener(this);
        sendEmail.setOnClickListener(this);
        click_save_email.setOnClickListener(this);
        beginClick.setOnClickListener(this);
        endClick.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        clickTixian.setOnClickListener(this);
        clickYWYyj.setOnClickListener(this);
        // A tap with a null item does nothing; otherwise the loader is shown and the detail
        // request is sent with the item id and "0".
        syListAdapter.setItemSelectListener(new SyListAdapter.ItemSelectListener() {
            @Override
            public void select(int aInt, View view, SYListBean.SYListRPYWY.ItemBean obj) {
                if (obj != null) {
                    showLoading();
                    ApiClient.getDetail(observableCom, obj.getId(), "0");
                }
            }

            public void noChangeClick(int aInt, View view, Object obj) {

            }
    });
    }

    @Override
    public void initView() {
        btn = findViewById(R.id.btn);
        recyclerView = findViewById(R.id.recyclerView);
        sendEmail = findViewById(R.id.sendEmail);
        click_save_email = findViewById(R.id.click_save_email);
        beginClick = findViewById(R.id.beginClick);
        endClick = findViewById(R.id.endClick);
        beginShow = findViewById(R.id.beginShow);
        endShow = findViewById(R.id.endShow);
        btnSelect = findViewById(R.id.btnSelect);
        clickTixian = findViewById(R.id.clickTixian);
        clickYWYyj = findViewById(R.id.clickYWYyj);
        canTixian = findViewById(R.id.canTixian);
        mysysyy_nodate = findViewById(R.id.mysysyy_nodate);


        // listdata is handed over here and later changed in place (clear and addAll) rather than
        // replaced, followed by notifyDataSetChanged each time.
        syListAdapter = new SyListAdapter(R.layout.item_syitem, listdata, this);
        // 10 dp of spacing between rows, converted to pixels for SpacesItemDecoration.
        int spacingInPixels = dp2px(this, 10);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(syListAdapter);
        //获取起始时间 显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The text fields, not the Calendars, are what every request and the export read, so they
        // must always hold yyyy-MM-dd.
        String begin = format.format(beginTime.getTime());
        String end = format.format(endTime.getTime());
        beginShow.setText(begin);
        endShow.setText(end);
        initRef();
        // The balance request and the first-page request are both sent here and both replies call
        // dismissLoading, so the loader closes when either one answers.
        showLoading();
        ApiClient.getEarnInfo(new ObservableCom<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean>(new ObservableCallback<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean>() {
            @Override
            public void onError(Throwable e1) {
                dismissLoading();
                showToast(e1.getMessage());
            }

            @Override
            public void onSucess(BaseRP<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean> baseRP) {
                dismissLoading();
                if (baseRP != null) {
                    if (baseRP.getAttrs() != null) {
                        // The balance is turned into text by appending it to an empty string; a
                        // null attrs gives "0.00", and a null reply leaves the shown balance
                        // unchanged.
                        allMoney = baseRP.getAttrs().getBalance() + "";
                    } else {
                        allMoney = "0.00";
                    }


                    canTixian.setText(allMoney);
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
        }, MySYActivity.this), "0");
        // Counter is 0 here, so the first request asks for page "1".
        getInfo(mListPage);
    }

    /**
     * The parameter shadows the field of the same name, so the callbacks below read and change the
     * field through MySYActivity.this while the request asks for the page after the value passed
     * in. Dates are sent as whole days: the start date at 00:00:00 and the end date at 23:59:59,
     * both taken from the text shown on screen, not from the Calendar fields.
     */
    private void getInfo(int mListPage) {
        ApiClient.getSyList(new ObservableCom<List<SYListBean.SYListRPYWY>, Object>(new ObservableCallback<List<SYListBean.SYListRPYWY>, Object>() {
            @Override
            public void onError(Throwable e1) {
                // A failure or an expired login puts the counter back on the page that was sent,
                // and the refresh or load-more indicator is closed at once.
                MySYActivity.this.mListPage = mListPage;
                // The counter is reset before the UI is touched, so a retry asks for the same page
                // again.
                dismissLoading();
                initRefs();
                showToast(e1.getMessage());
            }

            @Override
            public void onSucess(BaseRP<List<SYListBean.SYListRPYWY>, Object> baseRP) {
                dismissLoading();
                // Hidden first, then shown again below only if the reply reports zero total items.
                mysysyy_nodate.setVisibility(View.GONE);
                // On success the counter ends on the page that was sent, so a value of 1
                // means the first page has returned. For example, a refresh sets 0, sends "1", and
                // the reply moves the counter to 1.
                MySYActivity.this.mListPage++;
                initRefs();
                // For example, page 3 of 3 sets isAll, and page 2 of 3 clears it so load-more
                // keeps fetching.
                if (baseRP.getTotalPage() == baseRP.getPage()) {
                    isAll = true;
                } else {
                    isAll = false;
                }
                if (baseRP.getTotalSize() == 0) {
                    mysysyy_nodate.setVisibility(View.VISIBLE);
                } else {
                    mysysyy_nodate.setVisibility(View.GONE);
                }
                // An empty or null content list leaves the shown rows as they were, but the
                // adapter is still notified.
                if (baseRP.getContent() != null && baseRP.getContent().size() > 0) {
                    // A counter above 1 means this reply is a later page and is appended; for
                    // example, load-more from counter 1 sends "2", the reply moves the counter to
                    // 2 and the rows are added to the end.
                    if (MySYActivity.this.mListPage > 1) {
                        listdata.addAll(baseRP.getContent());
                    }
                    // A counter of exactly 1 means the first page, which replaces whatever rows
                    // are shown, including rows left from before a reload.
                    if (MySYActivity.this.mListPage == 1) {
                        listdata.clear();
                        listdata.addAll(baseRP.getContent());
                    }

                }
                syListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDone() {

            }

            @Override
            public void tokenDeadline() {
                // An expired login restores the counter like an error does, so after signing in
                // the same page is requested again.
                MySYActivity.this.mListPage = mListPage;
                initRefs();
                JumpToActivityNoFinish(LoginActivity.class);
            }
        }, MySYActivity.this), "" + (mListPage + 1), beginShow.getText() + " 00:00:00", endShow.getText() + " 23:59:59");
    }

    /**
     * Holds the last picker opened so onDestroy can close it if it is still showing.
     */
    public TimePickerView timePickerView;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                finish();
                break;
            case R.id.sendEmail:
                Intent intent = new Intent(MySYActivity.this, SendEmailActivity.class);
                // The email screen gets the same whole-day bounds that the list request uses:
                // start of the first day to the last second of the end day.
                intent.putExtra("beginDate", beginShow.getText() + " 00:00:00");
                intent.putExtra("endDate", endShow.getText() + " 23:59:59");
                startActivity(intent);
                break;
            case R.id.click_save_email:
                // Export starts with a confirm dialog; the permission is asked only after the user
                // confirms.
                prepareRequestPermission();
                break;
            case R.id.beginClick:
                // Picking a start date updates the Calendar and the shown text only; the list is
                // not reloaded until btnSelect is tapped.
                TimePickerView pvTime = getTimeView(beginTime, (date, v1) -> {
                    this.beginTime.setTime(date);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//可以方便地修改日期格式
                    String begin = dateFormat.format(date);
                    beginShow.setText(begin);

                });
                timePickerView = pvTime;
                timePickerView.show();
                break;
            case R.id.endClick:
                // Same as the start picker, for the end date; no check keeps the end date after
                // the start date.
                TimePickerView pvTime1 = getTimeView(endTime, (date, v1) -> {
                    this.endTime.setTime(date);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//可以方便地修改日期格式
                    String end = dateFormat.format(date);
                    endShow.setText(end);

                });
                timePickerView = pvTime1;
                timePickerView.show();
                break;
            // Search resets paging, clears the rows and the all-loaded flag, then asks for page
            // "1" with the dates now shown.
            case R.id.btnSelect:
                mListPage = 0;
                listdata.clear();
                syListAdapter.notifyDataSetChanged();
                isAll = false;
                showLoading();
                getInfo(mListPage);
                break;
            case R.id.clickTixian:
                Intent intent3 = new Intent(MySYActivity.this, TiXianActivity.class);
                // Passes the balance as the text shown on screen, "0.00" if no balance has
                // arrived.
                intent3.putExtra("allMoney", allMoney);
                startActivityForResult(intent3);
                break;
            case R.id.clickYWYyj:
                JumpToActivityNoFinish(YWYYjActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Closes a picker that is still open so it is not left attached to a finishing screen.
        if (timePickerView != null && timePickerView.isShowing()) {
            timePickerView.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {
        showLoading();
        mListPage = 0;
        ApiClient.getEarnInfo(new ObservableCom<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean>(new ObservableCallback<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean>() {
            @Override
            public void onError(Throwable e1) {
                dismissLoading();
                showToast(e1.getMessage());
            }

            @Override
            public void onSucess(BaseRP<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean> baseRP) {
                dismissLoading();
                if (baseRP != null) {
                    if (baseRP.getAttrs() != null) {
                        allMoney = baseRP.getAttrs().getBalance() + "";
                    } else {
                        allMoney = "0.00";
                    }

                    canTixian.setText(allMoney);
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
        }, MySYActivity.this), "0");
        getInfo(mListPage);

    }


    /**
     * Shows a confirm dialog explaining the storage need; confirming calls getPermission, and
     * dismissing does nothing.
     */
    private void prepareRequestPermission() {
        new XPopup.Builder(MySYActivity.this)
                .asConfirm("提示", "晨星需要使用你的存储权限，以便为你保存文件", () -> getPermission())
                .show();

    }

    private void getPermission() {
        // Granted runs the export; denied, including denied forever, shows a second dialog whose
        // confirm opens this app's system settings page.
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions) {
                saveExcel();
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                new XPopup.Builder(MySYActivity.this)
                        .asConfirm("提示", "晨星需要使用你的存储权限，以便为你保存文件", com.blankj.utilcode.util.AppUtils::launchAppDetailsSettings)
                        .show();
            }
        }).request();
    }


    private void saveExcel() {
        // Asks the server for all entries in the shown range, with the same whole-day bounds as
        // the list request.
        ApiClient.exportSyList(new ObservableCom<List<AmountViewBean.AmountViewRP>, Object>(new ObservableCallback<List<AmountViewBean.AmountViewRP>, Object>() {
            @Override
            public void onError(Throwable e1) {
                // Errors close the refresh indicators and show the message; no file is created.
                initRefs();
                showToast(e1.getMessage());

            }

            @Override
            public void onSucess(BaseRP<List<AmountViewBean.AmountViewRP>, Object> baseRP) {
                dismissLoading();
                // The file name is built from the current time in milliseconds, passed as text to
                // stampToDate222 and followed by "_Excel.xls".
                String stampToDate222 = stampToDate222("" + new Date().getTime());
                // The file goes under this app's own external Downloads directory, obtained
                // through getExternalFilesDir.
                String filename = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + stampToDate222 + "_" + "Excel.xls";             //excel的存储路径
                // initExcel must come first: it sets the static cell formats and creates the
                // workbook file that writeDataToExcel reads back.
                initExcel(filename, stampToDate222);
                writeDataToExcel(baseRP.getContent(), filename, MySYActivity.this);
                // WebActivity receives the shown range as "begin~end" and the full path of the
                // written file.
                Intent intent1 = new Intent(MySYActivity.this, WebActivity.class);
                intent1.putExtra("time", beginShow.getText() + "~" + endShow.getText());
                intent1.putExtra("fileName", filename);
                startActivityForResult(intent1);
            }

            @Override
            public void onDone() {

            }

            @Override
            public void tokenDeadline() {
                // An expired login closes the indicators and opens LoginActivity without closing
                // this screen.
                initRefs();
                JumpToActivityNoFinish(LoginActivity.class);
            }
        }, MySYActivity.this), beginShow.getText() + " 00:00:00", endShow.getText() + " 23:59:59");

    }

    public Calendar beginTime;
    public Calendar endTime;

    /**
     * Rewrites the file made by initExcel: it reads it back, opens a writable copy on the same
     * path and fills sheet 0 with a header row, one row per entry and, on API 24 and up, a total
     * row. A null list leaves the file as it is. Any exception is printed and the rest of the
     * writing is skipped, and the finally block closes the writable workbook and then the input
     * stream.
     */
    public static <T> void writeDataToExcel(List<AmountViewBean.AmountViewRP> list, String filePath, Context context) {
        InputStream is = null;
        WritableWorkbook writeWorkbook = null;
        try {
            if (list != null) {
                WorkbookSettings ws = new WorkbookSettings();
                ws.setEncoding("UTF-8");
                is = new FileInputStream(new File(filePath));
                Workbook existingWorkbook = Workbook.getWorkbook(is);
                // Opens a writable copy of the workbook just read, targeting the same file, so the
                // contents are replaced when write() runs.
                writeWorkbook = Workbook.createWorkbook(new File(filePath), existingWorkbook);
                WritableSheet sheet1 = writeWorkbook.getSheet(0);
                // Row 0 holds twelve header cells, columns 0 to 11, in the bold title format; the
                // data loop below fills the same twelve columns in the same order.
                sheet1.addCell(new Label(0, 0, "入账时间", titleFormat));
                sheet1.addCell(new Label(1, 0, "订单号", titleFormat));
                sheet1.addCell(new Label(2, 0, "类型", titleFormat));
                sheet1.addCell(new Label(3, 0, "订单金额", titleFormat));
                sheet1.addCell(new Label(4, 0, "入账金额", titleFormat));
                sheet1.addCell(new Label(5, 0, "客户电话(名称)", titleFormat));
                sheet1.addCell(new Label(6, 0, "业务员电话(名称)", titleFormat));
                sheet1.addCell(new Label(7, 0, "新人首单奖励(已计到入账金额中)", titleFormat));
                sheet1.addCell(new Label(8, 0, "注册奖励(已计到入账金额中)", titleFormat));
                sheet1.addCell(new Label(9, 0, "奖励金额(已计到入账金额中)", titleFormat));
                sheet1.addCell(new Label(10, 0, "价差金额(已计到入账金额中)", titleFormat));
                sheet1.addCell(new Label(11, 0, "物流费(已计到入账金额中)", titleFormat));
                // Column widths: 30 for the time column and columns 5 to 11, 20 for the order
                // number, and the default for columns 2 to 4.
                sheet1.setColumnView(0, 30);
                sheet1.setRowView(1, 350);
                sheet1.setColumnView(1, 20);
                sheet1.setColumnView(5, 30);
                sheet1.setColumnView(6, 30);
                sheet1.setColumnView(7, 30);
                sheet1.setColumnView(8, 30);
                sheet1.setColumnView(9, 30);
                sheet1.setColumnView(10, 30);
                sheet1.setColumnView(11, 30);
                // The total is summed with android.icu.math.BigDecimal, which exists only from API
                // 24 (N), so older devices get the rows without a total row.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    BigDecimal bigDecimal = new BigDecimal("0");
                    for (int j = 0; j < list.size(); j++) {
                        AmountViewBean.AmountViewRP item = list.get(j);
                        // create_time is parsed as a long before formatting; an empty or
                        // non-numeric value throws, which skips to the catch, so no rows are
                        // written.
                        sheet1.addCell(new Label(0, j + 1, !TextUtils.isEmpty(getFormatTime(Long.parseLong(item.getCreate_time()))) ? getFormatTime(Long.parseLong(list.get(j).getCreate_time())) : "", contentFormat));
                        sheet1.addCell(new Label(1, j + 1, !TextUtils.isEmpty(item.getOrder_code()) ? list.get(j).getOrder_code() : "", contentFormat));
                        sheet1.addCell(new Label(2, j + 1, !TextUtils.isEmpty(item.getBuss_type()) ? ShenUtils.getBussName(list.get(j).getBuss_type()) : "", contentFormat));
                        // Entries whose buss_type is "1471" or "1472" get a leading minus on both
                        // the order amount and the bill amount, and count negatively in the total.
                        String fuhao = "1471".equals(item.getBuss_type()) || "1472".equals(item.getBuss_type()) ? "-" : "";
                        // An empty order amount is written as "0", while every other empty field
                        // becomes an empty cell.
                        sheet1.addCell(new Label(3, j + 1, !TextUtils.isEmpty(item.getOrder_money()) ? fuhao + item.getOrder_money() : "0", contentFormat));
                        sheet1.addCell(new Label(4, j + 1, !TextUtils.isEmpty(item.getBill_money()) ? fuhao + item.getBill_money() : "", contentFormat));
                        sheet1.addCell(new Label(5, j + 1, !TextUtils.isEmpty(item.getCust_name()) ? item.getCust_name() : "", contentFormat));
                        sheet1.addCell(new Label(6, j + 1, !TextUtils.isEmpty(item.getSalesman()) ? item.getSalesman() : "", contentFormat));
                        sheet1.addCell(new Label(7, j + 1, !TextUtils.isEmpty(item.getFirst_order_money()) ? item.getFirst_order_money() : "", contentFormat));
                        sheet1.addCell(new Label(8, j + 1, !TextUtils.isEmpty(item.getReg_money()) ? item.getReg_money() : "", contentFormat));
                        sheet1.addCell(new Label(9, j + 1, !TextUtils.isEmpty(item.getRegard_money()) ? item.getRegard_money() : "", contentFormat));
                        sheet1.addCell(new Label(10, j + 1, !TextUtils.isEmpty(item.getDiff_money()) ? item.getDiff_money() : "", contentFormat));
                        sheet1.addCell(new Label(11, j + 1, !TextUtils.isEmpty(item.getDelivery_money()) ? item.getDelivery_money() : "", contentFormat));
                        sheet1.setRowView(j, 350);
                        // Sums the signed bill amounts and skips empty ones; for example, 30.00
                        // followed by a "1471" entry of 12.50 adds "-12.50" and gives 17.50.
                        bigDecimal = !TextUtils.isEmpty(item.getBill_money()) ? bigDecimal.add(new BigDecimal(fuhao + item.getBill_money())) : bigDecimal;


                    }
                    // The total row comes right after the last entry: with 3 entries the rows are
                    // 1 to 3 and the total goes in row 4.
                    sheet1.addCell(new Label(0, list.size() + 1, "总       计", fileNameFormat));

                    // Columns 0 to 3 of the total row are merged under the label, and the sum goes
                    // in column 4, under the bill amount header.
                    sheet1.mergeCells(0, list.size() + 1, 3, list.size() + 1); // 合并单元格
                    sheet1.addCell(new Label(4, list.size() + 1, bigDecimal.toString(), fileNameFormat));
                    sheet1.setRowView(list.size(), 350);
                } else {
                    // Same twelve columns and signs as above, with no running sum and no total
                    // row.
                    for (int j = 0; j < list.size(); j++) {
                        AmountViewBean.AmountViewRP item = list.get(j);
                        sheet1.addCell(new Label(0, j + 1, !TextUtils.isEmpty(getFormatTime(Long.parseLong(item.getCreate_time()))) ? getFormatTime(Long.parseLong(list.get(j).getCreate_time())) : "", contentFormat));
                        sheet1.addCell(new Label(1, j + 1, !TextUtils.isEmpty(item.getOrder_code()) ? list.get(j).getOrder_code() : "", contentFormat));
                        sheet1.addCell(new Label(2, j + 1, !TextUtils.isEmpty(item.getBuss_type()) ? ShenUtils.getBussName(list.get(j).getBuss_type()) : "", contentFormat));
                        String fuhao = "1471".equals(item.getBuss_type()) || "1472".equals(item.getBuss_type()) ? "-" : "";
                        sheet1.addCell(new Label(3, j + 1, !TextUtils.isEmpty(item.getOrder_money()) ? fuhao + item.getOrder_money() : "0", contentFormat));
                        sheet1.addCell(new Label(4, j + 1, !TextUtils.isEmpty(item.getBill_money()) ? fuhao + item.getBill_money() : "", contentFormat));
                        sheet1.addCell(new Label(5, j + 1, !TextUtils.isEmpty(item.getCust_name()) ? item.getCust_name() : "", contentFormat));
                        sheet1.addCell(new Label(6, j + 1, !TextUtils.isEmpty(item.getSalesman()) ? item.getSalesman() : "", contentFormat));
                        sheet1.addCell(new Label(7, j + 1, !TextUtils.isEmpty(item.getFirst_order_money()) ? item.getFirst_order_money() : "", contentFormat));
                        sheet1.addCell(new Label(8, j + 1, !TextUtils.isEmpty(item.getReg_money()) ? item.getReg_money() : "", contentFormat));
                        sheet1.addCell(new Label(9, j + 1, !TextUtils.isEmpty(item.getRegard_money()) ? item.getRegard_money() : "", contentFormat));
                        sheet1.addCell(new Label(10, j + 1, !TextUtils.isEmpty(item.getDiff_money()) ? item.getDiff_money() : "", contentFormat));
                        sheet1.addCell(new Label(11, j + 1, !TextUtils.isEmpty(item.getDelivery_money()) ? item.getDelivery_money() : "", contentFormat));
                        sheet1.setRowView(j, 350);
                    }
                }


                // Nothing reaches the file until write(); close() in the finally block then
                // finishes the workbook.
                writeWorkbook.write();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The writable workbook is closed before the input stream of the file it was
                // copied from.
                if (writeWorkbook != null) {
                    writeWorkbook.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (is != null) {
                    is.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    //初始化单元格格式并创建Excel文件
    public static void initExcel(String filePath, String fileName) {
        // The formats are rebuilt on every call, so each export uses new format objects.
        initFormat();
        WritableWorkbook workbook = null;
        try {
            File file = new File(filePath);
            // createNewFile only makes an empty file; createWorkbook below writes the real
            // workbook over it either way.
            if (!file.exists()) {
                file.createNewFile();
            }
            workbook = Workbook.createWorkbook(file);//创建一个工作簿，也可以理解为excel文件本身
            // An empty workbook is written and closed here so writeDataToExcel can read it back
            // from the same path.
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (workbook != null) {
                    workbook.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the three static cell formats: total and title cells are bold Arial 10, data cells are
     * regular Arial 10, and all three are centred with thin black borders. A WriteException is
     * printed, leaving the formats after the failing call unset.
     */
    private static void initFormat() {
        try {
            WritableFont fontCompanyName = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            fileNameFormat = new WritableCellFormat(fontCompanyName);
            fileNameFormat.setAlignment(Alignment.CENTRE);
            fileNameFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
            // fileNameFormat.setFontStyle(FontStyles.NORMAL): jxl has no such member; the font gives the weight

            WritableFont fontSettings = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            titleFormat = new WritableCellFormat(fontSettings);
            titleFormat.setAlignment(Alignment.CENTRE);
            titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
            // titleFormat.setFontStyle(FontStyles.BOLD): jxl has no such member; the font gives the weight

            WritableFont contentFontForm = new WritableFont(WritableFont.ARIAL, 10);
            contentFormat = new WritableCellFormat(contentFontForm);
            contentFormat.setAlignment(Alignment.CENTRE);
            contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
        } catch (
                WriteException e) {
            e.printStackTrace();
        }
    }


}
