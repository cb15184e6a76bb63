package com.fenrivel.novel.advert.ugad.api.offerwall;

import android.app.Activity;
import android.content.Context;

import app.bridge.callback.BridgeMessageSink;
import app.bridge.callback.BridgeResultCallback;

import com.bytedance.news.common.service.manager.IService;

/**
 * UG Offerwall Ad 任务墙接口
 */
public interface UgOfferWallAd extends IService {

    /**
     * 初始化Sdk
     */
    void init(Context context,
              BridgeMessageSink iNeedLog);

    /**
     * 打开任务墙
     *
     * @param placementId    广告位id
     * @param bookId         书籍id
     */
    void openOfferWall(Activity activity,
                       BridgeResultCallback resultCallback,
                       String placementId,
                       String bookId);

    /**
     * 打开任务墙，并显示Loading界面
     */
    void openOfferWallWithLoading(Activity activity,
                                  BridgeResultCallback resultCallback,
                                  String placementId);

    /**
     * 取消请求
     */
    void cancelRequest(String placementId);
}
