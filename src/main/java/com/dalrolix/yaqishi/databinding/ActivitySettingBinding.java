/*
 * Inflates the activity_setting layout and binds thirteen of its views, seven
 * ShapeConstraintLayout rows, a TitleBar and five TextViews, to public final fields. Control flows
 * from either inflate overload into bind, which alone calls the private constructor, so each
 * instance is built only after all thirteen lookups succeed. The lookups run in the order the
 * fields are declared, and that order decides which id is reported when several views are absent.
 * The root passed to bind must be a ConstraintLayout; getRoot returns it unchanged.
 */
package com.dalrolix.yaqishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.dalrolix.yaqishi.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Holds the layout root; it is never reassigned and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clCheckVersion;

  @NonNull
  public final ShapeConstraintLayout clClearCache;

  @NonNull
  public final ShapeConstraintLayout clDestroyAccount;

  @NonNull
  public final ShapeConstraintLayout clGreetingLanguage;

  @NonNull
  public final ShapeConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ShapeConstraintLayout clProductSubscribe;

  @NonNull
  public final ShapeConstraintLayout clUserInfo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvGreetingLanguage;

  @NonNull
  public final TextView tvIcpCode;

  @NonNull
  public final TextView tvIcpQueryUrl;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clCheckVersion, @NonNull ShapeConstraintLayout clClearCache,
      @NonNull ShapeConstraintLayout clDestroyAccount,
      @NonNull ShapeConstraintLayout clGreetingLanguage,
      @NonNull ShapeConstraintLayout clPrivacyPolicy,
      @NonNull ShapeConstraintLayout clProductSubscribe,
      @NonNull ShapeConstraintLayout clUserInfo, @NonNull TitleBar titleBar,
      @NonNull TextView tvCacheSize, @NonNull TextView tvGreetingLanguage,
      @NonNull TextView tvIcpCode, @NonNull TextView tvIcpQueryUrl, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clCheckVersion = clCheckVersion;
    this.clClearCache = clClearCache;
    this.clDestroyAccount = clDestroyAccount;
    this.clGreetingLanguage = clGreetingLanguage;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clProductSubscribe = clProductSubscribe;
    this.clUserInfo = clUserInfo;
    this.titleBar = titleBar;
    this.tvCacheSize = tvCacheSize;
    this.tvGreetingLanguage = tvGreetingLanguage;
    this.tvIcpCode = tvIcpCode;
    this.tvIcpQueryUrl = tvIcpQueryUrl;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when asked, because inflating with true returns the parent
    // instead of the new root, which bind needs.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When the flag is true the parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in the order listed below, and each one writes id first; if both cl_user_info
    // and tv_version are absent, the break happens at cl_user_info and only that name reaches the
    // message.
    missingId: {
      // A missing first row stops the search at once; none of the later twelve ids are checked.
      id = R.id.cl_check_version;
      ShapeConstraintLayout clCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (clCheckVersion == null) {
        break missingId;
      }

      id = R.id.cl_clear_cache;
      ShapeConstraintLayout clClearCache = ViewBindings.findChildViewById(rootView, id);
      if (clClearCache == null) {
        break missingId;
      }

      id = R.id.cl_destroy_account;
      ShapeConstraintLayout clDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDestroyAccount == null) {
        break missingId;
      }

      id = R.id.cl_greeting_language;
      ShapeConstraintLayout clGreetingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clGreetingLanguage == null) {
        break missingId;
      }

      id = R.id.cl_privacy_policy;
      ShapeConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cl_product_subscribe;
      ShapeConstraintLayout clProductSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (clProductSubscribe == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ShapeConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_greeting_language;
      TextView tvGreetingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingLanguage == null) {
        break missingId;
      }

      id = R.id.tv_icp_code;
      TextView tvIcpCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIcpCode == null) {
        break missingId;
      }

      id = R.id.tv_icp_query_url;
      TextView tvIcpQueryUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvIcpQueryUrl == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, clCheckVersion, clClearCache,
          clDestroyAccount, clGreetingLanguage, clPrivacyPolicy, clProductSubscribe, clUserInfo,
          titleBar, tvCacheSize, tvGreetingLanguage, tvIcpCode, tvIcpQueryUrl, tvVersion);
    }
    // id still holds the value written just before the failed lookup; getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so bind never returns null, matching its @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
