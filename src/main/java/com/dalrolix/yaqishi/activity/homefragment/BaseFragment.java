package com.dalrolix.yaqishi.activity.homefragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The old home screen's page: inflates {@link #setLayoutResourceID()}, then runs
 * {@link #setUpView()} (find the views) and {@link #setUpData()} (fill them). A host activity that
 * implements {@link FragmentListener} gets the page's clicks through {@link #mListener}.
 */
public abstract class BaseFragment extends Fragment {

    /** What a page asks its host activity to do. */
    public interface FragmentListener {
        /** A click on the view {@code id} of the page, with an optional payload. */
        void todoSomething(int id, Object o);

        /** Open the web page (H5) the page links to. */
        void toH5Page();
    }

    /** The host, when it implements FragmentListener (set on attach). */
    public FragmentListener mListener;

    /** True while the page is resumed (shown); the page drops replies that come while it isn't. */
    public boolean isShow;

    private View mContentView;
    private Context mContext;

    public abstract int setLayoutResourceID();

    public abstract void setUpView();

    public abstract void setUpData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof FragmentListener) {
            mListener = (FragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(setLayoutResourceID(), container, false);
        mContext = getContext();
        setUpView();
        setUpData();
        return mContentView;
    }

    /** The page's inflated layout (null before onCreateView). */
    public View getContentView() {
        return mContentView;
    }

    /** The context the page is attached to. */
    public Context getMContext() {
        return mContext;
    }

    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
