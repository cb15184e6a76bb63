/*
 * Single-argument Kotlin function that records one show of the captured book in the manager's
 * preferences. The ItemDataModel passed to invoke is ignored, so the recorded id is always the one
 * given to the constructor.
 */
package b.t.b.sequel;

import app.book.model.ItemDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecallShowAction extends Lambda<Unit> implements Function1<ItemDataModel, Unit> {
    public final ItemDataModel bookItem;
    public final SequelBookManager manager;

    public RecallShowAction(ItemDataModel itemDataModel, SequelBookManager sequelBookManager) {
        super(1);
        this.bookItem = itemDataModel;
        this.manager = sequelBookManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ItemDataModel itemDataModel) {
        SequelBookManager.ShowRecord.Companion.recordShow(this.bookItem.bookId, this.manager.preferences);
        return Unit.INSTANCE;
    }
}
