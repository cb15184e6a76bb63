/*
 * Service interface whose single method supplies a PageDataSource. PolarisApiHolder.service is
 * looked up from ServiceLocator once, when the holder class initialises, and Companion points at
 * that holder.
 */
package com.fenrivel.novel.feature.ug;

import alvenix.page.data.PageDataSource;
import lib.service.manager.api.core.locator.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;

public interface PolarisApi extends IService {
    PolarisApiHolder Companion = PolarisApiHolder.instance;

    final class PolarisApiHolder {
        public static final PolarisApiHolder instance = new PolarisApiHolder();
        public static final PolarisApi service = ServiceLocator.getService(PolarisApi.class);
    }

    PageDataSource appWidgetService();
}
