/*
 * Shows the user's bookshelf as a three-column grid and switches it between a normal view and an
 * edit mode in which books can be selected and removed. toggleEditMode is the one switch between
 * the two modes: it flips inEditMode, swaps layoutNormal and layoutEdit, hides the activity's tab
 * bar, attaches or detaches a delete bar in the activity's bottom bar, tells the adapter, and
 * refreshes the delete button. Book lists arrive from BookShelfViewModel live data and from
 * BookshelfManager listener callbacks, and both are sorted with BookshelfSorter.COMPARATOR before
 * they reach the adapter. A local broadcast marks reading progress as changed so that the next
 * onVisible refreshes the shelf. Deletion runs through buildSelection, deleteBooks and the
 * delete-result observer, which toggles edit mode when the result data is true.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.novel.pages.library.bookshelf.adapter.BaseBookShelfAdapter;
import com.fenrivel.novel.pages.library.bookshelf.adapter.BookShelfGridAdapter;
import com.fenrivel.novel.pages.library.bookshelf.decoration.GridSpacingItemDecoration;

import core.app.base.anim.CubicBezierInterpolator;
import core.app.base.data.ReportArgs;
import core.app.base.data.result.Resource;
import share.sdk.util.Logger2;
import core.app.base.report.Analytics;
import core.app.base.ui.dialog.ExposureTrackerImpl;
import core.app.novel.data.entity.BookRef;
import core.app.novel.pages.library.bookshelf.BookshelfDataListener;
import core.app.novel.pages.library.bookshelf.BookshelfSorter;
import core.app.novel.pages.library.bookshelf.manager.BookshelfManager;
import core.app.novel.pages.library.bookshelf.model.BookshelfInfo;
import core.app.novel.pages.library.bookshelf.model.BookshelfItem;
import core.common.util.Toaster;
import core.common.util.display.DensityUtils;
import core.lib.ui.utils.device.ApiServiceLocator;

import e.books.reading.apps.databinding.FragmentBookshelfBinding;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class BookShelfFragment extends MBaseFragment<FragmentBookshelfBinding> implements BookshelfDataListener {
    public BookShelfViewModel viewModel;
    /**
     * Eases the sliding animations in toggleEditMode and is also applied to the animation sets, so
     * entry and exit share one curve.
     */
    public final CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.39, 0, 0.56, 1);

    /**
     * Set once in initRecyclerView. The click listeners, the selection helpers and the observers
     * all read rows from its dataList, and each BookshelfItem's selected flag is the only record
     * of what the user has picked.
     */
    public BaseBookShelfAdapter adapter;

    /**
     * True while the grid is in selection mode. The item click listener, onVisible and
     * onBookshelfDataUpdate read it, and adapter.setData receives it so that newly bound data
     * keeps the current mode.
     */
    public boolean inEditMode = false;
    /**
     * Inflated on the first entry into edit mode and reused afterwards. It is attached to
     * bottomBarLayout only while editing.
     */
    public View bottomDeleteView;
    public ViewGroup bottomBarLayout;
    public View tabLayout;

    /**
     * Set by progressReceiver and read in onVisible to force refreshBookshelf. The bookshelf
     * observer resets it on every emission, whether or not the load succeeded.
     */
    public boolean progressChanged=false;

    public GridLayoutManager gridLayoutManager;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView.ItemDecoration normalItemDecoration;
    /**
     * Holds the loading dialog created by deleteBooks so that the delete-result observer can
     * dismiss it.
     */
    public Dialog deleteDialog;

    public BookShelfFragment() {
        lazyLoadEnabled = false;
    }

    /**
     * position and moduleId are passed unchanged to adapter.setEditMode. Callers pass -1 and 0
     * when no item started the change. Because the method flips the state, two calls in a row
     * return the screen to where it began.
     */
    public final void toggleEditMode(int position, long moduleId) {
        inEditMode = !inEditMode;
        if (inEditMode) {
            // 进入编辑模式
            Activity activity = getActivity();
            if (activity != null) {
                // The bottom bar and tab bar belong to the host activity. They are looked up once
                // and cached, and if the activity lacks them they stay null and no delete bar is
                // attached.
                if (bottomBarLayout == null) {
                    bottomBarLayout = activity.findViewById(R.id.bottom_bar_layout);
                }
                if (tabLayout == null) {
                    tabLayout = activity.findViewById(R.id.tab_layout);
                }
                if (bottomDeleteView == null) {
                    bottomDeleteView = getLayoutInflater().inflate(R.layout.fragment_bookshelf_bottom_delete, bottomBarLayout, false);
                }
                // This relies on the exit branch having removed the delete bar, because Android
                // throws if a view that already has a parent is added again.
                if (bottomDeleteView != null && bottomBarLayout != null) {
                    bottomBarLayout.addView(bottomDeleteView);
                }
            }
            if (binding != null) {
                ViewGroup viewEdit = binding.layoutEdit;
                if (viewEdit != null) {
                    viewEdit.setVisibility(View.VISIBLE);
                }
            }
            if (binding != null) {
                ViewGroup viewNormal = binding.layoutNormal;
                if (viewNormal != null) {
                    viewNormal.setVisibility(View.GONE);
                }
            }
            if (tabLayout != null) {
                tabLayout.setVisibility(View.GONE);
            }

            if (binding != null) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                alphaAnimation.setDuration(300);
                AlphaAnimation layAnim = new AlphaAnimation(1f, 0f);
                layAnim.setDuration(300);

                // The entry motion is 70dp. The delete bar rises from 70dp below its place, and
                // the edit header drops from 70dp above while it fades in.
                float shift = DensityUtils.dp2px(getContext(),70);

                TranslateAnimation tAnim = new TranslateAnimation(0, 0, shift, 0);
                tAnim.setDuration(300);
                tAnim.setInterpolator(interpolator);
                AlphaAnimation delayAlphaAnim = new AlphaAnimation(0f, 1f);
                delayAlphaAnim.setDuration(300);
                // The edit header's fade starts 80ms after the delete bar begins to rise.
                delayAlphaAnim.setStartOffset(80);
                TranslateAnimation delayAnim = new TranslateAnimation(0, 0, -shift, 0);
                delayAnim.setDuration(300);

                // With shareInterpolator set to true, the set's interpolator drives both children.
                // setDuration(300) on the set sets the duration for both of them.
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(delayAlphaAnim);
                set.addAnimation(delayAnim);
                set.setInterpolator(interpolator);
                set.setDuration(300);
                if (bottomDeleteView != null) {
                    bottomDeleteView.startAnimation(tAnim);
                }
                if (binding != null && binding.layoutEdit != null) {
                    binding.layoutEdit.startAnimation(set);
                }
                binding.layoutNormal.startAnimation(alphaAnimation);
                if (tabLayout != null) {
                    tabLayout.startAnimation(layAnim);
                }
            }
        } else {
            // 退出编辑模式
            // Clears every selection so the next edit session starts empty. The add-book slot
            // (info == null) is skipped.
            if (adapter != null) {
                // The add-book slot is skipped here. buildSelection likewise counts only rows with
                // info.
                for (BookshelfItem bean : adapter.dataList) {
                    if (bean.info != null) {
                        bean.selected = false;
                    }
                }
            }
            if (binding != null) {
                ViewGroup viewEdit = binding.layoutEdit;
                if (viewEdit != null) {
                    viewEdit.setVisibility(View.GONE);
                }
            }
            if (binding != null) {
                ViewGroup viewNormal = binding.layoutNormal;
                if (viewNormal != null) {
                    viewNormal.setVisibility(View.VISIBLE);
                }
            }
            if (tabLayout != null) {
                tabLayout.setVisibility(View.VISIBLE);
            }

            if (binding != null) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                alphaAnimation.setDuration(300);
                // On exit, layoutNormal and the tab bar wait 150ms before fading back in. During
                // that wait the edit header fades out and moves up 30dp over 250ms.
                alphaAnimation.setStartOffset(150);

                AlphaAnimation tvAniamtion = new AlphaAnimation(1f, 0f);

                TranslateAnimation tAnim = new TranslateAnimation(0, 0, 0, -DensityUtils.dp2px(getContext(),30));
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(tvAniamtion);
                set.addAnimation(tAnim);
                set.setInterpolator(interpolator);
                set.setDuration(250);

                // The delete bar slides down by the same 70dp it rose on entry.
                TranslateAnimation tAnimdown = new TranslateAnimation(0, 0, 0, DensityUtils.dp2px(getContext(),70));
                tAnimdown.setDuration(300);
                tAnimdown.setInterpolator(interpolator);

                if (bottomDeleteView != null) {
                    bottomDeleteView.startAnimation(tAnimdown);
                }
                if (binding != null && binding.layoutEdit != null) {
                    binding.layoutEdit.startAnimation(set);
                }
                binding.layoutNormal.startAnimation(alphaAnimation);
                if (tabLayout != null) {
                    tabLayout.startAnimation(alphaAnimation);
                }
            }
            // The delete bar is removed only while bottomBarLayout is still its parent, so an exit
            // that finds it already detached does nothing here.
            if (bottomDeleteView != null && bottomBarLayout != null && Objects.equals(bottomDeleteView.getParent(), bottomBarLayout)) {
                bottomBarLayout.removeView(bottomDeleteView);
            }


        }
        // updateDeleteButton runs last so that its count sees the selections cleared above. After
        // an exit the count is 0, which leaves the button disabled and dimmed.
        if (adapter != null) {
            adapter.setEditMode(inEditMode, position, moduleId);
        }
        updateDeleteButton();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        ApiServiceLocator.setStatusBarLightMode(getActivity(), true);
        if (adapter != null) {
            Logger2.info("BookShelfFragment", "BookShelfFragment onVisible isEmpty:" + adapter.isEmpty()+",progressChanged:"+progressChanged);

            //1.空数据时，刷新 2.阅读后有进度变化，刷新
            if (adapter.isEmpty() || progressChanged) {
                Logger2.info("BookShelfFragment", "BookShelfFragment refreshBookshelf");
                if (viewModel != null) {
                    viewModel.refreshBookshelf();
                }

            } else if (viewModel != null && viewModel.isBookshelfExpired()) {
                adapter.notifyDataSetChanged();
                if (!inEditMode) {
                    Logger2.info("BookShelfFragment", "BookShelfFragment reloadBookshelf");
                    if (viewModel != null) {
                        viewModel.loadBookshelf();
                    }
                }
            }

        }
    }

    @Override
    public boolean onBackPressed() {
        if (this.inEditMode) {
            this.toggleEditMode(-1, 0L);
            return true;
        }
        return false;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers as a BookshelfManager listener here and unregisters in onDetach, so updates
        // reach the fragment only while it is attached.
        BookshelfManager.getInstance().listeners.add(this);
        // 注册阅读进度变化的广播
        BroadcastReceiver receiver = progressReceiver;
        // Empty action names are skipped. LocalBroadcastManager delivers only broadcasts sent
        // inside this app process.
        String[] actions = {"action_progress_change"};
        if (receiver != null && actions.length != 0) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                if (!TextUtils.isEmpty(action)) {
                    filter.addAction(action);
                }
            }
            LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BookshelfManager.getInstance().listeners.remove(this);
        // Unregisters the same receiver instance that onAttach registered.
        BroadcastReceiver[] receivers = {progressReceiver};
        for (BroadcastReceiver receiver : receivers) {
            if (receiver != null) {
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).unregisterReceiver(receiver);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    /**
     * The receiver only raises progressChanged. The reload itself waits until the fragment becomes
     * visible in onVisible.
     */
    public final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // action_progress_change is the only action that sets the flag, because the equals
            // check confirms the matched case. Every other action is ignored.
            switch (action.hashCode()) {
                case 1836227065:
                    if (action.equals("action_progress_change")) {
                        progressChanged=true;
                    }
                    break;
            }
        }
    };

    @Override
    public void bindListener() {
        if (binding == null) return;
        // 标题栏点击监听
        binding.tvHistory.setOnClickListener(new HeaderClickListener(0,this));

        binding.tvEdit.setOnClickListener(new HeaderClickListener(1,this));

        binding.btnComplete.setOnClickListener(new HeaderClickListener(2,this));

        // Taps and long presses on grid items go to BookShelfItemClickListener, which reads the
        // adapter and inEditMode from this fragment at click time.
        binding.rvBookshelf.addOnItemTouchListener(new BookShelfItemClickListener(binding,binding.rvBookshelf,this));



    }

    @Override
    public void initRecyclerView() {
        if (binding == null) {
            return;
        }
        FragmentBookshelfBinding current = binding;
        final View root = current.getRoot();
        if (root != null) {
            // Top padding equal to the status bar height keeps the header clear of the status bar.
            root.setPadding(0, ApiServiceLocator.getStatusBarHeight(getContext()), 0, 0);
        }

        FragmentBookshelfBinding itemView = binding;
        if (itemView == null) {
            return;
        }
        Activity activity = getActivity();
        // The three columns match the span count of 3 given to GridSpacingItemDecoration.
        gridLayoutManager = new GridLayoutManager(activity, 3);

        normalItemDecoration = new GridSpacingItemDecoration(3, ApiServiceLocator.getScreenWidth(getContext()), DensityUtils.dp2px(getContext(), 14), DensityUtils.dp2px(getContext(), 27), DensityUtils.dp2px(getContext(), 20), DensityUtils.dp2px(getContext(), 38), DensityUtils.dp2px(getContext(), 36), DensityUtils.dp2px(getContext(), 32));

        final BookShelfGridAdapter

                gridAdapter = new BookShelfGridAdapter(Collections.emptyList(), DensityUtils.dp2px(getContext(), 88));

        List<BookshelfInfo> beans = Collections.emptyList();

        boolean inEditMode = false;

        ((BookShelfGridAdapter) gridAdapter).setData(beans, inEditMode);

        adapter = gridAdapter;

        itemView.rvBookshelf.setAdapter(adapter);
        RecyclerView.LayoutManager lm = gridLayoutManager;
        layoutManager = lm;
        itemView.rvBookshelf.setLayoutManager(lm);

        RecyclerView.ItemDecoration decoration = normalItemDecoration;
        itemView.rvBookshelf.removeItemDecoration(decoration);
        RecyclerView.ItemDecoration decoration2 = normalItemDecoration;
        itemView.rvBookshelf.addItemDecoration(decoration2);

    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(BookShelfViewModel.class);

    }

    @Override
    public void observeData() {
        // The tab_refresh event is reported on every call, before the view model null check.
        ReportArgs refreshArgs = new ReportArgs();
        refreshArgs.put("tab_name", "library");
        refreshArgs.put("refresh_type", "default");
        Analytics.report("tab_refresh", refreshArgs);
        if (viewModel == null) {
            return;
        }
        // On success, the list is sorted in place, handed to the adapter with the current mode,
        // and used to decide header visibility.
        viewModel.bookshelfLiveData.observe(this, new Observer<Resource<? extends List<BookshelfInfo>>>() {
            @Override
            public final void onChanged(Resource<? extends List<BookshelfInfo>> resource) {
                if (resource.isSuccess()) {
                    BookShelfFragment.sortBookshelves(BookShelfFragment.this, resource.data);
                    BaseBookShelfAdapter adapter = BookShelfFragment.this.adapter;
                    if (adapter != null) {
                        adapter.setData(resource.data, BookShelfFragment.this.inEditMode);
                    }
                    List<BookshelfInfo> list = resource.data;
                    // 8 is View.GONE and 0 is View.VISIBLE. For example, a null or empty list
                    // keeps 8, which hides the edit button and the divider, while a list with one
                    // book shows both. The history button is always shown.
                    int i = 8;
                    if (!(list == null || list.isEmpty())) {
                        i = 0;
                    }
                    FragmentBookshelfBinding binding = BookShelfFragment.this.binding;
                    if (binding != null) {
                        TextView tvEdit = binding.tvEdit;
                        tvEdit.setVisibility(i);
                        View titleDivider = binding.titleDivider;
                        titleDivider.setVisibility(i);

                        TextView tvHistory = binding.tvHistory;
                        tvHistory.setVisibility(View.VISIBLE);
                    }
                }
                // Cleared even when the resource is not a success, so a failed refresh still
                // resets the progress flag.
                BookShelfFragment.this.progressChanged = false;
            }
        });
        // Dismisses the loading dialog, and any exception from dismiss is swallowed. It then shows
        // a success or failure toast and leaves edit mode only when the data is TRUE.
        viewModel.deleteResultLiveData.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public final void onChanged(Resource<Boolean> resource) {
                DialogInterface dialogInterface = BookShelfFragment.this.deleteDialog;
                if (dialogInterface != null) {
                    try {
                        dialogInterface.dismiss();
                    } catch (Exception e) {
                    }
                }
                if (resource.isSuccess()) {
                    Toaster.show(BookShelfFragment.this.getString(R.string.settings_account_delete_succeed), 0);
                } else {
                    Toaster.show(BookShelfFragment.this.getString(R.string.settings_account_delete_fail), 0);
                }
                Boolean deleted = resource.data;
                if (deleted != null && deleted) {
                    // exitEditMode toggles rather than forcing the mode off. Deletions start from
                    // edit mode, so the toggle leaves that mode.
                    BookShelfFragment.exitEditMode(BookShelfFragment.this);
                }
            }
        });
    }


    @Override
    public void onBookshelfDataUpdate(List<BookshelfInfo> latestBookshelves) {
        Logger2.info("BookShelfFragment", "onBookshelfDataUpdate-isInEditMode=" + inEditMode);
        if (inEditMode) {
            return;
        }
        Collections.sort(latestBookshelves, BookshelfSorter.COMPARATOR);
        BaseBookShelfAdapter bottomAdapter = this.adapter;
        if (bottomAdapter != null) {
            bottomAdapter.setData(latestBookshelves, this.inEditMode);
        }
    }

    /**
     * Counts selected rows and restyles the delete bar. For example, 2 selected gives full
     * opacity, an enabled label and the text "label (2)", while 0 gives 0.3 alpha, a disabled
     * label and the bare label.
     */
    public final void updateDeleteButton() {
        if (bottomDeleteView == null) {
            return;
        }
        int selected = 0;
        if (adapter != null) {
            List<BookshelfItem> items = adapter.dataList;
            int selectedCount = 0;
            for (BookshelfItem bean : items) {
                if (bean.selected) {
                    selectedCount++;
                }
            }
            selected = selectedCount;
        }
        View bottomView = this.bottomDeleteView;
        if (bottomView != null) {
            boolean enabled = selected > 0;
            TextView deleteText = (TextView) bottomView.findViewById(R.id.delete);
            deleteText.setAlpha(enabled ? 1.0f : 0.3f);
            deleteText.setEnabled(enabled);

            ImageView iconDelete = (ImageView) bottomView.findViewById(R.id.iv_delete);
            iconDelete.setAlpha(enabled ? 1.0f : 0.3f);

            deleteText.setText(!enabled ? getString(R.string.library_settings_remove_btn) : String.format("%s (%s)", getString(R.string.library_settings_remove_btn), selected));
            View deleteZone = bottomView.findViewById(R.id.layout_delete_zone);
            // A new listener is set on every call, so it always carries the enabled state and
            // count from this moment.
            deleteZone.setOnClickListener(new DeleteZoneClickListener(bottomView, enabled, this, selected));
        }
    }

    /**
     * Toggles edit mode. The edit header button also uses this helper to enter edit mode.
     */
    public static final void exitEditMode(BookShelfFragment host) {
        host.toggleEditMode(-1, 0L);
    }

    /**
     * Sorts the list in place with BookshelfSorter.COMPARATOR, and a null list is left alone.
     */
    public static final void sortBookshelves(BookShelfFragment host, List sortedBookshelfList) {
        if (sortedBookshelfList != null) {
            Collections.sort(sortedBookshelfList, BookshelfSorter.COMPARATOR);
        }
    }

    /**
     * Walks the adapter rows and skips the add-book slot, whose info is null. total counts every
     * book. Selected books become BookRef entries. addType 0 or 1 counts as user-added, 2 counts
     * as built-in, and any other value counts as neither. For example, 5 books with two selected,
     * of addType 1 and 2, give counts of 1, 1 and 5 and two refs.
     */
    public static final SelectionState buildSelection(BookShelfFragment host) {
        SelectionState selection = host.new SelectionState();
        ArrayList<BookRef> selectedBooks = new ArrayList<>();
        List list = null;
        BaseBookShelfAdapter shelfAdapter = host.adapter;
        if (shelfAdapter != null) {
            list = shelfAdapter.dataList;
        }
        int userAdded = 0;
        int builtIn = 0;
        int total = 0;
        if (list != null && !list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                BookshelfItem value = (BookshelfItem) iterator.next();
                BookshelfInfo data = value.info;
                if (data != null) {
                    total++;
                    if (value.selected) {
                        selectedBooks.add(new BookRef(data.bookId, data.bookType));
                        int addType = value.info.addType;
                        if (addType == 1 || addType == 0) {
                            userAdded++;
                        } else if (addType == 2) {
                            builtIn++;
                        }
                    }
                }
            }
        }
        selection.userAddedCount = userAdded;
        selection.builtInCount = builtIn;
        selection.totalCount = total;

        selection.selectedBooks = selectedBooks;
        return selection;
    }

    /**
     * Shows a loading dialog and stores it in deleteDialog for the result observer to dismiss,
     * then passes the list and the current mode to the view model.
     */
    public static final void deleteBooks(BookShelfFragment host, List list) {
        ExposureTrackerImpl loadingDialog = new ExposureTrackerImpl(host.getActivity());
        loadingDialog.message = host.getString(R.string.settings_account_delete);
        loadingDialog.showLoading();
        host.deleteDialog = loadingDialog;
        BookShelfViewModel shelfViewModel = host.viewModel;
        if (shelfViewModel != null) {
            shelfViewModel.deleteBooks(list, host.inEditMode);
        }
    }
    /**
     * A snapshot built by buildSelection. As an inner class it is created through a fragment
     * instance, with host.new.
     */
    public final class SelectionState {
        public int userAddedCount;
        public int builtInCount;
        public int totalCount;
        public List<BookRef> selectedBooks = new ArrayList<>();
    }

}
