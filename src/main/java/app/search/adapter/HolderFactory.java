/*
 * Common base that ties the cell type of each search holder factory to BaseCellModel.
 */
package app.search.adapter;

import app.talvetix.cell.BaseCellModel;
import app.ui.adapter.holder.ViewHolderFactory;

public abstract class HolderFactory<T extends BaseCellModel> implements ViewHolderFactory<T> {}
