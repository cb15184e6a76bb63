/*
 * Handles gold coin tab sync messages. A null or empty message is logged and reported to
 * SyncReporter as "empty msg" with status "0" under UG_GOLD_COIN_TAB_ICON. Otherwise the raw
 * string goes to the gold coin tab helper of the located IAlveNixLiteService.
 */
package app.ug.sync;

import app.image.LogUtils2;
import app.widget.scheme.ServiceLocator;
import app.elberia.SyncReporter;
import app.elberia.model.SyncType;

import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlveNixSyncHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public static final AlveNixSyncHandler INSTANCE = new AlveNixSyncHandler();

    public AlveNixSyncHandler() {
        // An arity of 1 matches the single String parameter of Function1.
        super(1);
    }

    @Override
    public final Unit invoke(String str) {
        if (str == null || str.length() == 0) {
            LogUtils2.errorLogAlt("UgMsgManager", "get null ug byte sync msg");
            SyncReporter.reportSync(SyncReporter.INSTANCE, SyncType.UG_GOLD_COIN_TAB_ICON.name(), "0", "empty msg", null, null, null, 56);
        } else {
            ServiceLocator.get(IAlveNixLiteService.class).getGoldCoinTabHelper().handleSyncMsg(str);
        }
        return Unit.INSTANCE;
    }
}
