/*
 * Drives the reading-history screen: it builds a BookHistoryListView in initData, reloads it on
 * every onShow, and acts as that list's BookLibraryView host. applyFilter enters edit mode by
 * caching the edit bar views from the binding, animating the bottom bar in and the header out, and
 * telling the list. hideLoadingState reverses this and is reached from the close button, the back
 * arrow and the activity's back press. switchEditMode refreshes the bottom bar from the adapter's
 * selection count. ReadFlags events from the message bus recolour the header, edit bar and status
 * bar.
 */
package com.fenrivel.novel.pages.library.history;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import common.helper.outline.shared.OutlineHelper;
import common.kit.ui.view.util.AppUtils;
import reader.audio.AudioPlayer;
import app.activity.ActivityRecordManager;
import reader.event.ReadFlags;
import app.pages.library.BookLibraryView;
import app.pages.library.EditMode;
import app.anim.margin.BookHistoryAnimationListener;
import app.anim.margin.ClickTrackListener;
import app.library.view.LibraryPreferences;
import app.bookshelf.list.LibraryReporter;
import app.widget.scheme.ServiceLocator;
import app.anim.CubicBezierInterpolator;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.ClickObservables;
import app.image.ScreenUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.download.IDownload;

import e.books.reading.apps.databinding.FragmentBookhistoryBinding;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class BookHistoryFragment extends MBaseFragment<FragmentBookhistoryBinding> implements BookLibraryView {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in initData only while the activity is not finishing; each use checks it for null.
     */
    public BookHistoryListView listView;
    /**
     * editBar and editBarContainer are looked up from the binding on the first applyFilter and
     * reset to null in onDestroyView, so a rebuilt view gets fresh references.
     */
    public View editBar;
    public ViewGroup editBarContainer;
    /**
     * True between applyFilter and hideLoadingState; hideLoadingState does nothing while it is
     * false, so repeated exits do not replay the exit animations.
     */
    public boolean isEditing;
    /**
     * Easing curve shared by the edit-mode slide and title animations.
     */
    public final CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.39d, 0.0d, 0.56d, 1.0d);
    /**
     * Lets the first event with primary set apply its colour at once instead of animating; cleared
     * whenever a colour is set directly.
     */
    public boolean isInitialBackgroundPending = true;

    /**
     * Emptied by clearViewCache, which onDestroyView calls.
     */
    public Map<Integer,View> cachedViews = new LinkedHashMap();

    /**
     * Hides the edit icon and reapplies the header colours through onGuessFollowViewChange with a
     * locally built ReadFlags event.
     */
    @Override
    public void refreshBookList() {
        ImageView imageView;
        FragmentBookhistoryBinding binding = this.binding;
        if (binding != null) {
            imageView = binding.ivEdit;
        } else {
            imageView = null;
        }
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        onGuessFollowViewChange(new ReadFlags(false, false, 2));
    }

    /**
     * Also serves as the activity's back-press handler: in edit mode it calls hideLoadingState on
     * the list's pageHost, which initData sets to this fragment, and returns true so the press is
     * consumed; otherwise, or before the list exists, it returns false.
     */
    @Override
    public boolean isPreloadEnabled() {
        BookHistoryListView bookHistoryListView = this.listView;
        if (bookHistoryListView == null) {
            return false;
        }
        if (bookHistoryListView.isEditMode) {
            BookLibraryView callback = bookHistoryListView.pageHost;
            if (callback != null) {
                callback.hideLoadingState();
            }
            return true;
        }
        return false;
    }

    /**
     * Shows the edit bar layout with the library settings title, or hides it; each binding read is
     * null-checked, so calls made after the view is gone do nothing.
     */
    public final void setEditTitleVisible(boolean visible) {
        RelativeLayout relativeLayout;
        TextView textView;
        if (visible) {
            FragmentBookhistoryBinding binding = BookHistoryFragment.this.binding;
            if (binding != null) {
                relativeLayout = binding.layoutEditBar;
            } else {
                relativeLayout = null;
            }
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
            FragmentBookhistoryBinding binding2 = BookHistoryFragment.this.binding;
            if (binding2 != null) {
                textView = binding2.tvEditBarTitle;
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setText(BookHistoryFragment.this.getString(R.string.library_settings_title));
                return;
            }
            return;
        }
        FragmentBookhistoryBinding binding3 = this.binding;
        if (binding3 != null) {
            relativeLayout = binding3.layoutEditBar;
        } else {
            relativeLayout = null;
        }
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHide() {
        super.onHide();

        // listView exists only after initData built it, so the player is stopped only after
        // that.
        if (listView != null) {
            ServiceLocator serviceLocator = ServiceLocator.instance;
            AudioPlayer audioPlayerServiceInterface = ServiceLocator.getService(IAudio.class).getPlayList();
            if (audioPlayerServiceInterface != null) {
                audioPlayerServiceInterface.stop();
            }
        }
    }

    @Override
    public void onViewBound() {
        // Without a binding the method returns before any button is wired.
        FragmentBookhistoryBinding bnd = this.binding;
        if (bnd == null) {
            return;
        }
        // The back arrow goes through the activity's onBackPressed, so in edit mode it leaves
        // editing instead of closing the screen.
        bnd.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                FragmentActivity fragmentActivity = BookHistoryFragment.this.getActivity();
                if (fragmentActivity != null) {
                    fragmentActivity.onBackPressed();
                }
            }
        });
        // Setting a click listener makes the bar clickable, so taps on it are consumed instead of
        // reaching the views beneath it.
        bnd.layoutEditBar.setOnClickListener(ClickNoOpListener.INSTANCE);
        // throttleFirst passes only the first tap in each 500 ms window, so a quick double tap
        // runs hideLoadingState once.
        ClickObservables.clicks(bnd.ivClose).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                BookHistoryFragment.this.hideLoadingState();
            }
        });
        bnd.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                app.player.callback.AppUtils.submitChapterRecord(BookHistoryFragment.this, EditMode.BookEdit, 0, false, 1, false, 2, null);
                String tabName = "library";
                Params params = new Params();
                params.put("tab_name", tabName);
                params.put("module_name", "config");
                params.put("category_name", "read_history");
                ReportManager.reportEvent("click_module", params);
            }
        });
        // Throttled to one tap per 500 ms, the same as the close button.
        ClickObservables.clicks(bnd.tvEditBarSelectAll).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                BookHistoryListView historyListView = BookHistoryFragment.this.listView;
                if (historyListView != null) {
                    historyListView.toggleSelectAll();
                }
            }
        });
    }

    @Override
    public void initData() {
        FragmentBookhistoryBinding bnd;
        // Pads the root by the status bar height because the activity makes the status bar
        // transparent, so content would otherwise sit under it.
        if (this.binding != null) {
            FragmentBookhistoryBinding fragmentBookhistoryBinding = this.binding;
            View root = fragmentBookhistoryBinding.getRoot();
            if (root != null) {
                root.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
            }
        }
        if ((bnd = this.binding) != null) {
            FragmentActivity activity = getActivity();
            // Without an activity the method returns here, before the bus registration and the
            // title layout change below.
            if (activity == null) {
                return;
            }
            if (!activity.isFinishing()) {
                // The list gets this fragment both as its owner and as pageHost; isPreloadEnabled
                // later calls back through pageHost.
                BookHistoryListView createdListView = this.listView = new BookHistoryListView("my", this);
                createdListView.pageHost = this;
                BookHistoryListView listenerTarget = this.listView;
                if (listenerTarget != null) {
                    listenerTarget.listener = new BookHistoryListView.BookHistoryListener() {
                        @Override
                        public void onFilterPageEntered() {
                        }

                        @Override
                        public void onFilterChanged(int from, int to) {
                        }
                    };
                }
                BookHistoryListView containerTarget = this.listView;
                if (containerTarget != null) {
                    containerTarget.attachToContainer(bnd.bodyContainer, 0L);
                }
            }
        }
        // Registration lets the @Subscriber method onGuessFollowViewChange receive ReadFlags
        // events; onDestroy unregisters it.
        BusProvider.register(this);
        FragmentBookhistoryBinding bnd2 = this.binding;
        if (bnd2 != null) {
            ViewGroup.LayoutParams layoutParams = bnd2.tvEditBarTitle.getLayoutParams();
            if (layoutParams != null) {
                // center the title in its parent
                ((RelativeLayout.LayoutParams) layoutParams).addRule(13);
                // Select-all is made visible here; setEditModeState sets its text later.
                bnd2.tvEditBarSelectAll.setVisibility(View.VISIBLE);
                bnd2.tvEditBarTitle.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Reloads the list each time the page is shown, not only when it is created.
     */
    @Override
    public void onShow() {
        super.onShow();
        BookHistoryListView historyListView = this.listView;
        if (historyListView != null) {
            historyListView.loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookhistory;
    }

    /**
     * Shows the edit icon; onDataChanged, onDataChangedHook and refreshBookList hide it again.
     */
    @Override
    public void showLoadingState() {
        ImageView editIcon;
        FragmentBookhistoryBinding bnd = this.binding;
        if (bnd != null) {
            editIcon = bnd.ivEdit;
        } else {
            editIcon = null;
        }

        if (editIcon != null) {
            editIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves edit mode; the guard makes the method do nothing unless applyFilter set isEditing.
     */
    @Override
    public void hideLoadingState() {
        ViewGroup vg;
        if (!this.isEditing) {
            return;
        }
        this.isEditing = false;

        if (editBar != null) {
            vg = editBarContainer;
            if (vg != null) {
                vg.setVisibility(View.GONE);
            }
        }

        setEditTitleVisible(false);

        if (this.binding != null) {
            // Mirrors applyFilter: the header fades back in after a 150 ms delay, the edit bar
            // title fades out while rising 30 dp, and the bottom bar slides 70 dp down over 300
            // ms.
            AlphaAnimation alphaAnimation = OutlineHelper.newAlphaAnimation(0.0f, 1.0f, 300L);
            alphaAnimation.setStartOffset(150L);
            AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -(float) AppUtils.dpToPx(getContext(), 30.0f));
            AnimationSet titleSet = new AnimationSet(true);
            titleSet.addAnimation(alphaAnimation2);
            titleSet.addAnimation(translateAnimation);
            titleSet.setInterpolator(this.interpolator);
            // The set's duration of 250 ms is applied to both child animations.
            titleSet.setDuration(250L);
            TranslateAnimation barSlideOut = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) AppUtils.dpToPx(getContext(), 70.0f));
            barSlideOut.setDuration(300L);
            barSlideOut.setInterpolator(this.interpolator);

            if (this.editBar != null) {
                this.editBar.startAnimation(barSlideOut);
            }

            FragmentBookhistoryBinding bnd = this.binding;
            if (bnd != null) {
                RelativeLayout editBarLayout = bnd.layoutEditBar;
                if (editBarLayout != null) {
                    editBarLayout.startAnimation(titleSet);
                }
            }

            bnd = this.binding;
            if (bnd != null) {
                RelativeLayout topLayout = bnd.topLayout;
                if (topLayout != null) {
                    // clearAnimation drops the fill-after fade-out that applyFilter left on the
                    // header before it fades back in.
                    topLayout.clearAnimation();
                    topLayout.startAnimation(alphaAnimation);
                }
            }
        }

        // The list leaves edit mode after the views are reset, even when the binding is already
        // gone.
        if (listView != null) {
            listView.exitEditMode();
        }
    }

    @Override
    public void onDataChanged() {
        ImageView editIcon;
        FragmentBookhistoryBinding bnd = this.binding;
        if (bnd != null) {
            editIcon = bnd.ivEdit;
        } else {
            editIcon = null;
        }

        if (editIcon != null) {
            editIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataChangedHook() {
        ImageView editIcon;
        FragmentBookhistoryBinding bnd = this.binding;
        if (bnd != null) {
            editIcon = bnd.ivEdit;
        } else {
            editIcon = null;
        }

        if (editIcon != null) {
            editIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeleteDialog() {

    }

    @Override
    public void applyFilter(EditMode editType, int index, boolean fromBook, int editSource, boolean allSelected) {
        this.isEditing = true;
        setEditModeState(editType, allSelected);
        ViewGroup container;
        int iconRes;
        int textRes;
        if (this.editBarContainer == null) {
            FragmentBookhistoryBinding bnd = this.binding;
            if (bnd != null) {
                container = bnd.contentFrame;
            } else {
                container = null;
            }

            this.editBarContainer = container;
        }

        View bar;
        if (this.editBar == null) {
            FragmentBookhistoryBinding bnd = this.binding;
            if (bnd != null) {
                bar = bnd.deleteLayout;
            } else {
                bar = null;
            }

            this.editBar = bar;
            if (editType == EditMode.DownloadEdit) {
                iconRes = R.drawable.ic_edittype_download;
                textRes = R.string.common_download;
            } else {
                iconRes = R.drawable.icon_delete;
                textRes = R.string.library_settings_remove_btn;
            }

            if (bar != null) {
                ImageView deleteIcon = (ImageView)bar.findViewById(R.id.iv_delete);
                if (deleteIcon != null) {
                    deleteIcon.setImageResource(iconRes);
                }
            }

            bar = this.editBar;
            if (bar != null) {
                TextView deleteText = (TextView)bar.findViewById(R.id.delete);
                if (deleteText != null) {
                    deleteText.setText(textRes);
                }
            }

            bar = this.editBar;
            if (bar != null) {
                // The whole bar gets ClickTrackListener; delete taps are handled by the throttled
                // subscription on layout_delete_zone in switchEditMode.
                bar.setOnClickListener(ClickTrackListener.INSTANCE);
            }
        }

        if (this.editBarContainer != null) {
            container = this.editBarContainer;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
        }

        if (this.binding != null) {
            AlphaAnimation topFadeOut = new AlphaAnimation(1.0F, 0.0F);
            topFadeOut.setDuration(300L);
            // With fill-after the header stays faded out until hideLoadingState clears the
            // animation.
            topFadeOut.setFillAfter(true);
            // The same 70 dp offset moves the bottom bar up from below and the title down from
            // above; the title's 80 ms start offset lets the bar begin moving first.
            float offset = (float)AppUtils.dpToPx(this.getContext(), 70F);
            TranslateAnimation barSlideIn = new TranslateAnimation(0.0F, 0.0F, offset, 0.0F);
            barSlideIn.setDuration(300L);
            barSlideIn.setInterpolator(this.interpolator);
            AlphaAnimation titleFadeIn = new AlphaAnimation(0.0F, 1.0F);
            titleFadeIn.setDuration(300L);
            titleFadeIn.setStartOffset(80L);
            TranslateAnimation titleSlideIn = new TranslateAnimation(0.0F, 0.0F, -offset, 0.0F);
            titleSlideIn.setDuration(300L);
            AnimationSet titleSet = new AnimationSet(true);
            titleSet.addAnimation(titleFadeIn);
            titleSet.addAnimation(titleSlideIn);
            titleSet.setInterpolator(this.interpolator);
            titleSet.setDuration(300L);
            if (this.editBar != null) {
                View barView = this.editBar;
                if (barView != null) {
                    barView.startAnimation(barSlideIn);
                }
            }

            FragmentBookhistoryBinding topBinding = this.binding;
            if (topBinding != null) {
                RelativeLayout topLayout = topBinding.topLayout;
                if (topLayout != null) {
                    topLayout.clearAnimation();
                    topLayout.startAnimation(topFadeOut);
                }
            }

            FragmentBookhistoryBinding barBinding = this.binding;
            if (barBinding != null) {
                RelativeLayout editBarLayout = barBinding.layoutEditBar;
                if (editBarLayout != null) {
                    editBarLayout.startAnimation(titleSet);
                }
            }

            barSlideIn.setAnimationListener(new BookHistoryAnimationListener(this));
        }

        this.setEditTitleVisible(true);
        if (this.listView != null) {
            BookHistoryListView historyListView = this.listView;
            if (historyListView != null) {
                // The list is always put into BookEdit mode here, whatever editType was passed;
                // editType affects only the bottom bar.
                historyListView.enterEditMode(EditMode.BookEdit, index, allSelected);
            }
        }

        this.switchEditMode(editType);
        String eventName;
        if (fromBook) {
            eventName = "click_book";
        } else {
            eventName = "click_config";
        }

        // fromBook picks click_book or click_config as the entry event; the tab id is null when no
        // list exists.
        LibraryReporter.instance.reportEnterEdit(eventName, (String)null, "my", this.listView != null ? Integer.valueOf(this.listView.getCurrentTabId()) : null);
    }

    @Subscriber
    public final void onGuessFollowViewChange(ReadFlags event) {
        if (binding == null) return;
        FragmentBookhistoryBinding fragmentBookhistoryBinding = this.binding;
        Drawable background = fragmentBookhistoryBinding.topLayout.getBackground();
            ColorDrawable colorDrawable = background instanceof ColorDrawable ? (ColorDrawable)background : null;
            int colorRes = R.color.color_F6F6F6;
            int startColor;
            if (colorDrawable == null) {
                startColor = ResourcesCompat.getColor(this.getSafeContext().getResources(), R.color.color_F6F6F6, null);
            } else {
                startColor = colorDrawable.getColor();
            }

            if (event.primary) {
                colorRes = R.color.color_E2E2E2;
            }

            // Because && binds tighter than ||, the colour is set at once when secondary is set or
            // on the first primary event. For example, a first event with primary true and
            // secondary false sets E2E2E2 directly and clears the flag, while a later event with
            // both false animates from E2E2E2 back to F6F6F6 over 300 ms.
            if (event.secondary || event.primary && this.isInitialBackgroundPending) {
                this.isInitialBackgroundPending = false;
                fragmentBookhistoryBinding.topLayout.setBackgroundColor(ResourcesCompat.getColor(this.getSafeContext().getResources(), colorRes, null));
                ScreenUtils.setStatusBarColor(ActivityRecordManager.getInstance().getLastVisibleActivity(), ResourcesCompat.getColor(this.getSafeContext().getResources(), colorRes, null));
            } else {
                ObjectAnimator topAnimator = ObjectAnimator.ofInt(fragmentBookhistoryBinding.topLayout, "backgroundColor", new int[]{startColor, ResourcesCompat.getColor(this.getSafeContext().getResources(), colorRes, null)});
                topAnimator.setDuration(300L);
                // ArgbEvaluator blends each channel separately, where plain int interpolation of
                // the packed value would pass through unrelated colours;
                // ColorAnimatorUpdateListener copies each frame to the status bar.
                topAnimator.setEvaluator(new ArgbEvaluator());
                topAnimator.addUpdateListener(ColorAnimatorUpdateListener.INSTANCE);
                topAnimator.start();
            }

            fragmentBookhistoryBinding.titleBg.setVisibility(event.primary ? View.VISIBLE : View.GONE);
            // The edit bar always animates, and it starts from the header's previous colour, not
            // its own, so both views end on the same colour.
            ObjectAnimator editBarAnimator = ObjectAnimator.ofInt(fragmentBookhistoryBinding.layoutEditBar, "backgroundColor", new int[]{startColor,
                    ResourcesCompat.getColor(this.getSafeContext().getResources(), colorRes, null)});
            editBarAnimator.setDuration(300L);
            editBarAnimator.setEvaluator(new ArgbEvaluator());
            editBarAnimator.start();
    }

    /**
     * Reapplies the header colours with a ReadFlags(true, true) event.
     */
    @Override
    public void onEditModeExited() {
        this.onGuessFollowViewChange(new ReadFlags(true, true));
    }


    @Override
    public void updateSelectionCount(int selectionCount, int totalCount) {
    }


    /**
     * The flag, fed from applyFilter's allSelected, means all items are selected: true shows the
     * unselect-all text and false the select-all text. With no context the text is set to null.
     */
    @Override
    public void setEditModeState(EditMode editType, boolean isEditing) {
        FragmentBookhistoryBinding fragmentBookhistoryBinding = this.binding;
        if (fragmentBookhistoryBinding == null) {
            return;
        }
        int string_resId = R.string.library_select_all;
        if (isEditing) {
            string_resId = R.string.library_unselect_all;
        }
        Context context = getContext();
        fragmentBookhistoryBinding.tvEditBarSelectAll.setText(context != null ? context.getString(string_resId) : null);
    }

    /**
     * Does nothing until applyFilter has cached the bar. The selection count comes from the
     * adapter and is 0 when the list, adapter or selection list is missing.
     */
    @Override
    public void switchEditMode(EditMode editType) {
        int size;
        if (this.editBar == null) {
            return;
        }
        BookHistoryListView bookHistoryListView = this.listView;
        if (bookHistoryListView != null) {
            BookHistoryListAdapterV2 bookHistoryListAdapterV2 = bookHistoryListView.adapter;
            List<BookHistoryListAdapterV2.ListItem> selectedItems;
            if (bookHistoryListAdapterV2 != null) {
                selectedItems = bookHistoryListAdapterV2.getSelectedItems();
            } else {
                selectedItems = null;
            }
            if (selectedItems != null) {
                size = selectedItems.size();
            } else {
                size = 0;
            }
        } else {
            size = 0;
        }
        View bar = this.editBar;
        if (bar != null) {
            boolean hasSelection = size > 0;

            TextView deleteText = (TextView)bar.findViewById(R.id.delete);
            ImageView deleteIcon = (ImageView)bar.findViewById(R.id.iv_delete);
            // With nothing selected the label and icon drop to 30% alpha and the label is
            // disabled; the icon's enabled state is not changed.
            deleteText.setAlpha(hasSelection ? 1F : 0.3F);
            deleteIcon.setAlpha(hasSelection ? 1F : 0.3F);
            deleteText.setEnabled(hasSelection);

            int labelRes = editType == EditMode.DownloadEdit ? R.string.common_download : R.string.library_settings_remove_btn;
            // With a count, the download or remove text is followed by the count in brackets
            // through the "%s (%s)" pattern; for example, 3 selected items give that text then "
            // (3)".
            if (size > 0) {
                String fmtStr = getString(labelRes);

                Object[] objArr = new Object[] { fmtStr, Integer.valueOf(size) };
                String str = OutlineHelper.formatString(objArr, 2, "%s (%s)", "format(format, *args)");

                deleteText.setText(str);
            } else deleteText.setText(getString(labelRes));

            // 删除按钮点击监听
            Observable observable = ClickObservables.clicks(bar.findViewById(R.id.layout_delete_zone)).throttleFirst((long)500, TimeUnit.MILLISECONDS);
            // The consumer keeps hasSelection as it was on this call, so a tap while nothing was
            // selected deletes nothing.
            Consumer consumer = new DeleteZoneConsumer(hasSelection, this);
            observable.subscribe(consumer);

        }
    }

    @Override
    public void clearViewCache() {
        this.cachedViews.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1003) {
            BookHistoryListView historyListView = this.listView;
            if (historyListView != null) {
                int tabId = historyListView.getCurrentTabId();
                if (intent != null) {
                    int intExtra = intent.getIntExtra("init_main_filter_type", tabId);
                    LibraryPreferences.getInstance().setLastSelectedFilter(intExtra);
                    historyListView.showTabData(intExtra, true, true);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
        this.editBar = null;
        this.editBarContainer = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.unregister(this);
        BookHistoryListView historyListView = this.listView;
        if (historyListView != null) {
            historyListView.loginReceiver.unregister();
            ServiceLocator serviceLocator = ServiceLocator.instance;
            ServiceLocator.getService(IDownload.class).removeListener(historyListView.downloadListener);
        }
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ScreenUtils.setTransparentStatusBar(activity);
        }
    }
}
