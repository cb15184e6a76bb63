/*
 * Implements NsAaaexampleApi by forwarding each feature to its brickservice IMPL. Each IMPL is
 * resolved when its interface is initialized. A null IMPL is treated as an absent feature: the
 * call does nothing, and isXXX answers false. Only commonFeatureX does its own work, starting an
 * Activity directly.
 */
package com.fenrivel.novel.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenrivel.novel.component.aaaexample.NsAaaexampleApi;
import com.fenrivel.novel.component.impl.brickservice.BsConfigService;
import com.fenrivel.novel.component.impl.brickservice.BsFeatureAService;
import com.fenrivel.novel.component.impl.brickservice.BsFeatureBService;
import com.fenrivel.novel.component.impl.brickservice.BsFeatureCService;
import com.fenrivel.novel.component.impl.brickservice.BsFeatureNeedMergeManifestService;

import kotlin.jvm.internal.Intrinsics;

public final class NsAaaexampleImpl implements NsAaaexampleApi {


  @Override
  public void featureA() {
    BsFeatureAService impl = BsFeatureAService.IMPL;
    if (impl != null) {
      impl.showToast();
    }
  }

  @Override
  public void featureB() {
    BsFeatureBService impl = BsFeatureBService.IMPL;
    if (impl != null) {
      impl.showToast();
    }
  }

  @Override
  public void featureC() {
    BsFeatureCService impl = BsFeatureCService.IMPL;
    if (impl != null) {
      impl.request();
    }
  }

  @Override
  public void featureNeedMergeManifest(Context context) {
    // Runs before the lookup, so a null context throws even when no implementation is registered.
    Intrinsics.checkNotNullParameter(context, "context");
    BsFeatureNeedMergeManifestService impl = BsFeatureNeedMergeManifestService.IMPL;
    if (impl != null) {
      impl.openActivity(context);
    }

  }

  @Override
  public void commonFeatureX(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Explicit intent to CommonFeatureXActivity. Starting it from an Activity context means no
    // new-task flag is needed.
    Intent intent=new Intent(activity, CommonFeatureXActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public boolean isXXX() {
    BsConfigService impl = BsConfigService.IMPL;
    // If MytopiaConfig is the registered BsConfigService, this returns true; with no
    // implementation it returns false.
    return impl == null ? false : impl.isXXX();
  }
}
