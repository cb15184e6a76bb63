package app.novel.biz.service.router;

import android.content.Context;

/** Opens a url in the app's web page. */
public interface IWebRouter {
    void openUrl(Context context, String url, String title, int openType);
}
