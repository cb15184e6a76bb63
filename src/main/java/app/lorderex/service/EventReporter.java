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
}
