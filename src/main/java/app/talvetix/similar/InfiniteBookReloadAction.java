/*
 * Runs as a no-argument Kotlin Function0 on the module. The holder's cellData is cast to
 * InfiniteBookData. The skeleton reset and module redraw happen after the data call, whatever its
 * outcome.
 */
package app.talvetix.similar;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 重新请求推荐，无法请求时通知holder，随后重置骨架并刷新模块
 */
public final class InfiniteBookReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final SimilarBookModule module;

    public InfiniteBookReloadAction(SimilarBookModule similarBookModule) {
        super(0);
        this.module = similarBookModule;
    }

    @Override
    public Unit invoke() {
        boolean notifyHolder;
        InfiniteBookHolder infiniteBookHolder = this.module.holder;
        InfiniteBookHolder.InfiniteBookData infiniteBookData = (InfiniteBookHolder.InfiniteBookData) infiniteBookHolder.cellData;
        if (infiniteBookData != null) {
            // A false result from showSimilarBooks, or having no cellData at all, leads to
            // onMessage below; a true result skips it.
            notifyHolder = true ^ infiniteBookData.showSimilarBooks(infiniteBookHolder, true, false);
        } else {
            notifyHolder = true;
        }
        if (notifyHolder) {
            infiniteBookHolder.onMessage("");
        }
        this.module.getSkeleton().setState(1);
        this.module.showModule(false, false, null);
        return Unit.INSTANCE;
    }
}
