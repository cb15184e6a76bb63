/*
 * Analytics calls for the detail page, each keyed by the current book id: opening, actions,
 * clicks, display status, stay duration, reading progress and errors. Open and status reports also
 * take a switchable flag, and the stay report takes the page recorder and entry page;
 * BookDetailComponent hands one out through getReporter.
 */
package app.detail.contract;

import android.content.Intent;

import app.report2.PageRecorder;

public interface BookEventReporter {

    void reportBookOpen(
            String currentBookId,
            boolean switchable,
            String clickEvent,
            String enterFrom,
            String reportGenre,
            String isSet,
            Intent intent,
            String catTag
    );

    void reportBookAction(String currentBookId, String action, String isSet, String catTag);

    void reportBookClick(String currentBookId, String clickEvent, String isSet, String catTag);

    void reportBookStatus(String currentBookId, boolean switchable, String status, String displayed);

    void reportStayDuration(String currentBookId, long duration, PageRecorder pageConfig, String enterFromPage);

    void reportReadProgress(String currentBookId, long duration, int currentPosition, int totalCount);

    void reportError(String currentBookId, String errorType, Throwable throwable);

}
