/*
 * Builds and attaches the add-to-bookshelf icon of the reader menu dialog when an RxJava stream
 * emits false. It stores the emitted flag on the dialog. It then takes a view from the preload
 * cache for the current chapter or inflates one, and stores that view and its icon and text
 * children on the dialog. It adds the view to the bottom menu layout with a layout-tip listener
 * and a click listener, and hides it while the chapter-before ad popup shows. It ends by applying
 * the theme through one of two dialog methods, chosen by a cached config flag.
 */
package app.reader.menu.download;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.model.OptEnableConfig2;
import app.config.model.ReaderMainThreadConfig;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.reader.preload.PreloadHelper;
import app.reader.preload.cache.ReaderViewCache;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.novel.advert.chapterbeforead.api.ChapterBeforeAdDelegator;
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;

import ebooks.reader.mytopia.bookreader.R;

import io.reactivex.functions.Consumer;

public final class AddBookshelfConsumer<T> implements Consumer {
    public final ReaderMenuDialog dialog;

    public AddBookshelfConsumer(ReaderMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object obj) {
        // The stream must emit a Boolean: any other type throws ClassCastException here, and a
        // null throws on unboxing.
        Boolean bool = (Boolean) obj;
        ReaderMenuDialog dialog = this.dialog;
        dialog.isMenuVisible = bool.booleanValue();
        ReaderMenuDialog dialog2 = this.dialog;
        // Only a false value builds the icon; a true value just updates isMenuVisible.
        if (!dialog2.isMenuVisible) {
            long appTimestamp = SystemClock.elapsedRealtime();
            // Reuse a pre-inflated view from the preload cache when one is available.
            ReaderViewCache readerCache = PreloadHelper.INSTANCE.getReaderCache(dialog2.readerContext3.chapterIdCache);
            View view;
            if (readerCache != null) {
                view = readerCache.addBookshelfView;
                // Clearing the cache slot hands out a cached view at most once; a second call for
                // the same chapter inflates a fresh one.
                readerCache.addBookshelfView = null;
                if (view == null) {
                    // Inflated with attachToRoot false, so the bottom menu layout only supplies
                    // default layout params; the view is added explicitly further down.
                    view = LayoutInflater.from(dialog2.getContext()).inflate(R.layout.menu_addbookshelf, (ViewGroup) dialog2.findViewById(R.id.bottom_menu_layout), false);
                }
            } else {
                view = LayoutInflater.from(dialog2.getContext()).inflate(R.layout.menu_addbookshelf, (ViewGroup) dialog2.findViewById(R.id.bottom_menu_layout), false);
            }
            dialog2.bookshelfView = view;
            // Called before addView below, because ViewGroup.addView throws IllegalStateException
            // for a child that already has a parent.
            dialog2.removeFromParent(view);
            LogUtils2.debugLogAlt("janedoetest", "initAddBookShelfIcon cost " + (SystemClock.elapsedRealtime() - appTimestamp) + "ms");
            View bookshelfView = dialog2.bookshelfView;
            dialog2.backIcon = bookshelfView != null ? (ImageView) bookshelfView.findViewById(R.id.ivAddBookShelf) : null;
            bookshelfView = dialog2.bookshelfView;
            dialog2.moreText = bookshelfView != null ? (TextView) bookshelfView.findViewById(R.id.tvAddBookShelf) : null;
            StringBuilder sb = new StringBuilder();
            sb.append("initAddBookShelfIcon addBookshelfIcon:");
            sb.append(dialog2.bookshelfView);
            LogUtils2.infoLogAlt("ChapterAd", sb.toString());
            // The icon is a square with the reader_bookshelf_bg_size dimension as its side. Rule 2
            // is RelativeLayout.ABOVE the bottom placeholder and rule 21 is ALIGN_PARENT_END, with
            // 16dp end and 20dp bottom margins converted to pixels.
            int dimensionPixelSize = dialog2.getContext().getResources().getDimensionPixelSize(R.dimen.reader_bookshelf_bg_size);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
            layoutParams.addRule(2, R.id.bottom_placeholder);
            layoutParams.addRule(21);
            layoutParams.setMargins(0, 0, ScreenUtils.dpToPixel(dialog2.getContext(), 16.0f), ScreenUtils.dpToPixel(dialog2.getContext(), 20.0f));
            ((ViewGroup) dialog2.findViewById(R.id.bottom_menu_layout)).addView(dialog2.bookshelfView, layoutParams);
            View tipTarget = dialog2.bookshelfView;
            if (tipTarget != null) {
                // Registered on the view tree observer, so the tip listener runs on global layout
                // passes once the view is attached.
                tipTarget.getViewTreeObserver().addOnGlobalLayoutListener(new AddBookshelfTipListener(tipTarget, dialog2));
            }
            View clickTarget = dialog2.bookshelfView;
            if (clickTarget != null) {
                clickTarget.setOnClickListener(new AddBookshelfClickListener(dialog2));
            }
            // While the chapter-before ad popup is showing, the icon is still attached but set to
            // GONE.
            if (ChapterBeforeAdDelegator.INSTANCE.isPopupShowing(dialog2.readerContext3)) {
                View hiddenView = dialog2.bookshelfView;
                if (hiddenView != null) {
                    hiddenView.setVisibility(View.GONE);
                }
            }
            // The main-thread option is resolved once and then cached.
            boolean mainThreadOpt;
            Boolean cachedEnable = ReaderMainThreadConfig.cachedEnable;
            if (cachedEnable != null) {
                mainThreadOpt = cachedEnable.booleanValue();
            } else {
                // Runs only while the static cachedEnable is null. The local setting under the
                // main-thread key is read only when the remote switch config is enabled; otherwise
                // the defaults built here are used. The result is stored in cachedEnable for later
                // calls.
                ReaderMainThreadConfig config = new ReaderMainThreadConfig(false, false, 3);
                Object abValue = SsConfigManager.getValue("fizzo_quality_reversal_2024", new OptEnableConfig2(false, 1));
                if (((OptEnableConfig2) abValue).isEnabled()) {
                    Object valueNoRemote = SsConfigManager.getValueNoRemote("reader_main_thread_opt_v454", config);
                    config = (ReaderMainThreadConfig) valueNoRemote;
                }
                mainThreadOpt = config.getEnable();
                ReaderMainThreadConfig.cachedEnable = Boolean.valueOf(mainThreadOpt);
            }
            // A disabled option calls applyTheme(); an enabled one calls applyThemeColors().
            if (!mainThreadOpt) {
                this.dialog.applyTheme();
            } else {
                this.dialog.applyThemeColors();
            }
        }
    }
}
