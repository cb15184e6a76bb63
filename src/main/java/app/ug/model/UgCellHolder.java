/*
 * A mutable pair holding a cold-boot book cell model and its UG data model.
 */
package app.ug.model;

import com.fenrivel.novel.feature.coldboot.model.UgBookCellModel;

public final class UgCellHolder {
    public UgBookCellModel bookCellModel;
    public UgDataModel ugData;
}
