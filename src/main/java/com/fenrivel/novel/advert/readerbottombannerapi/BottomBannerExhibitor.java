/*
 * Declares an IService contract set up with a Context, a View and a PageListener; its other calls
 * take no reader context, unlike the chapter ad contracts.
 */
package com.fenrivel.novel.advert.readerbottombannerapi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.page.NavigationListener;
import app.page.PageController;
import app.page.PageListener;

import com.bytedance.news.common.service.manager.IService;

public interface BottomBannerExhibitor extends IService {
    boolean bottomBannerIsShow(ViewGroup viewGroup);

    PageController getAdReaderBusiness();

    /**
     * Returns a boxed Long, so the result can be null; unboxing it directly would then throw.
     */
    Long getClosedTime();

    NavigationListener getDataFlowListener();

    void init(Context context, View view, PageListener pageListener);

    void onDestroy();
}
