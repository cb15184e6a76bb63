/*
 * Shows a bottom sheet with a wheel that lists every region returned by RegionRepository as "name
 * (+code)", with a region preselected from a cached country code. onCreate builds the labels,
 * picks the start index and writes that region to selectedArea and
 * LoginStateHolder.selectedRegion. It then hands wheel changes and the close and confirm buttons
 * to listener objects that receive this dialog. show and dismiss add a 200 ms slide-and-fade of
 * the content container, and dismiss waits until that animation ends before it really closes. A
 * bottom sheet callback dims the window background in step with how far the sheet has slid.
 */
package com.fenrivel.novel.pages.mine.phone.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.login.phone.account.LoginStateHolder;
import app.login.phone.account.RegionRepository;
import app.login.phone.region.RegionInfo;
import app.login.region.ConfirmRegionClickListener;
import app.login.region.DismissClickListener;
import app.login.region.RegionPickListener;
import app.util2.AppUtils;
import app.widget.wheel.WheelItemAdapter;

import com.bytedance.common.utility.Logger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenrivel.novel.pages.mine.phone.widget.pickerview.AreaCodePickerView;
import com.fenrivel.novel.widget.timepicker.WheelView;

import e.books.reading.apps.databinding.LayoutAreaCodePickerDialogBinding;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 区号选择底部弹窗，选择国家/地区及其区号。
 */
public final class AreaCodePickerDialog extends BottomSheetDialog {
    public static final int DEFAULT_INDEX = 0;

    public OnAreaCodeSelectListener selectListener;
    /**
     * Read only in onCreate, so it must be set before the dialog is first created to affect
     * outside-touch cancelling.
     */
    public boolean cancelOnTouchOutside = true;
    /**
     * Null until onCreate stores the preselected region here.
     */
    public RegionInfo selectedArea;
    /**
     * Inflated in the constructor, so the container already exists before onCreate attaches it and
     * before show or dismiss animate it.
     */
    public LayoutAreaCodePickerDialogBinding binding;

    /**
     * Only onSlide does anything; onCreate registers this callback on the sheet behavior.
     */
    public final BottomSheetBehavior.BottomSheetCallback sheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                }

                // The slide offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded),
                // and alpha is (1 + offset) * 0.4 * 255: offset 0 gives 102, offset 1 gives 204
                // and offset -1 gives 0.
                @Override
                public void onSlide(@NonNull View bottomSheet, float offset) {
                    Window window = getWindow();
                    if (window != null) {
                        // 随滑动距离调整背景遮罩的透明度
                        int alpha = (int) ((1 + offset) * 0.4F * 255);
                        // The clamps keep alpha within one byte, so the shift below only ever
                        // fills the alpha channel.
                        if (alpha > 255) {
                            alpha = 255;
                        }

                        if (alpha < 0) {
                            alpha = 0;
                        }

                        int color = 0;
                        // Zero RGB shifted with alpha into the top byte gives translucent black,
                        // e.g. alpha 102 gives 0x66000000.
                        color = alpha << 24 | color;
                        window.getDecorView().setBackgroundColor(color);
                    }
                }
            };

    /**
     * Uses the CommonBottomSheetStyle theme; the inflated content is attached only later, in
     * onCreate.
     */
    public AreaCodePickerDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomSheetStyle);
        this.binding = LayoutAreaCodePickerDialogBinding.inflate(LayoutInflater.from(context));
    }

    public final LinearLayout getDialogContainer() {
        return this.binding.dialogContainer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getDialogContainer());
        // Once attached, the container's parent is the sheet frame, which is made transparent so
        // only the container's own background shows.
        ViewParent containerParent = this.getDialogContainer().getParent();
        View parentView = containerParent instanceof View ? (View) containerParent : null;
        if (parentView != null) {
            parentView.setBackgroundColor(0);
        }

        this.setCanceledOnTouchOutside(this.cancelOnTouchOutside);
        List<RegionInfo> areaList = RegionRepository.INSTANCE.loadRegions();
        // Each label is the region's translation plus its dialing code, e.g. "France" and 33 give
        // "France (+33)"; labels keep areaList order, so a wheel position maps straight to an
        // areaList index.
        List<String> firstColumn = new ArrayList<>(areaList.size());
        for (RegionInfo region : areaList) {
            firstColumn.add(region.localeTranslation + " (+" + region.phoneAreaCode + ")");
        }

        // The picker's first wheel gets the labels; the adapter returns an empty string for any
        // position outside the list.
        WheelView hotCountryColumn = this.binding.dialogAreaCodePicker.getSelectItemViewList().get(0);
        hotCountryColumn.setAdapter(new ListWheelAdapter<>(firstColumn));

        // 优先使用缓存的地区，否则取列表中的第一个地区
        String regionCode = "US";
        // The cached code is used only when it exactly matches some region's locale country (a
        // case-sensitive contains). Otherwise the first region's country is used, and "US" remains
        // only when the list is empty.
        String cachedRegion = AppUtils.getPublicPrefs(this.getContext(), "sp_phone_login_cache_id").getString("phone_login_cached_region", "US");
        selectRegion:
        {
            if (cachedRegion != null) {
                List<String> countries = new ArrayList<>(areaList.size());
                for (RegionInfo region : areaList) {
                    countries.add(region.locale.getCountry());
                }

                if (countries.contains(cachedRegion)) {
                    regionCode = cachedRegion;
                    break selectRegion;
                }
            }

            List<String> countries = new ArrayList<>(areaList.size());
            for (RegionInfo region : areaList) {
                countries.add(region.locale.getCountry());
            }

            String firstCountry = countries.isEmpty() ? null : countries.get(0);
            if (firstCountry != null) {
                regionCode = firstCountry;
            }
        }

        // The match here ignores case. If several regions share a country the last one wins, and
        // with no match the index stays 0.
        int index = 0;
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).locale.getCountry().equalsIgnoreCase(regionCode)) {
                index = i;
            }
        }

        // The start region is stored both on the dialog and in the shared LoginStateHolder before
        // the user touches anything.
        this.selectedArea = areaList.get(index);
        LoginStateHolder.selectedRegion = areaList.get(index);
        AreaCodePickerView areaCodePicker = this.binding.dialogAreaCodePicker;
        // The first wheel is moved to the same index, so the visible row matches selectedArea.
        areaCodePicker.firstWheelView.setCurrentItem(index);
        this.binding.dialogAreaCodePicker.setOptionsSelectChangeListener(new RegionPickListener(this, areaList));
        this.binding.dialogAreaCodePicker.setScrollTogethers(true);
        this.binding.closeButton.setOnClickListener(new DismissClickListener(this));
        this.binding.confirmButton.setOnClickListener(new ConfirmRegionClickListener(this));

        BottomSheetBehavior<FrameLayout> behavior = this != null ? this.getBehavior() : null;
        if (behavior != null) {
            // The peek height equals the full screen height, so the sheet opens at its whole
            // content height instead of a partial peek.
            behavior.setPeekHeight(this.getContext().getResources().getDisplayMetrics().heightPixels * 1);
        }

        if (behavior != null) {
            behavior.addBottomSheetCallback(this.sheetCallback);
        }

        if (behavior != null) {
            // Not hideable, so dragging the sheet down cannot hide it.
            behavior.setHideable(false);
        }

    }

    @Override
    public void show() {
        // If the framework show throws, the exception is logged and swallowed, and the enter
        // animation below still starts.
        try {
            super.show();
        } catch (Exception e) {
            Logger.e("AreaCodePickerDialog", String.valueOf(e.getMessage()));
        }

        LinearLayout dialogContainer = this.getDialogContainer();
        // Type 1 is Animation.RELATIVE_TO_SELF: the container starts 20% of its own height lower
        // and slides up to its laid-out position while fading in over 200 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                1,
                0.0F,
                1,
                0.0F,
                1,
                0.2F,
                1,
                0.0F
        );
        translateAnimation.setDuration(200L);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(200L);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        dialogContainer.startAnimation(animationSet);
    }

    @Override
    public void dismiss() {
        LinearLayout dialogContainer = this.getDialogContainer();
        // Mirrors the enter animation: the container slides down by 20% of its height while fading
        // out.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                1,
                0.0F,
                1,
                0.0F,
                1,
                0.0F,
                1,
                0.2F
        );
        translateAnimation.setDuration(200L);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(200L);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        dialogContainer.startAnimation(animationSet);
        // 退出动画结束后再真正关闭弹窗
        this.getDialogContainer().postDelayed(() -> {
            finishDismiss();
        }, 200L);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted 50 ms later on the main looper rather than run straight away, so the padding is
        // cleared after the attach pass has finished.
        handler.postDelayed(() -> {
            clearSheetPadding(this);
        }, 50L);
    }

    /**
     * Calls the framework dismiss and logs and swallows any exception, the same way show does.
     */
    private void finishDismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            Logger.e("AreaCodePickerDialog", String.valueOf(e.getMessage()));
        }
    }

    private static void clearSheetPadding(AreaCodePickerDialog dialog) {
        // Walks from the container to the sheet frame, to the CoordinatorLayout, to the outer
        // FrameLayout, and zeroes only that outer frame's bottom padding while keeping its other
        // sides; if the hierarchy differs, nothing changes.
        ViewParent parent = dialog.getDialogContainer().getParent().getParent();
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
            if (coordinatorLayout.getParent() instanceof FrameLayout) {
                ViewParent sheetParent = coordinatorLayout.getParent();
                FrameLayout bottomSheetView = sheetParent instanceof FrameLayout ? (FrameLayout) sheetParent : null;
                if (bottomSheetView != null) {
                    bottomSheetView.setPadding(bottomSheetView.getPaddingLeft(), bottomSheetView.getPaddingTop(), bottomSheetView.getPaddingRight(), 0);
                }
            }
        }

    }

    /**
     * Wheel adapter over a fixed list; the unchecked cast is harmless here because the adapter
     * only reads items.
     */
    public static final class ListWheelAdapter<T> implements WheelItemAdapter<Object> {
        public final List<T> items;

        @SuppressWarnings("unchecked")
        public ListWheelAdapter(@NonNull List<? extends T> items) {
            this.items = (List<T>) items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @NonNull
        @Override
        public Object getItem(int index) {
            // An out-of-range index or a null entry returns an empty string, so the wheel never
            // receives null; e.g. index -1 or index size gives "".
            T item = index >= 0 && index < this.items.size() ? this.items.get(index) : null;
            return item != null ? item : "";
        }
    }

    /**
     * Callback that receives the chosen region; selectListener holds an instance of it.
     */
    public interface OnAreaCodeSelectListener {
        void onAreaCodeSelected(@NonNull RegionInfo regionInfo);
    }
}
