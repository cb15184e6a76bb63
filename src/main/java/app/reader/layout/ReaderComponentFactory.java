/*
 * Supplies the chapter parser, line processor and paging machine that ChapterContentProcessor asks
 * for, choosing each one from the font index stored for the current book. Index 3 yields a
 * RemoteEpubChapterParser and a ReaderLineFilter, which may be given a hyphenator. Any other index
 * yields an ArticleContentParser and either a ReaderLineStyler or a TextLayoutProcessor. The
 * ReaderClient comes from the inherited getReaderClient, and the ReaderContext passed to the
 * constructor is used only when building the paging machine.
 */
package app.reader.layout;

import app.cache.draw.DrawHandlerProvider;
import app.cache.draw.DrawLineFactory;
import app.cache.layout.LayoutEngine;
import app.cache3.ChapterContentProcessor;
import app.debug.DebugSettings;
import app.config.model.EnableSwitchConfig2;
import app.image.HyphenPatternLoader;
import app.locale.AppLanguage;
import app.locale.LocaleManager2;
import app.reader.chapter.ReaderLineFilter;
import app.reader.chapter.ReaderLineStyler;
import app.reader.chapter.ReaderPagingMachine;
import app.reader.chapter.TextLayoutProcessor;
import app.reader.core.ReaderContext;
import reader.hyphen.Hyphenator;
import app.reader.parse.RemoteEpubChapterParser;
import reader.ReaderClient;
import app.settings.ssconfig.SsConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderComponentFactory extends ChapterContentProcessor {
    public final ReaderContext readerContext;

    public ReaderComponentFactory(ReaderContext readerContext) {
        super();
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        this.readerContext = readerContext;
    }

    @Override // app.cache3.ChapterContentProcessor
    public DrawLineFactory createChapterParser() {
        // This and createLineParser test the same font index for the same book, so the parser and
        // the line processor are picked as a pair; changing one condition without the other would
        // split them.
        return getReaderClient().readerConfig.getFontIndex(getReaderClient().bookInfo.bookId) == 3 ? new RemoteEpubChapterParser() : new ArticleContentParser();
    }

    @Override // app.cache3.ChapterContentProcessor
    public DrawHandlerProvider createLineParser() {
        Hyphenator hyphenator;
        if (getReaderClient().readerConfig.getFontIndex(getReaderClient().bookInfo.bookId) == 3) {
            DebugSettings debugSettings = DebugSettings.INSTANCE;
            boolean hyphenatorJavaEnabled = DebugSettings.getInstance().hyphenatorJavaEnabled;
            // Hyphenation is always on when forced by debug settings, else only for Indonesian behind a config switch
            boolean hyphenationEnabled = true;
            if (!hyphenatorJavaEnabled) {
                // With the debug flag off, the app's language tag must equal the UI language of
                // AppLanguage.ID; every other locale skips the config lookup and disables
                // hyphenation.
                if (Intrinsics.areEqual(LocaleManager2.INSTANCE.getInstance().getLanguageTag(), AppLanguage.ID.getUiLanguage())) {
                    // The remote switch is read under hyphenator_v438 with an
                    // EnableSwitchConfig2(false, 1) as the default argument, and its getEnabled
                    // result decides hyphenation.
                    Object value = SsConfigManager.getValue("hyphenator_v438", new EnableSwitchConfig2(false, 1));
                    Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, getDefault())");
                    hyphenationEnabled = ((EnableSwitchConfig2) value).getEnabled();
                } else {
                    hyphenationEnabled = false;
                }
            }
            if (hyphenationEnabled) {
                HyphenPatternLoader hyphenPatternLoader = HyphenPatternLoader.INSTANCE;
                // The hyphen pattern is read through the loader's property delegate, and the
                // non-null check comes before the cast to Hyphenator.
                Object value2 = HyphenPatternLoader.mHyphenPattern$delegate.getValue();
                Intrinsics.checkNotNullExpressionValue(value2, "<get-mHyphenPattern>(...)");
                hyphenator = (Hyphenator) value2;
            } else {
                hyphenator = null;
            }
            // The hyphenator is null whenever hyphenation is off, so ReaderLineFilter receives
            // either a pattern-backed hyphenator or null.
            return new ReaderLineFilter(getReaderClient(), hyphenator);
        }
        DebugSettings debugSettings = DebugSettings.INSTANCE;
        // For font indices other than 3, the debug chineseDebug flag selects ReaderLineStyler;
        // otherwise TextLayoutProcessor is used.
        return DebugSettings.getInstance().chineseDebug ? new ReaderLineStyler(getReaderClient()) : new TextLayoutProcessor(getReaderClient());
    }

    @Override // app.cache3.ChapterContentProcessor
    public LayoutEngine createPagingMachine(ReaderClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        // Each call builds a new paging machine for the given client, and every such machine
        // shares this factory's ReaderContext.
        return new ReaderPagingMachine(this.readerContext, client);
    }
}
