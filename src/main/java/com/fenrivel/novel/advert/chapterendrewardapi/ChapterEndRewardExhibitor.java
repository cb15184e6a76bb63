/*
 * Declares an end-of-chapter reward service: init with a Context, a page controller per ad marker,
 * and onDestroy teardown.
 */
package com.fenrivel.novel.advert.chapterendrewardapi;

import android.content.Context;

import app.ad.marker.AdMarker;
import app.page.PageController;

import com.bytedance.news.common.service.manager.IService;

public interface ChapterEndRewardExhibitor extends IService {
   PageController getAdReaderBusiness(Context context, AdMarker adMarker);

   void init(Context context);

   void onDestroy();
}
