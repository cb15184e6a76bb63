package com.fenrivel.novel.hybrid.spark.i;

import android.app.Application;

import com.bytedance.news.common.service.manager.IService;

/**
 * Sets up the Spark hybrid container for the application.
 */
public interface ISparkInitHelper extends IService {
    void init(Application application);
}
