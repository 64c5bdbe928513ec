// Stand-in for BGABanner (cn.bingoogolapple:bga-banner), the members the old guide screen
// (activity/SplActivity) calls. The served 2.1.7 is built on the pre-AndroidX support ViewPager,
// which is not on the class path. Here the banner pages through the views it is given in an
// AndroidX ViewPager; the activity's enter view shows on the last page and the skip view on the
// others, and either ends the guide through the delegate.
package cn.bingoogolapple.bgabanner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {
    private final ViewPager pager;
    private final List<View> views = new ArrayList<>();
    private View enterView;
    private View skipView;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showEnterOrSkip();
            }
        });
    }

    /** The pages of the banner. */
    public void setData(List<View> data) {
        views.clear();
        views.addAll(data);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = views.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        showEnterOrSkip();
    }

    /** The activity's views [enterViewId] and [skipViewId] end the guide through [delegate]. */
    public void setEnterSkipViewIdAndDelegate(int enterViewId, int skipViewId, final GuideDelegate delegate) {
        Activity activity = (Activity) getContext();
        enterView = enterViewId == 0 ? null : activity.findViewById(enterViewId);
        skipView = skipViewId == 0 ? null : activity.findViewById(skipViewId);
        OnClickListener end = v -> delegate.onClickEnterOrSkip();
        if (enterView != null) enterView.setOnClickListener(end);
        if (skipView != null) skipView.setOnClickListener(end);
        showEnterOrSkip();
    }

    private void showEnterOrSkip() {
        boolean last = pager.getCurrentItem() >= views.size() - 1;
        if (enterView != null) enterView.setVisibility(last ? VISIBLE : GONE);
        if (skipView != null) skipView.setVisibility(last ? GONE : VISIBLE);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }
}
