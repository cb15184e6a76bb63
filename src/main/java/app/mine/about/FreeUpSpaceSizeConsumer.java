/*
 * Receives the two computed sizes, stores them on the free-up-space activity and shows them,
 * formatted, in the cache and downloaded labels.
 */
package app.mine.about;

import android.widget.TextView;

import app.image.AppLog2;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity;

import disk.clear.DiskClearManager;

import download.core.Downloader;

import e.books.reading.apps.R;

import io.reactivex.functions.Consumer;

public final class FreeUpSpaceSizeConsumer<T> implements Consumer<Long[]> {

    public final FreeUpSpaceActivity freeUpSpaceActivity;


    public FreeUpSpaceSizeConsumer(FreeUpSpaceActivity freeUpSpaceActivity) {
        this.freeUpSpaceActivity = freeUpSpaceActivity;
    }

    @Override
    public final void accept(Long[] sizes) {
        long size = Downloader.getInstance().getStorage().getSize();
        FreeUpSpaceActivity freeUpSpaceActivity = this.freeUpSpaceActivity;
        // The cache figure adds the downloader's storage size to sizes[0]; sizes of 1000 and 300
        // with a storage size of 24 give startTime 1024 and endTime 300.
        freeUpSpaceActivity.startTime = sizes[0] + size;
        // sizes must hold at least two non-null entries, as LongPairZipper builds it; a shorter
        // array throws an index error.
        freeUpSpaceActivity.endTime = sizes[1].longValue();
        String formatSize = DiskClearManager.instance.formatSize(freeUpSpaceActivity.startTime);
        String formatSize2 = DiskClearManager.instance.formatSize(freeUpSpaceActivity.endTime);
        AppLog2.infoLogAlt("BookDownload", AppUtils.concatFour("calClearSize-> cache:", formatSize, " downloaded:", formatSize2));
        // A label missing from the view cache is skipped, but the stored sizes have already been
        // updated.
        TextView textView = (TextView) freeUpSpaceActivity._$_findCachedViewById(R.id.tv_cache_space);
        if (textView != null) {
            textView.setText(formatSize);
        }
        TextView textView2 = (TextView) freeUpSpaceActivity._$_findCachedViewById(R.id.tv_downloaded_space);
        if (textView2 != null) {
            textView2.setText(formatSize2);
        }
    }
}
