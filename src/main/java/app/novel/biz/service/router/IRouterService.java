/*
 * Two entry points: openScheme takes a scheme with click source and origin ids, and openPage takes
 * a target url with a fallback url and delay; both carry PageRecorder report parameters.
 */
package app.novel.biz.service.router;

import android.content.Context;

import app.report2.PageRecorder;

/** Opens schemes and pages with their report parameters. */
public interface IRouterService {
    void openScheme(Context context, String scheme, String clickFrom, String subFrom, Integer originId, String extra,
            int keepTag, PageRecorder enterParams, Integer originPageId);

    void openPage(Context context, String targetUrl, Long hintEnable, Long scheduleCount, String fallbackUrl,
            Long fallbackDelay, String referer, PageRecorder enterParams, Long enterSource);
}
