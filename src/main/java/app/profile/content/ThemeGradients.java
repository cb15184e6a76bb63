/*
 * Builds horizontal gradient drawables that fade from a palette color to transparent. Colors are
 * resolved through the application context, so callers need no Context of their own, and the
 * shared colors list offers six color resource ids to pick from.
 */
package app.profile.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.mine.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ThemeGradients {

    public static final ThemeGradients INSTANCE = null;
    /**
     * Holds resource ids, not resolved colors; pass an entry to createGradient. The list is
     * mutable and shared, so a change made by one caller is seen by all.
     */
    public static final List<Integer> colors = CollectionsKt.mutableListOf(new Integer[]{R.color.color_9C736A, R.color.color_AA9580,
            R.color.color_869E90, R.color.color_767F97, R.color.color_867373, R.color.color_7E6C76});

    /**
     * Each call returns a new drawable running left to right from the resolved colorRes to the
     * transparent color. An id that is not a color resource makes ContextCompat.getColor throw.
     */
    public static final Drawable createGradient(int colorRes) {
        Context context = BaseApplication.getAppContext();
        int startColor = ContextCompat.getColor(context, colorRes);
        Context transparentContext = BaseApplication.getAppContext();
        int[] colors = {startColor, ContextCompat.getColor(transparentContext, R.color.transparent)};

        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return drawable;
    }
}
