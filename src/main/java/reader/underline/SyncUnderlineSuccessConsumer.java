package reader.underline;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Unit;

import app.book.db.TempUnderline;

/**
 * Logs the number of temp rows submitted, not their ids.
 */
public final class SyncUnderlineSuccessConsumer<T> implements Consumer<Unit> {
    public final List<TempUnderline> underlines;

    public SyncUnderlineSuccessConsumer(List<TempUnderline> list) {
        this.underlines = list;
    }

    @Override
    public void accept(Unit unit) {
        UnderlineSyncHelper.LOGGER.log(4, "addUnderlineServer success, underline: " + this.underlines.size());
    }
}
