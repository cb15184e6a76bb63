/*
 * Measuring contract for page layout: it computes a height from an available height, a list of
 * page lines, a viewport rect and a phase, and it reports whether lines exist, whether a page
 * fits, and the line count.
 */
package app.reader.api;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import app.ui.span.render.BasePage;
import reader.page.data.PageData;

import java.util.List;

public interface LayoutMeasurer {
    float measureHeight(int availableHeight, List<? extends BasePage> lines, RectF viewport, int phase);

    boolean hasLines(List<? extends PageData> lines);

    boolean canFit(@NonNull PageData pageData);

    int getLineCount();
}
