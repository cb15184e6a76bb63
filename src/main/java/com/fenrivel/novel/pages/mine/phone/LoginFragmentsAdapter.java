/*
 * Pager adapter that builds one login page for each entry in loginViewTypes: code 1005 gives a
 * captcha page, while 1003 and any other code give a phone number page. getItem records each page
 * it creates in fragments under its position and stores that position on the fragment. When the
 * type list changes, getItemPosition uses the stored position to keep a page whose class still
 * fits its type and to have the pager rebuild any other.
 */
package com.fenrivel.novel.pages.mine.phone;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentsAdapter extends FragmentStatePagerAdapter {
  /**
   * Maps each position to the last fragment getItem created there; rebuilding a position
   * overwrites its entry, and entries are never removed here.
   */
  public final SparseArray<LoginCommonFragment> fragments = new SparseArray<>();
  public final ArrayList<Integer> loginViewTypes = new ArrayList<>();

  /**
   * The page type codes, one per page; the activity names them viewTypes.
   */
  public final ArrayList<Integer> getViewTypes() {
    return this.loginViewTypes;
  }

  public LoginFragmentsAdapter(FragmentManager fragmentActivity) {
    super(fragmentActivity);
    Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
  }

  /**
   * Returns null for a negative position or for a position no fragment has been created for yet.
   */
  public final LoginCommonFragment getFragmentAt(int position) {
    SparseArray<LoginCommonFragment> sparseArray = this.fragments;
    if (position < 0) return null;
    int newIndexOfValue = this.fragments.indexOfKey(position);
    return newIndexOfValue < 0 ? null : sparseArray.get(position);
  }

  /**
   * Every recorded fragment is asked to hide its header texts, and each one hides only what its
   * shouldHide flags allow.
   */
  public final void refreshHeaders(boolean animated) {
    int size = this.fragments.size();
    for (int i = 0; i < size; i++) {
      this.fragments.valueAt(i).hideHeaderTexts();
    }
  }

  @Override
  public int getCount() {
    return this.loginViewTypes.size();
  }

  @Override
  public Fragment getItem(int position) {
    // Throws IndexOutOfBoundsException when position is outside the type list.
    Object valueOf = this.loginViewTypes.get(position);
    Intrinsics.checkNotNullExpressionValue(valueOf, "loginViewsTypes[position]");
    LoginCommonFragment fragment;

    switch (((Number) valueOf).intValue()) {
      case 1003:
        fragment = new LoginPhoneNumFragment();
        break;
      case 1005:
        fragment = new LoginCaptchaFragment();
        break;
      default:
        fragment = new LoginPhoneNumFragment();
        break;
    }
    // The position is kept on the fragment so getItemPosition can later compare it with the type
    // list.
    fragment.pagerPosition = position;
    this.fragments.put(position, fragment);
    return fragment;
  }

  // -1 keeps the page while its fragment still fits the type at its position, -2 makes the pager recreate it.
  @Override
  public int getItemPosition(Object item) {
    LoginCommonFragment fragment;
    Intrinsics.checkNotNullParameter(item, "item");
    if (item instanceof LoginCommonFragment) {
      fragment = (LoginCommonFragment) item;
    } else {
      fragment = null;
    }
    // Items that are not login pages get -1 here and end up returning -2. For example, when the
    // types change from [1003, 1005] to [1003, 1003], the captcha page at position 1 no longer
    // matches and is rebuilt.
    int position = (fragment != null) ? fragment.pagerPosition : -1;
    if (0 <= position && position < this.loginViewTypes.size()) {
      Object valueOf = this.loginViewTypes.get(position);
      Intrinsics.checkNotNullExpressionValue(valueOf, "loginViewsTypes[position]");
      Intrinsics.checkNotNullParameter(item, "fragment");
      boolean matches;
      switch (((Number) valueOf).intValue()) {
        case 1003:
          matches = item instanceof LoginPhoneNumFragment;
          break;
        case 1005:
          matches = item instanceof LoginCaptchaFragment;
          break;
        default:
          matches = item instanceof LoginPhoneNumFragment;
      }
      if (matches) {
        return -1;
      }
    }
    return -2;
  }
}
