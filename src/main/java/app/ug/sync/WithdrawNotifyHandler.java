/*
 * Handles withdraw notification sync messages. An empty message is logged as a warning and
 * reported to SyncReporter as "empty msg" with status "0" under UG_WITHDRAW_NOTIFY. A non-empty
 * message causes no action here, and every call returns Unit.
 */
package app.ug.sync;

import app.image.LogUtils2;
import app.elberia.SyncReporter;
import app.elberia.model.SyncType;
import app.monitor.util.MonitorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WithdrawNotifyHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public static final WithdrawNotifyHandler INSTANCE = new WithdrawNotifyHandler();

    public WithdrawNotifyHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(String str) {
        if (MonitorUtils.isEmptyString(str)) {
            LogUtils2.warnLogAlt("UgMsgManager", "fun:registerWithdrawNotify get null ug byte sync msg");
            SyncReporter.reportSync(SyncReporter.INSTANCE, SyncType.UG_WITHDRAW_NOTIFY.name(), "0", "empty msg", null, null, null, 56);
        }
        return Unit.INSTANCE;
    }
}
