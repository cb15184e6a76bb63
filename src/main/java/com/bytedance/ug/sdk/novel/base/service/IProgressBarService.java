/*
 * Service contract that returns a ProgressBarDelegate for a given Context and ProgressBarConfig.
 */
package com.bytedance.ug.sdk.novel.base.service;

import android.content.Context;

import lib.sdk.ug.modules.novel.base.progress.ProgressBarDelegate;
import lib.sdk.ug.modules.novel.base.progress.config.ProgressBarConfig;

import com.bytedance.news.common.service.manager.IService;

public interface IProgressBarService extends IService {
    ProgressBarDelegate getProgressBarDelegate(Context context, ProgressBarConfig config);
}
