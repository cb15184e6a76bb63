package com.fenrivel.novel.advert.gamesnackapi;

import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

/**
 * The game page service behind the mine page's game entry; looked up through ResourceUtils.getService.
 */
public interface GameSnackDispatcher extends IService {

    void init();

    boolean isEnable();

    boolean getShowItemStatus();

    void setShowItemStatus(boolean shown);

    void launchGamePage(Context context, String from);
}
