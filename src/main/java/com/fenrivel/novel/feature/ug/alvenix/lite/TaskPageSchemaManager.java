package com.fenrivel.novel.feature.ug.alvenix.lite;

import android.app.Activity;

/**
 * The task page's schema (the module's earn-rewards page) and the page's show and hide, which
 * resume and pause the module.
 */
public final class TaskPageSchemaManager {
    private final IAlveNixLiteService service;

    public TaskPageSchemaManager(IAlveNixLiteService service) {
        this.service = service;
    }

    public String getTaskPageSchema() {
        String schema = service.getSchemeUrl();
        return schema == null ? "" : schema;
    }

    public void onShow(Activity activity) {
        service.onResume(activity);
    }

    public void onHide(Activity activity) {
        service.onPause();
    }
}
