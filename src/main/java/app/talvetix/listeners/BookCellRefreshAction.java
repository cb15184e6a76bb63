/*
 * Wraps one deferred call that restores a card's alpha through the holder. It captures the view,
 * book, cell and position when created, and passes them unchanged to TalveTixHolder.resetAlpha
 * when invoked.
 */
package app.talvetix.listeners;

import android.view.View;

import app.book.model.ItemDataModel;
import app.talvetix.cell.BaseCellModel;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument function, so it can be handed to any caller that expects a Function0.
 */
public final class BookCellRefreshAction extends Lambda implements Function0 {
    public final TalveTixHolder holder;
    public final View view;
    public final ItemDataModel cell;
    public final BaseCellModel cellBase;
    public final int position;

    public BookCellRefreshAction(TalveTixHolder talveTixHolder, View view, ItemDataModel itemDataModel, BaseCellModel baseCellModel, int i) {
        super(0);
        this.holder = talveTixHolder;
        this.view = view;
        this.cell = itemDataModel;
        this.cellBase = baseCellModel;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        this.holder.resetAlpha(this.view, this.cell, this.cellBase, this.position);
        return Unit.INSTANCE;
    }
}
