/*
 * Notifies the dialog's host of a confirmed age range and of interest categories loaded from a
 * named source.
 */
package app.jalrimex;

import com.fenrivel.novel.rpc.model.AgeRange;

import app.ui.category.prefer.CategoryItem2;

import java.util.List;

public interface PelneFenCallback {

    void onAgeRangeSelected(AgeRange range);

    void onInterestsLoaded(String source, List<CategoryItem2> interests);
}
