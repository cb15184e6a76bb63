/*
 * Event posted on the message bus for series actions, pairing a required Action with an optional
 * Bundle of extras; PlayHistoryRecorder posts HISTORY_RECORDE with the book id under "book_id".
 */
package app.series.event;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesEvent {

    public final Action action;
    public final Bundle extras;

    public SeriesEvent(Action action, Bundle bundle) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.extras = bundle;
    }

    public enum Action {
        ENTER,
        QUIT,
        HISTORY_RECORDE
    }
}
