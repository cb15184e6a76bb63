/*
 * Success consumer for getConfig. It stores the response data as BusinessInitHelper.latestConfig,
 * passes it to each registered config callback, then copies the category settings into
 * CategoryPreferenceManager.
 */
package app.startup;

import app.talvetix.category.preference.CategoryPreferenceManager;
import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.CategorySettingsConf;
import com.fenrivel.novel.rpc.model.ConfigData;
import com.fenrivel.novel.rpc.model.GetConfigResponse;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

public final class ConfigResponseHandler<T> implements Consumer {
    public static final ConfigResponseHandler INSTANCE = new ConfigResponseHandler<>();

    @Override
    public final void accept(Object o) throws Exception {
        GetConfigResponse response = (GetConfigResponse) o;
        // If this check throws, RxJava's lambda observer hands the exception to the error
        // consumer, ConfigFailureHandler, and nothing below runs.
        ScreenUtils.assertRspDataOk(response, false, "data");
        ConfigData data = response.data;
        // Stored before notifying, so a callback added during or after this loop still gets the
        // data through addConfigCallback's replay.
        BusinessInitHelper.latestConfig = data;
        Iterator<BusinessInitHelper.ConfigCallback> iterator = BusinessInitHelper.configCallbacks.iterator();
        while (iterator.hasNext()) {
            BusinessInitHelper.ConfigCallback callback = iterator.next();
            callback.onConfigUpdate(data);
        }
        CategoryPreferenceManager preferenceManager = CategoryPreferenceManager.getInstance();
        ConfigData responseData = response.data;
        CategorySettingsConf categorySettingsConf = (responseData != null) ? responseData.categorySettingsConfig : null;
        // With no category settings, changed is set to false and the previous count, categories
        // and list are left as they were.
        if (categorySettingsConf == null) {
            preferenceManager.changed = false;
            return;
        }
        preferenceManager.changed = categorySettingsConf.isCollectCategory;
        preferenceManager.totalCount = categorySettingsConf.itemCntLimit;
        preferenceManager.categories = categorySettingsConf.categoryItems;
        preferenceManager.preferenceList = preferenceManager.buildItems(preferenceManager.categories);
    }
}
