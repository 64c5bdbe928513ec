/*
 * Shows a searchable list of salespeople fetched from the server and returns the chosen one to the
 * caller as an activity result. The full server list is kept in listDataSelectAll. The adapter is
 * bound to listDataSelect, which each fetch or filter refills in place before calling
 * notifyDataSetChanged. The adapter's listener records the selected row in selectDate, and the
 * confirm button hands that bean back with RESULT_OK.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.dalrolix.yaqishi.adapter.YwySelectAdapter;

import com.dalrolix.yaqishi.httpapi.ApiClient;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

public class YWYSelectList extends BaseActivity implements View.OnClickListener {

    public String ywyId;
    /**
     * Complete list from the last successful fetch; only filtering reads it, so searching never
     * needs another request.
     */
    public List<KHlistBean> listDataSelectAll=new ArrayList<>();
    /**
     * The adapter holds this exact list object, so it must be cleared and refilled rather than
     * reassigned, or the view would keep showing the old list.
     */
    public List<KHlistBean> listDataSelect=new ArrayList<>();
    public YwySelectAdapter ywyListAdapter;
    public RecyclerView recyclerView;
    public EditText editTextSelectSp;
    public String editString="";
    public KHlistBean selectDate;

    /**
     * Rebuilds the shown list from the full list. An empty query shows everyone; otherwise a bean
     * is kept when its name or mobile contains the query anywhere, e.g. the query 138 keeps a bean
     * whose mobile is 13812345678.
     */
    private void getListByName(String s) {
        listDataSelect.clear();
        if (TextUtils.isEmpty(s)) {
            listDataSelect.addAll(listDataSelectAll);
        } else {
            for (KHlistBean bean : listDataSelectAll) {
                String real_name = bean.getReal_name();
                String mobile = bean.getMobile();
                // search text is matched literally, not as a regular expression
                Pattern pattern = Pattern.compile(Pattern.quote(s));
                Matcher ma = pattern.matcher(real_name);
                Matcher mb = pattern.matcher(mobile);
                if (ma.find() || mb.find()) {
                    listDataSelect.add(bean);
                }
            }
        }
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public void initDate() {

    }

    @Override
    public void initEvent() {
        editTextSelectSp.addTextChangedListener(new TextWatcher() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that whitespace-only input counts as empty and restores the whole
                // list.
                editString = editTextSelectSp.getText().toString().trim();
                ywyId="";
                getListByName(editString);
                ywyListAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        ywyListAdapter.setOnSelectListener(new YwySelectAdapter.OnSelectListener() {
            @Override
            public void noChangeClick(int subPosition, View view, KHlistBean earnContentBean) {
                // This callback clears the recorded choice, so confirming afterwards shows the
                // prompt instead of returning a bean.
                selectDate=null;
            }

            @Override
            public void select(int subPosition, int position, View view,KHlistBean earnContentBean) {
                selectDate=earnContentBean;
            }
        });
    }

    @Override
    public void initView() {
        findViewById(R.id.m_id_tv_queding).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        editTextSelectSp = (EditText) findViewById(R.id.edit_text_select_sp);
        Drawable drawable = getResources().getDrawable(R.drawable.fengtuan);
        // setCompoundDrawables draws with the drawable's own bounds, so they are first set to a
        // 20dp square.
        drawable.setBounds(0, 0, dp2px(this, 20), dp2px(this, 20));
        editTextSelectSp.setCompoundDrawables(drawable, null, null, null);
        recyclerView = (RecyclerView) findViewById(R.id.rv_select);
        ywyListAdapter = new YwySelectAdapter(R.layout.item_data_list, listDataSelect, YWYSelectList.this);
        int testRv = dp2px(this, 10);
        recyclerView.addItemDecoration(new SpacesItemDecoration(testRv));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(ywyListAdapter);
        // The fetch starts only after the adapter exists, because the success callback writes into
        // listDataSelect and notifies ywyListAdapter.
        ApiClient.getSalesmanList(observableCom);
    }

    @Override
    public int layout() {
        return R.layout.activity_ywyselect_list;
    }

    public ObservableCom<List<KHlistBean>, Objects> observableCom = new ObservableCom<>(new ObservableCallback<List<KHlistBean>, Objects>() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP<List<KHlistBean>, Objects> obj) {
            dismissLoading();
            // On success the shown list is reset to the full list, so search text still in the box
            // is not applied to the new data.
            listDataSelect.clear();
            // A null response or null content keeps the previous full list instead of wiping it.
            if (obj!=null&&obj.getContent()!=null){
                listDataSelectAll.clear();
                listDataSelectAll.addAll(obj.getContent());
            }

            listDataSelect.addAll(listDataSelectAll);
            ywyListAdapter.notifyDataSetChanged();
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            // Opens login while leaving this screen on the back stack.
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {

        }
    }, this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_id_tv_queding:
                // Without a recorded choice the screen stays open and prompts instead of returning
                // an empty result.
                if (selectDate!=null){
                    Intent intent = new Intent();
                    // The returned bean is the one recorded when the row was selected.
                    intent.putExtra("RESULT", selectDate);//返回请求的结果
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else {
                    showToast("请先选择业务员");
                }
                break;
            case R.id.btn_back:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;

        }
    }
}
