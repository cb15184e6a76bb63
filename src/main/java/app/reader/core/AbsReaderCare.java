/*
 * Base for reader business components that register with the context's lifecycle dispatcher.
 * Components that also implement ApiHandler are bound in the context's api center as well.
 * attachTo goes through a wrapper that times attachReaderContext and reports the elapsed
 * milliseconds tagged with getBusinessName. The feature and the page callback return null unless a
 * subclass overrides them.
 */
package app.reader.core;

import android.os.SystemClock;

import app.reader.api2.ReaderFeature;
import app.reader.api2.ReaderFeatureHost;
import app.reader.api2.ReaderPageCallback;
import app.reader.report.ReaderMonitor;
import app.view.dispatch.ApiHandler;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * 阅读器的业务基类
 */
public abstract class AbsReaderCare implements ReaderFeatureHost {
    public ReaderContext readerContext;

    @Override
    public ReaderFeature getFeature() {
        return null;
    }

    /**
     * 挂载方法，把自身注册到阅读器生命周期中
     */
    public void attachReaderContext(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        this.readerContext = readerContext;
        ReaderLifecycleDispatcher lifecycleService = readerContext.lifecycleService;
        // The dispatcher must be set on the context before attaching; otherwise this throws,
        // though readerContext has already been stored by then.
        if (lifecycleService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("readerLifecycleService");
            throw null;
        }
        // The contains check keeps a care in the list only once, even when it is attached again.
        if (!lifecycleService.readerCares.contains(this)) {
            lifecycleService.readerCares.add(this);
        }
        // An ApiHandler is bound under its own getType value, so apis with that what reach it.
        if (this instanceof ApiHandler) {
            readerContext.bindExecutor(((ApiHandler) this).getType(), (ApiHandler) this);
        }
    }

    public final void attachReaderContextWithReport(ReaderContext readerContext) {
        try {
            Intrinsics.checkNotNullParameter(readerContext, "readerContext");
            long start = SystemClock.elapsedRealtime();
            attachReaderContext(readerContext);
            long cost = SystemClock.elapsedRealtime() - start;
            JSONObject extra = new JSONObject();
            extra.put("business_name", getBusinessName());
            ReaderMonitor.reportDuration(ReaderMonitor.INSTANCE, "attach_reader_context", cost, false, null, null, null, null, extra, 124);
        } catch (Throwable throwable) {
            // Any throwable, including the checked JSONException from put, is rethrown unchanged
            // without being declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Attaches this care to the reader with the attach time reported.
     */
    public final void attachTo(ReaderContext readerContext) {
        attachReaderContextWithReport(readerContext);
    }

    @Override
    public ReaderPageCallback getPageCallback() {
        return null;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
