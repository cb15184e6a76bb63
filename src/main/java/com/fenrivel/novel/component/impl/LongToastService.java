/*
 * Implements BsToastService by showing a fixed long toast text through ToastUtils.
 */
package com.fenrivel.novel.component.impl;

import app.image.ToastUtils;

import com.fenrivel.novel.component.impl.brickservice.BsToastService;

public final class LongToastService implements BsToastService {

  @Override
  public void showToast() {
    ToastUtils.showLongToast("Long:This is Feature CCC!", 1, null);
  }
}
