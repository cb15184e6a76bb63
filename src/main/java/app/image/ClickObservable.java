/*
 * Turns view clicks into an RxJava Observable of the clicked View. observeClicks wraps the views
 * in a ClickSource. On each subscribe, ClickSource attaches one ClickListener per non-null view
 * through AppUtils.setClickWithFeedback, using its throttle. Each listener passes clicks to that
 * subscriber's emitter while the emitter is not disposed.
 */
package app.image;

import android.view.View;

import androidx.annotation.ColorRes;

import app.util2.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClickObservable {
    /**
     * Passes -1 for both ratio and color, along with a copy of the varargs array, so later writes
     * to the caller's array do not reach the targets.
     */
    public static final Observable<?> observeClicks(int throttleInterval, View... clickView) {
        Intrinsics.checkNotNullParameter(clickView, "clickView");
        final Observable<View> observable = Observable.create(
                new ClickSource(throttleInterval, -1f, -1, Arrays.copyOf(clickView, clickView.length))
        );
        Intrinsics.checkNotNullExpressionValue(observable, "create(\n            View\u2026w\n            )\n        )");
        return observable;
    }

    public static final class ClickSource implements ObservableOnSubscribe<View> {
        public final List<View> targets;
        public final int throttle;

        /**
         * ratio and color are forwarded unchanged to setClickWithFeedback; observeClicks sets both
         * to -1.
         */
        public final float ratio;
        public final int color;

        public ClickSource(
                int throttle,
                float ratio,
                @ColorRes int color,
                View... views
        ) {
            Intrinsics.checkNotNullParameter(views, "views");
            this.throttle = throttle;
            this.ratio = ratio;
            this.color = color;
            this.targets = AppUtilsKt.asMutableList(views);
        }

        @Override
        public void subscribe(ObservableEmitter<View> emitter) throws Exception {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            // Null entries are skipped. Every view gets a new listener bound to this subscriber's
            // emitter, so clicks from all targets arrive on one stream.
            for (View view : targets) {
                if (view == null) {
                    continue;
                }
                AppUtils.setClickWithFeedback(view, new ClickListener(emitter), throttle,
                        ratio, color, null, null, 48);
            }
        }

        public static final class ClickListener implements View.OnClickListener {
            public final ObservableEmitter<View> emitter;

            public ClickListener(ObservableEmitter<View> emitter) {
                this.emitter = emitter;
            }

            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                // Nothing in subscribe registers a disposal hook, so the listener stays on the
                // view. After disposal, clicks still reach ClickAgent but are no longer emitted.
                if (!emitter.isDisposed()) {
                    emitter.onNext(view);
                }
            }
        }
    }
}
