/*
 * Singleton predicate over cell models: true for a SparkCellModel whose hasCalledBack is set or
 * for a BookListCell whose book list is null or empty, false for any other model.
 */
package app.book.source;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.talvetix.cell.SparkCellModel;
import app.player.callback.AppUtils;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyBookListCheck extends Lambda implements Function1 {
    public static final EmptyBookListCheck INSTANCE;

    @Override
    public Object invoke(Object obj) {
        BaseCellModel model = (BaseCellModel) obj;
        Intrinsics.checkNotNullParameter(model, "model");
        boolean flag = false;
        if (model instanceof SparkCellModel) {
            flag = ((SparkCellModel) model).hasCalledBack;
        } else if (model instanceof BookListCell) {
            // Runs removeMatching with BookInListFilter on the cell's own book list first, so the
            // emptiness test sees the list as that call leaves it.
            AppUtils.removeMatching(((BookListCell) model).getBookList(), BookInListFilter.INSTANCE);
            Collection collection = ((BookListCell) model).getBookList();
            flag = collection == null || collection.isEmpty();
        }
        return Boolean.valueOf(flag);
    }

    static {
        EmptyBookListCheck instance = new EmptyBookListCheck();
        INSTANCE = instance;
    }

    public EmptyBookListCheck() {
        super(1);
    }

}
