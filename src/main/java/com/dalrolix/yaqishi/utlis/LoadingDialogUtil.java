/*
 * Shows and hides a single blocking loading dialog through one shared singleton. The dialog, its
 * image view and the isLoading flag are static. showLoadingDialog builds a fresh dialog, starts
 * the frame animation taken from the image background and sets isLoading; dismissLoadingDialog
 * stops that animation, dismisses the dialog and clears the flag. While isLoading is true, every
 * later show call returns at once, so at most one dialog is tracked in dlg at a time.
 */
package com.dalrolix.yaqishi.utlis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrolix.yaqishi.R;

public class LoadingDialogUtil{
	private static AlertDialog dlg;
	public static final int BUTTON_CANCEL = 1;//取消按钮
	public static final int BUTTON_OK = 0;//确定按钮

	private static AlertDialog loginDlg;

	private AnimationDrawable animationDrawable;

	private static ImageView imageView;

	private static boolean isLoading;

	public static LoadingDialogUtil mInstance;

	public static LoadingDialogUtil getInstance() {
		if (mInstance == null) {
			synchronized (LoadingDialogUtil.class) {
				if (mInstance == null)
					mInstance = new LoadingDialogUtil();
			}
		}
		return mInstance;
	}
	public void closeAnim() {
		if (animationDrawable != null) {
			animationDrawable.stop();
		}
	}

	/**
	 * Dismisses the dialog without stopping the animation or clearing isLoading, so later show
	 * calls still return early until dismissLoadingDialog runs.
	 */
	public void closeCallMsgDialog() {
		if (dlg != null) {
			dlg.dismiss();
		}
	}

	public void dismissLoadingDialog() {
		if (dlg != null) {
			closeAnim();
			// Any error thrown by dismiss is swallowed, so isLoading is still cleared below and
			// later show calls are not blocked.
			try {
				dlg.dismiss();
			} catch (Throwable e) {
			}
		}
		isLoading = false;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void openAnim() {
		if (animationDrawable != null) {
			animationDrawable.start();
		}
	}
	/**
	 * 显示加载中等待的对话框
	 *
	 * @param msg 要显示的内容信息（例如：正在加载中）
	 */
	public void showLoadingDialog(Context context, String msg) {
		// activity正在finishing，则return
		if (context == null || ((Activity) context).isFinishing()) {
			// The context must be an Activity, because it is cast to one here before isFinishing
			// is checked.
			return;
		}
		// A second call while the dialog is showing returns here, so dlg is not overwritten and
		// the first dialog can still be dismissed.
		if (isLoading()) {
			return;
		}
		dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
		TextView title = view.findViewById(R.id.msg);
		imageView = (ImageView) view.findViewById(R.id.loadingDialog_image);
		animationDrawable = (AnimationDrawable) imageView.getBackground();
		title.setText(msg);
		Window window = dlg.getWindow();
		if (window != null) {
			// Colour 0 is fully transparent, so only the inflated layout is visible and not the
			// dialog's default frame.
			window.setBackgroundDrawable(new ColorDrawable(0));
			window.setWindowAnimations(R.style.dialogWindowAnim);
		}
		dlg.show();
		dlg.setCancelable(false);
		dlg.setCanceledOnTouchOutside(false);
		// The layout is set after show(), so it replaces the content the alert dialog installs
		// when it is shown.
		dlg.setContentView(view);
		openAnim();
		isLoading = true;
	}
	/**
	 * 显示加载中等待的对话框
	 */
	public void showLoadingDialog(Context context) {
		if (isLoading()) {
			return;
		}
		if (context == null) {
			return;
		}
		dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_loading, null);
		TextView title = view.findViewById(R.id.msg);
		imageView = (ImageView) view.findViewById(R.id.loadingDialog_image);
		animationDrawable = (AnimationDrawable) imageView.getBackground();
		// This overload has no message, so the text view is removed from the layout instead of
		// being left empty.
		title.setVisibility(View.GONE);
		Window window = dlg.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(0));
			window.setWindowAnimations(R.style.dialogWindowAnim);
		}
		dlg.show();
		dlg.setCancelable(false);
		dlg.setCanceledOnTouchOutside(false);
		dlg.setContentView(view);
		openAnim();
		isLoading = true;
	}
	/**
	 * 回调,在有两个按钮的时候返回点击的是哪个按钮
	 */
	public interface PressCallBack {//自定义回调方法
		void onPressButton(int whichBtn);//告诉调用者点击的是哪个按钮
	}

	private LoadingDialogUtil() {}
}
