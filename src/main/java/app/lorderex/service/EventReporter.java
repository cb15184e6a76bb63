package app.lorderex.service;

import app.player.api.NetworkGradeService;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

public final class EventReporter {
    // 静态方法，调用时无需实例化 EventReporter 对象
    public static void report(Object msg) throws Exception {
        // Looks up NetworkGradeService on every call and declares Exception, so callers must
        // handle it.
        LordeRexApi.Companion.getInstance()
                .getDocker()
                .getService(NetworkGradeService.class)
                .handleResult(msg);
    }

    /**
     * report, for a Kotlin lambda (Function1.invoke declares no exception): whatever report throws
     * is rethrown unchanged, as the Kotlin code it came from did.
     */
    public static void reportFromLambda(Object msg) {
        try {
            report(msg);
        } catch (Exception e) {
            EventReporter.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
