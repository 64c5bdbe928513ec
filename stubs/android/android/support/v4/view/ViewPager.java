// Stand-in for the support library's android.support.v4.view.ViewPager (support-v4 is served only
// as AARs the pom does not take): the served BGABanner 2.1.7 is built on it, and javac needs it to
// read BGABanner (SplActivity). Only the types BGABanner's API names are here; its pages do not
// run on it.
package android.support.v4.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
