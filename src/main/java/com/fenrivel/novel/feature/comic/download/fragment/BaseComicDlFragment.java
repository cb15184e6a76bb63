/*
 * Base screen for a comic download list with a bottom selection panel: a select-all box, a size
 * label and a submit button, whose views are handed in through the setters. Subclasses supply the
 * adapter, the submit label and loadData. initView wires the panel and the list, shows the loading
 * layout and starts loading. The adapter calls back into onSelectionChanged, which updates the
 * size text, the select-all box and the submit button, while ticking the box calls selectAll on
 * the adapter. A scroll that comes to rest posts ScrollTopEvent on the message bus.
 */
package com.fenrivel.novel.feature.comic.download.fragment;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.image.FileUtils;

import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.novel.feature.comic.databinding.LayoutComicDowloadFragmetBinding;
import com.fenrivel.novel.feature.comic.download.adapter.BaseComicDlAdapter;
import com.fenrivel.novel.feature.comic.download.viewmodel.ComicDownloadViewModel;
import com.ss.android.messagebus.BusProvider;

import app.download.model.DownloadStatus;
import comic.download.model.DownloadItem;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseComicDlFragment extends MBaseFragment<LayoutComicDowloadFragmetBinding>
implements BaseComicDlAdapter.SelectAllListener{

    /**
     * Used as a selected count of zero, so the submit button starts disabled.
     */
    public static final int DEFAULT_POSITION = 0;

    public TextView labelText;
    public TextView sizeText;
    public ImageView submitIcon;
    public TextView submitText;
    public ViewGroup submitContainer;
    public CheckBox selectAllCheckBox;
    public ComicDownloadViewModel viewModel;

    /**
     * Emptied in onDestroyView through clearViewCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Ticking or clearing the box selects or clears every row, and does nothing while no adapter
     * exists. selectAll then calls back into onSelectionChanged.
     */
    public final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            BaseComicDlAdapter adapter = getAdapter();
            if (adapter != null) {
                adapter.selectAll(isChecked);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return ebooks.reader.mytopia.comic.R.layout.layout_comic_dowload_fragmet;
    }

    @Override
    public void initView() {
        LayoutComicDowloadFragmetBinding binding = this.binding;
        if (binding != null) {
            // Panel views are set from outside and may still be null here, so each use checks them
            // first.
            if (selectAllCheckBox != null) {
                selectAllCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
            }
            updateSubmitButton(DEFAULT_POSITION);
            // Tapping the error text retries: the loading layout is shown again before loadData
            // runs.
            binding.errorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v1) {
                    showNormalState();
                    loadData();
                }
            });
            binding.recyclerDownloaded.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // State 0 is the idle scroll state, so one event is posted each time a scroll
                    // comes to rest. canScrollVertically(-1) is false only when the list cannot
                    // move further up, that is, when it is at the top.
                    if (newState == 0) {
                        BusProvider.post(new ScrollTopEvent(!recyclerView.canScrollVertically(-1)));
                    }

                }
            });
        }
        // The loading layout is shown before loadData, so it is visible while the subclass loads.
        showNormalState();
        loadData();
    }

    @Override
    public void onSelectionChanged(int selectedCount, int currentListCount, long currentTotalSize) {
        LayoutComicDowloadFragmetBinding binding = this.binding;
        if (binding != null) {
            // With no rows counted, the panel is left as it was.
            if (currentListCount == 0) {
                return;
            }
            // With nothing selected the label shows the size already downloaded; otherwise it
            // shows the selected total.
            if (selectedCount == 0) {
                updateSizeLabel(true, currentTotalSize);
            }else {
                updateSizeLabel(false, currentTotalSize);
            }
            boolean isAllSelected = selectedCount == currentListCount;
            if (selectAllCheckBox != null) {
                // The listener is detached while the box is synced, because setChecked would
                // otherwise fire it and selectAll would rewrite the selection: unticking one of 5
                // rows would clear all 5.
                selectAllCheckBox.setOnCheckedChangeListener(null);
                selectAllCheckBox.setChecked(isAllSelected);
                selectAllCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
            }
            updateSubmitButton(selectedCount);
        }
    }

    public final void updateSubmitButton(int selectedCount) {
        // Example: a count of 3 gives the label plus " (3)", a black icon and an enabled
        // container; 0 gives the bare label and a grey icon.
        boolean isEnabled = selectedCount != 0;
        // The text and the icon are updated only when the container has been set.
        if (submitContainer != null) {
            submitContainer.setEnabled(isEnabled);
            String text = getString(getSubmitBtnResId());
            if (submitText != null) {
                if (isEnabled) {
                    submitText.setText(text + " (" +selectedCount + ")");
                } else {
                    submitText.setText(text);
                }
            }
            int resId = isEnabled ? R.color.color_000000 : R.color.color_888888;
            int color = ContextCompat.getColor(submitContainer.getContext(), resId);
            if (submitIcon != null) {
                submitIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Shows the list, re-enables the select-all box and stops the empty animation.
     */
    public final void showListState() {
        LayoutComicDowloadFragmetBinding binding = this.binding;
        if (binding != null) {
            if(selectAllCheckBox != null){
                selectAllCheckBox.setEnabled(true);
            }
            binding.loadingLayout.setVisibility(View.GONE);
            binding.recyclerDownloaded.setVisibility(View.VISIBLE);
            binding.linearError.setVisibility(View.GONE);
            binding.lottieEmpty.cancelAnimation();
        }
    }

    /**
     * Shows the loading layout and hides both the list and the error panel; it runs before every
     * load.
     */
    public final void showNormalState() {
        LayoutComicDowloadFragmetBinding binding = this.binding;
        if (binding != null) {
            binding.loadingLayout.setEnableStopInNotScreen(false);
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.recyclerDownloaded.setVisibility(View.GONE);
            binding.linearError.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the error panel, whose text retries on tap, and plays the empty animation while hiding
     * the loading layout and the list.
     */
    public final void showLoading() {
        LayoutComicDowloadFragmetBinding binding = this.binding;
        if (binding != null) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.recyclerDownloaded.setVisibility(View.GONE);
            binding.linearError.setVisibility(View.VISIBLE);
            binding.lottieEmpty.playAnimation();
        }
    }

    public final void updateSizeLabel(boolean isDownloadedSize, long currentTotalSize) {
        if (isDownloadedSize) {
            if (labelText != null) {
                labelText.setText(R.string.read_download_comic_catelogue_download_size_size);
            }
            // currentTotalSize is ignored on this branch, and the text shows 0 when there is no
            // adapter or list.
            long downloadedSize = 0;
            BaseComicDlAdapter adapter = getAdapter();
            // Sums over the raw dataList field, so on the download page it covers all rows rather
            // than only the pending ones the adapter reports. Example: completed rows of sizes 200
            // and 300 plus a pending row of 50 show 500.
            if (!(adapter == null || adapter.dataList == null)) {
                List<DownloadItem> dataList = adapter.dataList;
                List<DownloadItem> downloadedItems = new ArrayList<>();
                for (DownloadItem downloadItem : dataList) {
                    if (downloadItem.state ==  DownloadStatus.COMPLETE.getValue()) {
                        downloadedItems.add(downloadItem);
                    }
                }
                for (DownloadItem downloadItem : downloadedItems) {
                    downloadedSize += downloadItem.size;
                }
            }
            if (sizeText != null) {
                sizeText.setText(FileUtils.formatFileSize(downloadedSize));
            }
        } else {
            if (labelText != null) {
                labelText.setText(R.string.read_download_comic_catelogue_select_size);
            }
            if (sizeText != null) {
                sizeText.setText(FileUtils.formatFileSize(currentTotalSize));
            }
        }
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void onDataReady() {
    }

    public abstract void loadData();

    public abstract BaseComicDlAdapter getAdapter();

    /**
     * Delegates to getSubmitTextResId and is read again each time updateSubmitButton runs.
     */
    public int getSubmitBtnResId() {
        return getSubmitTextResId();
    }

    /** The submit button's label; each page (download, manage) names its own. */
    public abstract int getSubmitTextResId();

    /* The panel views under the names the parent fragment hands them on by. */
    public TextView getSubmitView() {
        return submitText;
    }

    public void setSubmitView(TextView view) {
        submitText = view;
    }

    public ViewGroup getDeleteOrDownloadLayout() {
        return submitContainer;
    }

    public void setDeleteOrDownloadLayout(ViewGroup view) {
        submitContainer = view;
    }

    public ImageView getDeleteOrDownloadIcon() {
        return submitIcon;
    }

    public void setDeleteOrDownloadIcon(ImageView view) {
        submitIcon = view;
    }

    public TextView getTotalSizeView() {
        return sizeText;
    }

    public void setTotalSizeView(TextView view) {
        sizeText = view;
    }

    public TextView getDeleteOrDownloadLabel() {
        return labelText;
    }

    public void setDeleteOrDownloadLabel(TextView view) {
        labelText = view;
    }

    /**
     * Cached views are dropped once the view hierarchy is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class ComicDlEvent extends SkipEvent {
    }

    /** Sends the dialog back to the download page (posted as ComicDlEvent once a page's list is emptied). */
    public static class SkipEvent {
    }

    public static final class ShowAnimEvent {
    }

    /**
     * Posted when a scroll comes to rest; isAtTop is true when the list cannot scroll further up.
     */
    public static final class ScrollTopEvent {
        public final boolean isAtTop;

        public ScrollTopEvent(boolean isAtTop) {
            this.isAtTop = isAtTop;
        }
    }

    public static final class ComicDlCallback {
    }
}
