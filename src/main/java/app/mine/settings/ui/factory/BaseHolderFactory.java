/*
 * Abstract base that narrows ViewHolderFactory to items derived from MineBaseItem, adding no
 * members.
 */
package app.mine.settings.ui.factory;

import app.mine.menu.items.MineBaseItem;
import app.ui.adapter.holder.ViewHolderFactory;

public abstract class BaseHolderFactory<T extends MineBaseItem> implements ViewHolderFactory<T> {
}
