/*
 * Centre popup that shows an image captcha and passes the typed code to a callback supplied by the
 * caller. onCreate binds the four views and passes the three clickable ones to c_2.c together with
 * this listener. onShow clicks captchaView itself, so the image is requested every time the popup
 * opens, and each later tap on the image requests it again. On confirm, the callback is read from
 * popupInfo.p and must be a VerifyCallback, or the cast fails.
 */
package com.dalrolix.yaqishi.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ca.h_2;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.shape.view.ShapeEditText;
import com.lxj.xpopup.core.CenterPopupView;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.R;

import y4.c_2;
import y4.n_2;
import y4.w_2;
import y4.z_2;

import z4.b_2;

public class ImageVerifyCodePopup extends  CenterPopupView implements View.OnClickListener{
    public ImageVerifyCodePopup(Context context) {
        super(context);
    }

    public ImageView closeView;
    public ImageView captchaView;
    public ShapeEditText codeInput;
    public TextView confirmView;

    @Override
    public void onCreate() {
        super.onCreate();
        closeView = findViewById(R.id.closeView);
        captchaView = findViewById(R.id.captchaView);
        codeInput = findViewById(R.id.codeInput);
        confirmView = findViewById(R.id.confirmView);

        c_2.c(new View[]{captchaView, confirmView, closeView}, this);
    }

    @Override
    public void onShow() {
        super.onShow();
        // 弹出时自动加载验证码图片
        if(captchaView != null) captchaView.performClick();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.closeView){
            dismiss();
        }else if(v.getId() == R.id.captchaView){
            // MyApp.token is read at click time, so each request carries the token that is current
            // at that moment.
            String url = "https://backend.example/service/api/common/verification?tokenId="+MyApp.token+"&rd="+z_2.a();
            b_2.v(captchaView).i(url).y0(captchaView);

        }else if(v.getId() == R.id.confirmView){
            String code = codeInput.getText().toString();
            n_2.c(v);
            // When w_2.b(code) returns true, the popup stays open and a toast says the code must
            // not be empty.
            if(!w_2.b(code)){
                VerifyCallback callback = (VerifyCallback) popupInfo.p;
                // The callback runs only after the dismiss finishes, so the caller gets the code
                // once the popup is gone.
                dismissWith(()-> notifyComplete(callback, code));
            }
            else ToastUtils.s("验证码不能为空");
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_verify_code_image;
    }

    public static abstract class VerifyCallback extends h_2 {
        public abstract void onComplete(String code);
    }

    public static void notifyComplete(VerifyCallback callback, String code){
        callback.onComplete(code);
    }
}
