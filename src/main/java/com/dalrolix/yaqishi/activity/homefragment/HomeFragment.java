/*
 * Shows a home panel with the user's profile figures, a city label, an amount label and a
 * searchable list of CityDentalRP entries. The host activity pushes data in through
 * upCityDentalList, setCityName and upCanTixian, and reads taps back through onClick and the
 * adapter's item listener. Each list update, each edit of the search box and each IME search
 * action reruns getListByName, which rebuilds listDataSelect from listAll, and then the adapter
 * redraws. listDataSelect is the same list instance the adapter displays, so it is refilled in
 * place. Every push method touches views bound in setUpView and must run after it. Every click
 * handler casts requireActivity() to MapActivity_New.
 */
package com.dalrolix.yaqishi.activity.homefragment;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;

import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.activity.MapActivity_New;
import com.dalrolix.yaqishi.activity.YWYYjActivity;
import com.dalrolix.yaqishi.pojo.yqs_city_dest.CityDentalRP;
import com.dalrolix.yaqishi.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.dalrolix.yaqishi.adapter.DentalAdapter;

import com.bumptech.glide.Glide;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    public TextView hezuo;
    public TextView canTixian;
    /**
     * Set only by upCanTixian and passed on by the click_tixian tap, so it stays null until
     * upCanTixian has run at least once.
     */
    public String allMoney;
    public String cityName = "城市名";

    public ImageView home_select_city;
    public LinearLayout click_city;
    public TextView city_name;
    public ImageView info_user_icon;
    public TextView info_user_username;
    public TextView sy_khs_show;
    public RelativeLayout clickTixian;
    public RelativeLayout clickYWYyj;
    public EditText mDentalSearch;
    /**
     * Last search text, kept so that upCityDentalList can apply the same filter to freshly loaded
     * entries.
     */
    public String editString = "";
    //第一次搜索后显示的list
    public List<CityDentalRP> listDataSelect = new ArrayList<>();
    //下载的list
    public List<CityDentalRP> listAll = new ArrayList<>();
    //下面这两个rv是那个所见所得的rv
    public MyRecyclerView selectDentalRv;
    public DentalAdapter selectDentalAdapter;

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    /**
     * Rebuilds listDataSelect in place from listAll. An empty query copies every entry unfiltered,
     * including those the status check below would skip. A non-empty query keeps only entries
     * whose dental name contains the query as a literal, case-sensitive substring.
     */
    private void getListByName(String sss) {
        listDataSelect.clear();
        if (TextUtils.isEmpty(sss)) {
            listDataSelect.addAll(listAll);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(sss);
            for (CityDentalRP cd : listAll) {
                String ss = cd.getDental_name();
                // entries with busi_status 868677 are skipped
                if (!TextUtils.isEmpty(cd.getBusi_status())) {
                    if (cd.getBusi_status().equals("868677")) {
                        continue;
                    }
                }
                // Pattern.quote makes the query literal, so a query such as "a.b" matches only the
                // text "a.b", not "axb". The pattern is rebuilt for each entry.
                Pattern p = Pattern.compile(Pattern.quote(sss));
                Matcher m = p.matcher(ss);
                if (m.find()) {
                    listDataSelect.add(cd);
                }
            }
        }
    }


    @Override
    public int setLayoutResourceID() {
        return 2131427493;
    }

    @Override
    public void setUpView() {
        mDentalSearch = (EditText) getContentView().findViewById(R.id.id_home_map_search_edit);

        home_select_city = (ImageView) getContentView().findViewById(R.id.home_select_city);
        click_city = (LinearLayout) getContentView().findViewById(R.id.click_city);
        city_name = (TextView) getContentView().findViewById(R.id.city_name);

        info_user_icon = (ImageView) getContentView().findViewById(R.id.info_user_icon);
        info_user_username = (TextView) getContentView().findViewById(R.id.info_user_username);
        sy_khs_show = (TextView) getContentView().findViewById(R.id.sy_khs_show);

        canTixian = (TextView) getContentView().findViewById(R.id.click_need_do_now);
        hezuo = (TextView) getContentView().findViewById(R.id.hezuo_name);

        clickTixian = (RelativeLayout) getContentView().findViewById(R.id.click_tixian);
        clickYWYyj = (RelativeLayout) getContentView().findViewById(R.id.click_ywy_yj);

        //真正搜索结果的list
        listDataSelect = new ArrayList<>();
        selectDentalRv = (MyRecyclerView) getContentView().findViewById(R.id.id_rest_dental_select_rv);
        selectDentalAdapter = new DentalAdapter(2131427508, listDataSelect, getMContext());
        selectDentalRv.setLayoutManager(new LinearLayoutManager(getMContext()));
        selectDentalRv.setAdapter(selectDentalAdapter);
        // A press of the keyboard's search key refilters and returns true to consume the action.
        // Any other action returns false, leaving it to default handling.
        mDentalSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    editString = mDentalSearch.getText().toString();
                    if (TextUtils.isEmpty(editString)) {
                        editString = "";
                    }
                    getListByName(editString);

                    selectDentalAdapter.setKeyword(editString);
                    selectDentalAdapter.notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });
        // Filtering also runs after every edit, so the results follow typing without a key press.
        // The search-key path above repeats the same steps.
        mDentalSearch.addTextChangedListener(new TextWatcher() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Reads the text back from the field rather than from s, then refilters and hands the
            // same keyword to the adapter before redrawing.
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void afterTextChanged(Editable s) {
                editString = mDentalSearch.getText().toString();
                if (TextUtils.isEmpty(editString)) {
                    editString = "";
                }
                getListByName(editString);
                selectDentalAdapter.setKeyword(editString);
                selectDentalAdapter.notifyDataSetChanged();
            }
        });

        // Only onIClick acts, asking the host to show its selection UI. onAgain is left empty.
        home_select_city.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onIClick(View v) {
                ((MapActivity_New) requireActivity()).showSelect();
            }

            @Override
            public void onAgain(View v) {
            }
        });

        // These three views are routed to onClick below, which tells them apart by view id.
        clickTixian.setOnClickListener(this);
        clickYWYyj.setOnClickListener(this);
        click_city.setOnClickListener(this);
        // A tap on a result passes that CityDentalRP to the host's popShow. The other two
        // callbacks do nothing.
        selectDentalAdapter.setItemListener(new DentalAdapter.DentalItemListener() {
            @Override
            public void noChangeClick(int position, View view, CityDentalRP cityDenatlData) {

            }

            @Override
            public void onClickItem(int position, View view, CityDentalRP cityDenatlData) {
                ((MapActivity_New) requireActivity()).popShow(cityDenatlData);
            }

            @Override
            public void select(int position, int textview_dental_info_pcd, View view, CityDentalRP data) {
            }
        });
    }

    @Override
    public void setUpData() {
        // Fills the profile views from MyApp.userInfo. An empty customer count shows "0" instead
        // of a blank.
        info_user_username.setText(MyApp.userInfo.getShow_name());
        hezuo.setText("合作方名称：" + MyApp.userInfo.getCust_company_name());

        if (!TextUtils.isEmpty(MyApp.userInfo.getCust_num())) {
            sy_khs_show.setText(MyApp.userInfo.getCust_num());
        } else {
            sy_khs_show.setText("0");
        }
        // The icon is requested only for a non-empty URL. Otherwise the view keeps whatever image
        // the layout gives it.
        if (!TextUtils.isEmpty(MyApp.userInfo.getIcon_url())) {
            Glide.with(getMContext())
                    .load(MyApp.userInfo.getIcon_url())
                    .placeholder(2131167070)
                    .thumbnail(0.5f)
                    .into(info_user_icon);
        }
    }


    /**
     * Stores the name and shows it at once. cityName is not read anywhere else in this class.
     */
    public void setCityName(String city) {
        this.cityName = city;
        city_name.setText(city);
    }

    /**
     * Copies the given entries into listAll, so later changes to the caller's list do not change
     * listAll. It then reapplies the current search text, so with "口腔" already typed, the new data
     * arrives pre-filtered.
     */
    public void upCityDentalList(List<CityDentalRP> list) {
        listAll.clear();
        listAll.addAll(list);
        getListByName(editString);
        selectDentalAdapter.setKeyword(editString);
        selectDentalAdapter.notifyDataSetChanged();
    }

    /**
     * A null or empty amount falls back to "0.00". The value shown is also the one later sent with
     * the click_tixian tap.
     */
    public void upCanTixian(String name) {
        allMoney = "0.00";
        if (!TextUtils.isEmpty(name)) {
            allMoney = name;
        }
        canTixian.setText(allMoney);
    }

    @Override
    public void onClick(View v) {
        // Views whose id matches no case are ignored.
        switch (v.getId()) {
            case R.id.click_city:
                ((MapActivity_New) requireActivity()).showDra();
                break;
            case R.id.click_tixian:
                ((MapActivity_New) requireActivity()).jumtoTiXianActivity(allMoney);
                break;
            case R.id.click_ywy_yj:
                ((MapActivity_New) requireActivity()).JumpToActivityNoFinish(YWYYjActivity.class);
                break;
        }
    }

    /**
     * Repeats setUpData's profile refresh so the host can call it after MyApp.userInfo changes.
     */
    public void updateInfo() {
        info_user_username.setText(MyApp.userInfo.getShow_name());
        hezuo.setText("合作方名称：" + MyApp.userInfo.getCust_company_name());
        if (!TextUtils.isEmpty(MyApp.userInfo.getCust_num())) {
            sy_khs_show.setText(MyApp.userInfo.getCust_num());
        } else {
            sy_khs_show.setText("0");
        }
        if (!TextUtils.isEmpty(MyApp.userInfo.getIcon_url())) {
            Glide.with(getMContext())
                    .load(MyApp.userInfo.getIcon_url())
                    .placeholder(2131167070)
                    .thumbnail(0.5f)
                    .into(info_user_icon);
        }
    }
}
