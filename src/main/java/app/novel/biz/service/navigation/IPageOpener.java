package app.novel.biz.service.navigation;

import android.content.Context;

import app.report2.PageRecorder;

/** Opens a page by its url. */
public interface IPageOpener {
    void openPage(Context context, String url, PageRecorder enterParams);
}
