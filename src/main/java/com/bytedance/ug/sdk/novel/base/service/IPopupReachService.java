/*
 * Service contract for popups: setup with an Application and a list, scene and registration hooks,
 * attempts to show a popup described by JSON, with or without a PopupCallback, and control over
 * showing frequency and the next show time per key.
 */
package com.bytedance.ug.sdk.novel.base.service;

import android.app.Application;

import lib.sdk.ug.modules.novel.base.popup.PopupCallback;

import com.bytedance.news.common.service.manager.IService;

import java.util.List;

import org.json.JSONObject;

public interface IPopupReachService extends IService {
    void clearPopFreq();

    void initPopup(Application application, List<?> list);

    void onScene(String scene);

    void register();

    void tryShowPopup(JSONObject jsonObject);

    void tryShowPopup(JSONObject jsonObject, PopupCallback callback);

    void updateNextShowTime(String key, long nextShowTime);
}
