/*
 * Builds the profile-screen binding and keeps its three included layouts in step with it. A static
 * include table states which parent index hosts each include and which array index receives its
 * binding. VIEW_ID_MAP places the views found by id. mapBindings uses both tables to fill a
 * 19-slot array, which the private constructor casts field by field. Invalidation, pending checks,
 * lifecycle owner and execution are each forwarded to the nested bindings, and changes they report
 * through onFieldChange set bits in this binding's dirtyFlags.
 */
package com.fenrivel.novel.feature.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ebooks.reader.mytopia.mine.R;

public class FragmentProfileContentBindingImpl extends FragmentProfileContentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    // 19 is the array length. Indices 0 to 2 are the tagged containers, 3 to 5 the included
    // bindings, and 6 to 18 the thirteen id-mapped views.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // The view at index 0 hosts an include of layout_float_title whose binding goes to index 5.
    // The next two calls likewise send the bottom no-content layout (inside index 1) to index 3
    // and the profile layout (inside index 2) to index 4.
    sIncludes.setIncludes(0, 
      new String[] {"layout_float_title"},
      new int[] {5},
      new int[] {R.layout.layout_float_title});
    sIncludes.setIncludes(1, 
      new String[] {"layout_profile_bottom_no_content"},
      new int[] {3},
      new int[] {R.layout.layout_profile_bottom_no_content});
    sIncludes.setIncludes(2, 
      new String[] {"layout_profile"},
      new int[] {4},
      new int[] {R.layout.layout_profile});
    // These views are found by id alone, with no expressions. Their indices start at 6, after the
    // last include slot at 5.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.coordinator, 6);
    VIEW_ID_MAP.put(R.id.top_bg, 7);
    VIEW_ID_MAP.put(R.id.sv_top_bg, 8);
    VIEW_ID_MAP.put(R.id.viewpager, 9);
    VIEW_ID_MAP.put(R.id.profile_bottom_loading, 10);
    VIEW_ID_MAP.put(R.id.appbar, 11);
    VIEW_ID_MAP.put(R.id.collapsing_toolbar_layout, 12);
    VIEW_ID_MAP.put(R.id.appbar_group, 13);
    VIEW_ID_MAP.put(R.id.profile_top_loading, 14);
    VIEW_ID_MAP.put(R.id.other_content_group, 15);
    VIEW_ID_MAP.put(R.id.work_group, 16);
    VIEW_ID_MAP.put(R.id.tab_layout_group, 17);
    VIEW_ID_MAP.put(R.id.tab_layout, 18);
  }

  // 0x1 profile, 0x2 profileBottomNoContent, 0x4 floatTitle changed; 0x8 full rebind
  public long dirtyFlags = -1L;
  public FragmentProfileContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Unlike the simpler screens, sIncludes is passed, so mapBindings also creates a binding for
      // each included layout and stores it at its assigned index.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, VIEW_ID_MAP));
  }
  private FragmentProfileContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the count of observed local fields, matching local ids 0 to 2 that onFieldChange
    // handles.
    super(bindingComponent, root, 3
        , (com.google.android.material.appbar.AppBarLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
        , (com.fenrivel.novel.feature.mine.databinding.LayoutFloatTitleBinding) bindings[5]
        , (com.fenrivel.novel.feature.mine.databinding.LayoutProfileBottomNoContentBinding) bindings[3]
        , (com.fenrivel.novel.feature.mine.databinding.LayoutProfileBinding) bindings[4]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.FrameLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[14]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
        , (com.google.android.material.tabs.TabLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.view.View) bindings[7]
        , (androidx.viewpager2.widget.ViewPager2) bindings[9]
        , (android.widget.FrameLayout) bindings[16]
        );
    this.appBarGroup.setTag(null);
    // Marks each nested binding as contained by this one; executeBindings then drives them through
    // executeBindingsOn.
    setContainedBinding(this.floatTitle);
    setContainedBinding(this.profileBottomNoContent);
    setContainedBinding(this.profile);
    // The containers at indices 1 and 2 get their lookup tags cleared like the group at index 0.
    this.topContentGroup.setTag(null);
    this.bottomContentGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the full-rebind bit 0x8 by assignment, so it replaces any single-include bits
        // rather than adding to them.
        dirtyFlags = 0x8L;
    }
    // Each nested binding is invalidated too, so a full rebind also refreshes every included
    // layout.
    profileBottomNoContent.invalidateAll();
    profile.invalidateAll();
    floatTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work anywhere counts. This binding checks its own flags first, then each nested
    // binding in turn, and returns true at the first one that has some.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (profileBottomNoContent.hasPendingBindings()) {
        return true;
    }
    if (profile.hasPendingBindings()) {
        return true;
    }
    if (floatTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the same owner to all three nested bindings, so they share this binding's lifecycle
    // owner.
    super.setLifecycleOwner(lifecycleOwner);
    profileBottomNoContent.setLifecycleOwner(lifecycleOwner);
    profile.setLifecycleOwner(lifecycleOwner);
    floatTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the profile header, 1 the bottom no-content layout and 2 the floating title.
    // Any other id is ignored and reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeProfile(fieldId);
        case 1 :
            return onChangeProfileBottomNoContent(fieldId);
        case 2 :
            return onChangeFloatTitle(fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks the binding dirty. For example, a call with fieldId 0 while the flags
   * hold 0x4 ORs in 0x1, giving 0x5, and returns true to signal a rebind is needed. Any other
   * fieldId returns false and leaves the flags as they are.
   */
  public final boolean onChangeProfile(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule as onChangeProfile, but it sets bit 0x2.
   */
  public final boolean onChangeProfileBottomNoContent(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule as onChangeProfile, but it sets bit 0x4.
   */
  public final boolean onChangeFloatTitle(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are cleared under the lock before the nested bindings run. A change reported while
    // they execute therefore sets a fresh bit instead of being wiped.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs each nested binding's pending work, in order: bottom no-content, profile header, then
    // floating title.
    executeBindingsOn(profileBottomNoContent);
    executeBindingsOn(profile);
    executeBindingsOn(floatTitle);
  }
}
