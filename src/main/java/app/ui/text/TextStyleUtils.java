package app.ui.text;

import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StyleRes;

import com.fenrivel.baselib.base.BaseApplication;

/**
 * Applies the app's text styles.
 */
public final class TextStyleUtils {
    private TextStyleUtils() {
    }

    /**
     * Gives textView the text appearance style and the color colorRes, as the application defines.
     */
    public static void applyTextStyle(TextView textView, @StyleRes int style, @ColorRes int colorRes) {
        BaseApplication.getInstance().applyTextStyle(textView, style, colorRes);
    }
}
