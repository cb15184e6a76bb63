/*
 * Shows the feature-B toast, built from two string resources.
 */
package com.fenrivel.novel.component.impl;

import app.image.ToastUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.component.impl.aaaexample.R;
import com.fenrivel.novel.component.impl.brickservice.BsFeatureBService;

import kotlin.jvm.internal.Intrinsics;

public final class BsFeatureBServiceImpl implements BsFeatureBService {


  @Override
  public void showToast() {
    // Both strings are read through the application context, so no Activity is needed. The parts
    // are joined with no separator: prefix "B:" and body "hi" show as "B:hi".
    String prefix = BaseApplication.getContext().getString(R.string.toast_feature_b_prefix);
    Intrinsics.checkNotNullExpressionValue(prefix, "BaseApplication.getConte\u2026g.toast_feature_b_prefix)");
    String str = BaseApplication.getContext().getString(R.string.toast_feature_b);
    Intrinsics.checkNotNullExpressionValue(str, "BaseApplication.getConte\u2026R.string.toast_feature_b)");
    ToastUtils.showTextToast(prefix+str);
  }
}
