/*
 * Service contract for WindowRequest objects: checking whether one is held, enqueueing one, and
 * reporting that a window key was shown.
 */
package com.bytedance.ug.sdk.novel.base.service;

import lib.sdk.ug.modules.novel.base.window.WindowRequest;

import com.bytedance.news.common.service.manager.IService;

public interface IWindowService extends IService {
    boolean containRequest(WindowRequest request);

    void enqueueRequest(WindowRequest request);

    void notifyWindowHadShow(String windowKey);
}
