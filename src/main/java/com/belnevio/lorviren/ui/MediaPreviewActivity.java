/*
 * Shows a swipeable full-screen preview of media items handed over through a static list and lets
 * the user pick items. It reports the picks back to the launching screen as an activity result.
 * onCreate wires the views and loads the list and the starting index. It restores the selection
 * from the launch bundle or from saved state. onPageSelected keeps the index label and check state
 * in step with the pager, and updateSelectionView refreshes the thumbnail strip and the finish
 * button from the selection. The finish button packs the selection into the result through
 * setResultAndExit before finishing.
 */
package com.belnevio.lorviren.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util2.AppUtils;
import app.media.picker.MediaDefaults;
import app.media.picker.MediaSelection;
import app.media.picker.PermissionUtils;
import app.lorviren.image.ReflectionCache;
import app.media.viewer.ImageData;
import app.media.log.MediaLog;
import app.media.preview.PreviewMediaData;
import app.media.permission.MessageShower;
import app.media.preview2.CheckClickListener;
import app.media.preview2.ImageViewFactory;
import app.media.preview.listener.MediaItemSelectionListener;
import app.media.preview.listener.PreviewCallback;

import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.belnevio.lorviren.R;
import com.belnevio.lorviren.base.viewer.ImagePagerAdapter;
import com.belnevio.lorviren.base.viewer.PhotoViewPager;
import com.belnevio.lorviren.model.MediaItem;
import com.belnevio.lorviren.ui.list.MediaThumbAdapter;
import com.belnevio.lorviren.widget.CheckView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as its own listener for button clicks, pager page changes, thumbnail selection and preview
 * refresh. Every view field is bound in onCreate, so the other methods throw the
 * uninitialized-property exception if they run before onCreate.
 */
public final class MediaPreviewActivity extends AppCompatActivity implements
        View.OnClickListener, ViewPager.OnPageChangeListener, MediaItemSelectionListener, PreviewCallback {
    public ImagePagerAdapter pagerAdapter;
    public PhotoViewPager viewPager;
    public TextView indexText;
    public CheckView checkView;
    public View checkLayout;
    public MediaThumbAdapter thumbAdapter;
    /**
     * Horizontal strip of selected thumbnails; it is shown only while the selection is non-empty.
     */
    public RecyclerView rvSelection;
    /**
     * Index of the page the pager currently shows. It starts from the "current_image_index" extra
     * and is then updated by onPageSelected.
     */
    public int currentIndex;
    public int initialIndex;
    /**
     * Number of pages, taken once from mediaList in onCreate; it is the denominator of the index
     * label.
     */
    public int totalCount;
    public List<PreviewMediaData> mediaList;
    /**
     * Handoff slot for the list to preview; it must be filled before this activity starts.
     * onCreate takes the list and clears the slot.
     */
    public static List<PreviewMediaData> pendingMediaList;
    public TextView buttonFinish;
    public View buttonBack;
    public ConstraintLayout topToolbar;
    public ConstraintLayout bottomToolbar;
    /**
     * Flips on every onRefresh and starts false, so the first refresh hides the toolbars.
     */
    public boolean toolbarVisible;
    public View contentBg;
    public View contentLayout;
    /**
     * Holds the picked items; it is restored in onCreate and is the source of both the thumbnail
     * strip and the result.
     */
    public final MediaSelection selection = new MediaSelection();
    public boolean animateEnabled = true;
    /**
     * Keeps at most three page viewers keyed by page index; onBackPressed consults it for the
     * current page.
     */
    public final LruCache<Integer, ImageMediaViewer> viewerCache = new LruCache<>(3);

    /**
     * Static accessor for the content root; it throws the uninitialized-property exception when
     * called before onCreate has bound the view.
     */
    public static final View getContentLayout(MediaPreviewActivity p0) {
        View contentLayout = p0.contentLayout;
        if (contentLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentLayout");
            throw null;
        }
        return contentLayout;
    }

    /**
     * Returns true only when the given item equals the media of the page now on screen. It returns
     * false when that page is not a PreviewMediaData.
     */
    @Override
    public boolean canSelectItem(MediaItem media) {
        Intrinsics.checkNotNullParameter(media, "media");
        ImagePagerAdapter pagerAdapter = this.pagerAdapter;
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        ImageData currentData = pagerAdapter.getItem(this.currentIndex);
        if (currentData instanceof PreviewMediaData) {
            return Intrinsics.areEqual(media, ((PreviewMediaData) currentData).media);
        }
        return false;
    }

    public final void hideToolbar() {
        MediaLog.INSTANCE.logPreview("hideToolbar");
        View topToolbar = this.topToolbar;
        if (topToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topToolbar");
            throw null;
        }
        // translationYBy moves relative to the current offset, so each hide must be paired with
        // one show; otherwise the toolbars drift by a full height per extra call.
        topToolbar.animate().setInterpolator(new FastOutSlowInInterpolator()).translationYBy(-topToolbar.getMeasuredHeight()).start();
        ViewGroup bottomToolbar = this.bottomToolbar;
        if (bottomToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomToolbar");
            throw null;
        }
        // The bottom bar slides down by its own measured height while the top bar slides up,
        // moving both off screen.
        bottomToolbar.animate().setInterpolator(new FastOutSlowInInterpolator()).translationYBy(bottomToolbar.getMeasuredHeight()).start();
    }

    public final void showToolbar() {
        MediaLog.INSTANCE.logPreview("showToolbar");
        View topToolbar = this.topToolbar;
        if (topToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topToolbar");
            throw null;
        }
        // Reverses hideToolbar exactly by moving the same measured heights in the opposite
        // directions.
        topToolbar.animate().setInterpolator(new FastOutSlowInInterpolator()).translationYBy(topToolbar.getMeasuredHeight()).start();
        ViewGroup bottomToolbar = this.bottomToolbar;
        if (bottomToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomToolbar");
            throw null;
        }
        bottomToolbar.animate().translationYBy(-bottomToolbar.getMeasuredHeight()).setInterpolator(new FastOutSlowInInterpolator()).start();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the window transition when the preview closes.
        this.overridePendingTransition(0, 0);
    }

    /**
     * When a viewer for the current page is cached, back starts that viewer's dismiss drag and
     * crop-in animation instead of closing. Without a cached viewer the default back handling
     * runs.
     */
    @Override
    public void onBackPressed() {
        ImageMediaViewer viewer = this.viewerCache.get(this.currentIndex);
        if (viewer != null) {
            viewer.startDismissDrag();
            viewer.animateCropIn();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (v.getId() == R.id.button_back) {
            this.onBackPressed();
        } else if (v.getId() == R.id.button_finish) {
            // With an empty selection, finishing adds the page on screen, so the result holds at
            // least that item when the page is a PreviewMediaData.
            if (selection.size() == 0) {
                ImagePagerAdapter pagerAdapter = this.pagerAdapter;
                if (pagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
                ImageData currentData = pagerAdapter.getItem(currentIndex);
                if (currentData instanceof PreviewMediaData) {
                    MediaItem item = ((PreviewMediaData) currentData).media;
                    selection.addItem(item);
                }
            }
            // The result must be set before finish() so the caller receives it.
            setResultAndExit(true);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 26, a translucent or floating activity gets its fixed orientation cleared.
        if (this.getApplicationInfo() != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // The check runs only on Android 8.0 for apps targeting a newer level. Everything up
            // to super.onCreate must happen first, because the platform's orientation check runs
            // inside Activity.onCreate.
            if ((getApplicationInfo()).targetSdkVersion > Build.VERSION_CODES.O) {
                boolean isTranslucentOrFloating = false;
                try {
                    // The internal Window styleable array and the reflected method are cached in
                    // ReflectionCache, so each lookup happens once per process.
                    if (ReflectionCache.sizeArray == null) {
                        Field styleable = Class.forName("com.android.internal.R$styleable").getField("Window");
                        ReflectionCache.sizeArray = (int[]) styleable.get(null);
                    }
                    if (ReflectionCache.cachedMethod == null) {
                        Method isTranslucentOrFloatingMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                        isTranslucentOrFloatingMethod.setAccessible(true);
                        ReflectionCache.cachedMethod = isTranslucentOrFloatingMethod;
                    }
                    // The theme's window attributes are read and passed to the reflected check.
                    // The TypedArray is recycled in finally, even when the invoke throws.
                    TypedArray ta = this.obtainStyledAttributes(ReflectionCache.sizeArray);
                    try {
                        isTranslucentOrFloating = (boolean) ReflectionCache.cachedMethod.invoke(null, ta);
                    } finally {
                        ta.recycle();
                    }
                } catch (Exception e) {
                    // Any reflection failure leaves isTranslucentOrFloating false, so the
                    // orientation is left untouched and startup goes on.
                    MediaLog.INSTANCE.logDebug(AppUtils.newBuilderWithText("无法判断 isTranslucentOrFloating，error = ").append(Log.getStackTraceString(e)).toString());
                }
                if (isTranslucentOrFloating) {
                    boolean fixOrientation = false;
                    int orientation = this.getRequestedOrientation();
                    // Only fixed portrait, landscape and locked requests need clearing; sensor,
                    // user, unspecified and other modes pass through unchanged.
                    switch (orientation) {
                        case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                        case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                        case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                        case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                        case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                        case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
                        case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                        case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                        case ActivityInfo.SCREEN_ORIENTATION_LOCKED:
                            fixOrientation = true;
                            break;
                    }
                    if (fixOrientation) {
                        try {
                            if (ReflectionCache.cachedField == null) {
                                Field activityField = Activity.class.getDeclaredField("mActivityInfo");
                                activityField.setAccessible(true);
                                ReflectionCache.cachedField = activityField;
                            }
                            ActivityInfo info = (ActivityInfo) ReflectionCache.cachedField.get(this);
                            // -1 is SCREEN_ORIENTATION_UNSPECIFIED. It is written into the
                            // activity's own ActivityInfo so the check in super.onCreate no longer
                            // sees a fixed orientation.
                            info.screenOrientation = -1;
                        } catch (Exception e) {
                            MediaLog.INSTANCE.logDebug(AppUtils.newBuilderWithText("无法fixActivityOrientation，error = ").append(Log.getStackTraceString(e)).toString());
                        }
                        MediaLog.INSTANCE.logDebug(AppUtils.newBuilderWithText("fixActivityOn26 - has fixed activity = ").append(this.toString()).toString());
                    }
                }
            }
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_media_preview);
        // A fresh launch restores the selection from the caller's "extra_default_bundle". A
        // recreation restores it from the saved state instead, which then takes precedence.
        if (savedInstanceState == null) {
            MediaSelection selection = this.selection;
            Bundle bundleExtra = this.getIntent().getBundleExtra("extra_default_bundle");
            Context context = BadParcelableCrashOptimizer.getContext();
            // The bundle's class loader is set from the context returned by
            // BadParcelableCrashOptimizer.getContext() so its parcelables can be unmarshalled. The
            // step is skipped when either the bundle or that context is null.
            if (bundleExtra != null && context != null) {
                ClassLoader classLoader = context.getClassLoader();
                bundleExtra.setClassLoader(classLoader);
            }
            selection.restoreState(bundleExtra);
        } else {
            selection.restoreState(savedInstanceState);
        }
        // The list is read and the static slot cleared at once. A later launch therefore never
        // sees a stale list, and a recreation with an empty slot gets a null list and a count of
        // 0.
        mediaList = MediaPreviewActivity.pendingMediaList;
        MediaPreviewActivity.pendingMediaList = null;
        // The index defaults to 0 when the extra is absent. It is not checked against the list
        // size.
        currentIndex = getIntent().getIntExtra("current_image_index", 0);
        initialIndex = this.currentIndex;
        List<PreviewMediaData> args = mediaList;
        totalCount = args != null ? args.size() : 0;
        View findViewById = this.findViewById(R.id.activity_preview_content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.activity_preview_content)");
        contentLayout = findViewById;
        View findViewById2 = this.findViewById(R.id.content_bg);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.content_bg)");
        contentBg = findViewById2;
        View contentLayout = this.contentLayout;
        if (contentLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentLayout");
            throw null;
        }
        // The content root starts fully transparent.
        contentLayout.setAlpha(0.0F);
        View findViewById3 = this.findViewById(R.id.top_toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.top_toolbar)");
        topToolbar = (ConstraintLayout) findViewById3;
        View findViewById4 = this.findViewById(R.id.button_back);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.button_back)");
        buttonBack = findViewById4;
        View findViewById5 = this.findViewById(R.id.tv_index);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.tv_index)");
        indexText = (TextView) findViewById5;
        // In album preview mode the index label stays in the layout but is invisible.
        if (getIntent().getBooleanExtra("album_preview_mode", false)) {
            TextView textView = this.indexText;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("indexText");
                throw null;
            }
        } else {
            TextView textView = this.indexText;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("indexText");
                throw null;
            }
        }
        View findViewById6 = this.findViewById(R.id.bottom_toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.bottom_toolbar)");
        bottomToolbar = (ConstraintLayout) findViewById6;
        View findViewById7 = this.findViewById(R.id.button_finish);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.button_finish)");
        buttonFinish = (TextView) findViewById7;
        View buttonBack = this.buttonBack;
        if (buttonBack == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonBack");
            throw null;
        }
        buttonBack.setOnClickListener(this);
        TextView buttonFinish = this.buttonFinish;
        if (buttonFinish == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonFinish");
            throw null;
        }
        buttonFinish.setOnClickListener(this);
        thumbAdapter = new MediaThumbAdapter(this);
        View findViewById8 = this.findViewById(R.id.rv_selection);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.rv_selection)");
        rvSelection = (RecyclerView) findViewById8;
        RecyclerView viewById = rvSelection;
        if (viewById != null) {
            // Thumbnails scroll horizontally, left to right.
            viewById.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rvSelection");
            throw null;
        }
        RecyclerView selectionView = rvSelection;
        if (selectionView != null) {
            MediaThumbAdapter bindData = thumbAdapter;
            if (bindData != null) {
                selectionView.setAdapter(bindData);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("thumbAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rvSelection");
            throw null;
        }
        List<PreviewMediaData> items = mediaList;
        // A null list falls back to Kotlin's EmptyList, so the pager always gets a non-null list.
        // The casts only widen the element type to ImageData.
        ImagePagerAdapter newAdapter = new ImagePagerAdapter(items != null ? (List<ImageData>) (List) items : (List<ImageData>) (List) EmptyList.INSTANCE, new ImageViewFactory<>(this));
        pagerAdapter = newAdapter;
        View findViewById9 = this.findViewById(R.id.view_pager);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.view_pager)");
        viewPager = (PhotoViewPager) findViewById9;
        PhotoViewPager mediaViewer = viewPager;
        if (mediaViewer != null) {
            ImagePagerAdapter adapter = pagerAdapter;
            if (adapter != null) {
                mediaViewer.setAdapter(adapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // The initial page is set before this activity registers as a page listener, so that first
        // selection raises no onPageSelected here.
        PhotoViewPager viewer = viewPager;
        if (viewer != null) {
            viewer.setCurrentItem(currentIndex);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        PhotoViewPager pager = viewPager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        View findViewById10 = this.findViewById(R.id.layout_check_preview);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.layout_check_preview)");
        checkLayout = findViewById10;
        View findViewById11 = this.findViewById(R.id.check_view_preview);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.check_view_preview)");
        checkView = (CheckView) findViewById11;
        CheckView checkView2 = checkView;
        if (checkView2 != null) {
            // Countable mode lets the check view show a number instead of a plain tick.
            checkView2.setCountable(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("checkView");
            throw null;
        }
        View checkLayout2 = checkLayout;
        if (checkLayout2 != null) {
            checkLayout2.setOnClickListener(new CheckClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("checkLayout");
            throw null;
        }
        // Since setCurrentItem above did not notify this listener, onPageSelected is called by
        // hand to fill the label and check state. updateSelectionView then sets up the strip and
        // the button.
        onPageSelected(currentIndex);
        updateSelectionView();
    }

    /**
     * Jumps the pager to the first preview item whose uri equals the tapped item's uri. When no
     * item matches or the list is null, it shows an error message instead, but only if a message
     * dispatcher is registered.
     */
    @Override
    public void onItemSelected(MediaItem media) {
        int idx;
        Intrinsics.checkNotNullParameter(media, "media");
        Iterable<PreviewMediaData> items = mediaList;
        int index = 0;
        if (items != null) {
            idx = -1;
            Intrinsics.checkNotNull(items);
            // Linear scan; the first match wins, so with duplicate uris the earliest page is
            // chosen.
            for (PreviewMediaData itemData : items) {
                if (Intrinsics.areEqual(media.uri, itemData.media.uri)) {
                    idx = index;
                    break;
                }
                ++index;
            }
        } else idx = -1;
        if (idx != -1) {
            PhotoViewPager viewPagerVal = this.viewPager;
            if (viewPagerVal != null) {
                ((ViewPager) viewPagerVal).setCurrentItem(idx);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
        } else {
            MessageShower messageShower = PermissionUtils.permissionDispatcher;
            if (messageShower != null) {
                String message = this.getString(R.string.error_current_album_not_belong);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_current_album_not_belong)");
                messageShower.show(this, 4, message);
            }
        }
    }

    /**
     * Toggles both toolbars. With the flag false it hides them and sets the flag true; the next
     * call shows them and sets it false again.
     */
    @Override
    public void onRefresh() {
        if (this.toolbarVisible) {
            showToolbar();
        } else {
            hideToolbar();
        }
        this.toolbarVisible = !this.toolbarVisible;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Records the new page and refreshes the label. When the page holds a PreviewMediaData, it
     * also updates the check view from the item's position in the selection.
     */
    @Override
    public void onPageSelected(int paramInt) {
        MediaLog.INSTANCE.logPreview("onPageSelected, current position is: " + paramInt);
        currentIndex = paramInt;
        TextView indexTextVal = indexText;
        if (indexTextVal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indexText");
            throw null;
        }
        // The label is 1-based: page index 2 of 5 items reads "3/5".
        indexTextVal.setText(String.format("%s/%s", paramInt + 1, totalCount));
        ImagePagerAdapter adapter = pagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        ImageData data = adapter.getItem(currentIndex);
        if (data instanceof PreviewMediaData) {
            MediaItem media = ((PreviewMediaData) data).media;
            // Whatever indexOfItem returns is passed straight to the check view, with no
            // conversion.
            int index = selection.indexOfItem(media);
            CheckView checkViewVal = checkView;
            if (checkViewVal != null) {
                checkViewVal.setCheckedNum(index);
                MediaThumbAdapter rvAdapter = thumbAdapter;
                if (rvAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thumbAdapter");
                    throw null;
                }
                // The thumbnail adapter is rebound in full on every page change.
                rvAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("checkView");
                throw null;
            }
        }
    }

    /**
     * Builds the result: a copy of the selected items under "state_selection" inside
     * "extra_result_bundle", plus the flag under "extra_result_apply". It only sets the result;
     * the caller must call finish().
     */
    public final void setResultAndExit(boolean paramBoolean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        ArrayList<MediaItem> data = new ArrayList(selection.selectedItems);
        bundle.putParcelableArrayList("state_selection", data);
        intent.putExtra("extra_result_bundle", bundle);
        intent.putExtra("extra_result_apply", paramBoolean);
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same "state_selection" key as the result bundle is used. The list is copied so later
        // changes to the selection do not alter the saved state.
        outState.putParcelableArrayList("state_selection", new ArrayList<>(selection.selectedItems));
    }

    /**
     * Forces a pre-draw pass on the decor view after stopping, but only when
     * EnterTransitionCrashOptimizer.getContext() is non-null. Any throwable from the dispatch is
     * swallowed.
     */
    @Override
    public void onStop() {
        super.onStop();
        Context sp = EnterTransitionCrashOptimizer.getContext();
        if (sp == null) return;
        try {
            this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Pushes a copy of the selection into the thumbnail adapter, then sets the strip and the
     * finish button from the selection size.
     */
    public final void updateSelectionView() {
        MediaThumbAdapter adapter = thumbAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thumbAdapter");
            throw null;
        }
        ArrayList<MediaItem> data = new ArrayList(selection.selectedItems);
        adapter.setItems(data, true);
        int size = selection.size();
        // With at least one item, the strip shows and the finish button is enabled and fully
        // opaque.
        if (size != 0) {
            ViewGroup rvSelMedia = rvSelection;
            if (rvSelMedia != null) {
                rvSelMedia.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rvSelection");
                throw null;
            }
            TextView finished = buttonFinish;
            if (finished != null) {
                finished.setEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("buttonFinish");
                throw null;
            }
            TextView finished2 = buttonFinish;
            if (finished2 != null) {
                finished2.setAlpha(1.0F);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("buttonFinish");
                throw null;
            }
            TextView finished3 = buttonFinish;
            if (finished3 != null) {
                // Both branches use the same label: the selected count, then the count limit
                // (MediaDefaults.defaultMode), as the picker's grid shows it: "Done (2/9)".
                finished3.setText(this.getString(R.string.finish_count, new Object[]{size, MediaDefaults.defaultMode}));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("buttonFinish");
                throw null;
            }
        } else {
            // With no items, the strip is removed from layout and the finish button is disabled
            // and dimmed to 16% opacity.
            ViewGroup rvSelMedia = rvSelection;
            if (rvSelMedia != null) {
                rvSelMedia.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rvSelection");
                throw null;
            }
            TextView finished = buttonFinish;
            if (finished != null) {
                finished.setEnabled(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("buttonFinish");
                throw null;
            }
            TextView finished2 = buttonFinish;
            if (finished2 != null) {
                finished2.setAlpha(0.16F);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("buttonFinish");
                throw null;
            }
            TextView finished3 = buttonFinish;
            if (finished3 != null) {
                finished3.setText(this.getString(R.string.finish_count, new Object[]{size, MediaDefaults.defaultMode}));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("buttonFinish");
                throw null;
            }
        }
    }
}
