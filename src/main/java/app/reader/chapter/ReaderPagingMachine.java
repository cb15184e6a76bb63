/*
 * Layout engine for one reader session. It builds the ordered list of page processors used to
 * paginate chapters and reports the style's bottom space. Ad processors are added only when the
 * remote ad config is on, and interstitial ones only when the delegator also allows them for this
 * reader. A book-detail line is added only when the chapter index is 1. Chapter-end and book-end
 * processors always follow, and the list ends with a layout interceptor and the volume processor.
 */
package app.reader.chapter;

import app.image.LogUtils2;
import app.reader.chapterend.BookDetailLineProcessor;
import app.reader.chapterend.BookEndRecommendProcessor;
import app.reader.chapterend.BookEndSequelProcessor;
import app.reader.chapterend.ChapterEndCommentProcessor;
import app.reader.chapterend.ChapterEndPicProcessor;
import app.reader.chapterend.VolumeProcessor;
import app.reader.core.ReaderContext;
import app.reader.paging.PagingProcessor;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.AdConfigV320Model;

import com.fenrivel.novel.advert.chapterinside.interstitial.api.ChapterInsideInterstitialDelegator;
import com.fenrivel.novel.advert.chapterinsidead.api.ChapterInsideAdDelegator;

import reader.ReaderClient;
import app.reader.api.ReaderStyle;
import app.cache.layout.LayoutEngine;
import reader.paging.layout.PageProcessor;
import app.reader.loading.interceptor.LayoutInterceptor;

import java.util.ArrayList;
import java.util.List;

public final class ReaderPagingMachine extends LayoutEngine {

    public final ReaderContext readerContext;

    public ReaderPagingMachine(ReaderContext readerContext, ReaderClient readerClient) {
        super(readerClient);
        this.readerContext = readerContext;
    }

    @Override
    public int getPageCount() {
        // The returned value is the style's bottom space height, and it is logged on every call.
        ReaderStyle readerConfig = client.readerConfig;
        int bottomSpaceHeight = readerConfig.getBottomSpaceHeight();
        LogUtils2.infoLog("ReaderPagingMachine", "[getBottomSpaceHeight]bottomSpaceHeight = " + bottomSpaceHeight);
        return bottomSpaceHeight;
    }

    @Override
    public List<PageProcessor> buildPages(ReaderClient readerClient) {
        ArrayList<PageProcessor> processors = new ArrayList<>();
        processors.add(new LayoutInterceptor());
        // Both adEnabled and interstitialEnabled are computed once and reused below, so the
        // interstitial insert and revise processors are added under the same two conditions.
        Object adConfigValue = SsConfigManager.getValueNoCache("ad_config_v320", new AdConfigV320Model(null, null, false, null, 15));
        boolean adEnabled = ((AdConfigV320Model) adConfigValue).isEnable();
        ChapterInsideInterstitialDelegator delegator = ChapterInsideInterstitialDelegator.INSTANCE;
        boolean interstitialEnabled = delegator.isEnabled(this.readerContext);

        if (adEnabled) {
            if (interstitialEnabled) {
                PagingProcessor interstitialPagingProcessor = delegator.getInterstitialPagingProcessor(this.readerContext);
                // A delegator may return null; that processor is then left out of the list.
                if (interstitialPagingProcessor != null) {
                    processors.add(interstitialPagingProcessor);
                }
            }

            // The page-ad switch comes from a second lookup of the same config key. It only
            // matters when the top-level ad switch is on.
            Object pageAdConfigValue = SsConfigManager.getValueNoCache("ad_config_v320", new AdConfigV320Model(null, null, false, null, 15));
            if (((AdConfigV320Model) pageAdConfigValue).getPageAd().isEnable()) {
                PagingProcessor adPagingProcessor = ChapterInsideAdDelegator.INSTANCE.getAdPagingProcessor(this.readerContext);
                if (adPagingProcessor != null) {
                    processors.add(adPagingProcessor);
                }
            }
        }

        ReaderContext context = this.readerContext;
        if (context.chapterIndex == 1) {
            processors.add(new BookDetailLineProcessor(context));
        }

        // These four are added for every chapter, after any ad processors and the optional detail
        // line.
        processors.add(new ChapterEndPicProcessor(this.readerContext));
        processors.add(new ChapterEndCommentProcessor(this.readerContext));
        processors.add(new BookEndSequelProcessor(this.readerContext));
        processors.add(new BookEndRecommendProcessor(this.readerContext));

        // Added after the chapter-end processors, under the same two flags as the interstitial
        // insert processor above.
        if (adEnabled && interstitialEnabled) {
            PagingProcessor interstitialPagingReviseProcessor = delegator.getInterstitialPagingReviseProcessor(this.readerContext);
            if (interstitialPagingReviseProcessor != null) {
                processors.add(interstitialPagingReviseProcessor);
            }
        }

        processors.add(new LayoutInterceptor());
        processors.add(new VolumeProcessor(this.readerContext));

        return processors;
    }
}
