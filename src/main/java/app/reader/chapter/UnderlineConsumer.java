/*
 * Handles one underline result. It creates the underline span on the pager through
 * UnderlineHelper. When the reader style is a ReaderConfig, it shows a tip toast once per book,
 * tracked by a per-book flag in that style's SharedPreferences. The toast text depends on the
 * remote A/B group. Finally it deletes the underline records of every span config the helper
 * returned.
 */
package app.reader.chapter;

import android.content.SharedPreferences;

import app.image.ToastUtils;
import app.reader.layout.ReaderViewUtils;
import reader.underline.UnderlineData;
import reader.underline.UnderlineHelper;
import reader.underline.UnderlineSyncHelper;
import reader.underline.UnderlineSpan2.UnderlineSpanConfig;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.AbGroupConfig;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import reader.ReaderClient;
import app.reader.api.ReaderStyle;
import reader.marking.SelectPointInfo;
import reader.marking.span.SpanConfigRegistry;
import reader.marking.span.TargetTextBlock;
import reader.page.theme.ThemeController.ThemeStyle;
import app.reader.chapter.DefaultReaderConfig;

import java.util.ArrayList;
import java.util.HashSet;

public final class UnderlineConsumer<T> implements Consumer {
    public final MarkingSelectionHandler wheelChangeListener;
    public final ReaderClient readerClient;
    public final Function2<SelectPointInfo, TargetTextBlock, Unit> onSelect;

    @Override
    public void accept(Object o) {
        UnderlineData underline = (UnderlineData) o;
        // spanConfig may be null, which skips only the deletion step at the end.
        SpanConfigRegistry spanConfig = UnderlineHelper.createUnderline(underline, wheelChangeListener.framePager, this.readerClient, onSelect);
        ReaderStyle readerConfig = this.readerClient.readerConfig;
        ReaderConfig readerConfig2;
        // Any other ReaderStyle implementation gets no toast.
        if (readerConfig instanceof ReaderConfig) {
            readerConfig2 = (ReaderConfig) readerConfig;
        } else {
            readerConfig2 = null;
        }
        if (readerConfig2 != null) {
            // Show the underline tip toast unless it has already been shown.
            // The static cache is shared by all books, so the per-book flag is read on every call.
            {
                SharedPreferences prefs = readerConfig2.prefs;
                ReaderClient client = readerConfig2.readerClient;
                String bookId = ReaderViewUtils.getBookProvider(client).bookId;
                ReaderConfig.cachedFlag = prefs.getBoolean("key_book_underline_toast_show_" + bookId, false);
            }
            Boolean cached = ReaderConfig.cachedFlag;
            Boolean shown = Boolean.TRUE;
            // A missing flag reads as false, so the first underline in a book shows the toast and
            // stores true; later ones in that book skip it.
            if (!Intrinsics.areEqual(cached, shown)) {
                Object aValue = SsConfigManager.getValue("v454_reader_underline", new AbGroupConfig(0, 1));
                // Group 1 picks the underline wording; any other group picks the collect wording.
                int resId = ((AbGroupConfig) aValue).getAbGroup() == 1 ? R.string.Underline_tos1 : R.string.collect_tos1;
                SharedPreferences.Editor editor = readerConfig2.prefs.edit();
                ReaderClient client = readerConfig2.readerClient;
                String bookId = ReaderViewUtils.getBookProvider(client).bookId;
                // apply() writes to disk later, but SharedPreferences updates its in-memory values
                // at once, so the next read already sees true.
                editor.putBoolean("key_book_underline_toast_show_" + bookId, true).apply();
                ToastUtils.showResToast(resId);
            }
        }
        if (spanConfig != null) {
            HashSet<ThemeStyle> spanCfgSet = spanConfig.spanConfigs;
            if (spanCfgSet != null) {
                // The set is copied to a list first. A config that is not an UnderlineSpanConfig,
                // or has no underline, adds a new empty UnderlineData, so the list holds one entry
                // per config.
                Iterable myData = kotlin.collections.CollectionsKt.toList(spanCfgSet);
                ArrayList<UnderlineData> repeatUnderlineDataList = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(myData, 10));
                for (ThemeStyle item : (Iterable<ThemeStyle>) myData) {
                    UnderlineSpanConfig spanCfg;
                    if (item instanceof UnderlineSpanConfig) {
                        spanCfg = (UnderlineSpanConfig) item;
                    } else {
                        spanCfg = null;
                    }
                    UnderlineData data;
                    if (spanCfg == null || (data = spanCfg.underline) == null) {
                        data = new UnderlineData();
                    }
                    repeatUnderlineDataList.add(data);
                }
                if (!repeatUnderlineDataList.isEmpty()) {
                    // The deletion is subscribed without handlers, so nothing here waits for it or
                    // sees its result.
                    UnderlineSyncHelper.INSTANCE.deleteUnderlines(repeatUnderlineDataList).subscribe();
                }
            }
        }
    }

    public UnderlineConsumer(MarkingSelectionHandler wheelChangeListener, ReaderClient readerClient, Function2<? super SelectPointInfo, ? super TargetTextBlock, Unit> onSelect) {
        this.wheelChangeListener = wheelChangeListener;
        this.readerClient = readerClient;
        this.onSelect = (Function2<SelectPointInfo, TargetTextBlock, Unit>) onSelect;
    }
}
