/*
 * Mine menu row that carries a continue-reading model, which is required and fixed at
 * construction.
 */
package app.mine.menu.items;

import app.mine.continueread.ContinueReadModel;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueReadingItem extends MineMenuItem {

    private final static long serialVersionUID = -7981755289387323687L;
    public final ContinueReadModel continueMineModel;

    public ContinueReadingItem(ContinueReadModel continueMineModel) {
        // A null model throws here, so getContinueModel never returns null.
        Intrinsics.checkNotNullParameter(continueMineModel, "continueMineModel");
        this.continueMineModel = continueMineModel;
    }

    /** continueMineModel under the property name the mine page reads. */
    public final ContinueReadModel getContinueModel() {
        return continueMineModel;
    }
}
