/*
 * Service contract, marked as an IService, through which reader code asks for ad-failed card
 * markers and a reader PageController; AdFailedCardDelegator forwards calls to whatever
 * implementation the service lookup returns.
 */
package com.fenrivel.novel.advert.adfailedcard.api;

import app.ad.format.AdFormatMarker;
import app.ad.format.AdFormatType;
import app.page.PageController;
import app.reader.core.ReaderContext;

import com.bytedance.news.common.service.manager.IService;

public interface IAdFailedCardApi extends IService {

    AdFormatMarker createAdFailedCardManager(
            ReaderContext readerContext,
            AdFormatType targetAd,
            String position
    );

    PageController getAdReaderBusiness(ReaderContext readerContext);

    void init(ReaderContext readerContext);

    void tryRestoreOfferWallTaskDone();
}
