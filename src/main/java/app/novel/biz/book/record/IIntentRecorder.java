package app.novel.biz.book.record;

import android.content.Intent;

import app.report2.PageRecorder;

/** Records how a page was entered and how long it stayed, for the report events. */
public interface IIntentRecorder {
    void recordPageStay(String pageName, long duration, PageRecorder enterParams, String extra);

    void recordIntent(String eventName, boolean enterFromEventName, String enterMethod, String enterFrom, String clickFrom,
            String subFrom, Intent extra, String origin);
}
