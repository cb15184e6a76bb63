/*
 * Service contract for banner ads on the bookshelf and reading-history screens. Each screen has
 * its own init, fill, close and edit-mode-change method. Filling takes a BannerData, the nested
 * marker interface, which declares no members.
 */
package com.fenrivel.novel.advert.bookshelfbannerapi;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.news.common.service.manager.IService;

public interface BookShelfBannerDispatcher extends IService {

    interface BannerData {
    }

    void initBookShelfBanner(ViewGroup container);

    void bookShelfEditModeChange(boolean editMode);

    void initBookHistoryBanner(ViewGroup container);

    void historyEditModeChange(boolean editMode);

    void incrementalEntryBookShelfPageCount(Activity activity);

    void fillBookShelfBanner(ViewGroup container, Activity activity, BannerData bannerData);

    void closeBookShelfBanner(ViewGroup container, Activity activity);

    void fillBookHistoryBanner(ViewGroup container, Activity activity, BannerData bannerData);

    void closeBookHistoryBanner(ViewGroup container, Activity activity);
}
