/*
 * TextPaint created with Paint.ANTI_ALIAS_FLAG. Its reset clears filters, effects, shader,
 * typeface, locales and shadow, but because it never calls super.reset, it keeps colour, size,
 * style and flags.
 */
package app.reader.render;

import android.os.Build;
import android.os.LocaleList;
import android.text.TextPaint;

public final class ResetTextPaint extends TextPaint {
    public ResetTextPaint() {
        super(1);
    }

    @Override
    public void reset() {
        setColorFilter(null);
        setMaskFilter(null);
        setPathEffect(null);
        setShader(null);
        setTypeface(null);
        setXfermode(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // LocaleList and setTextLocales exist only from API 24.
            setTextLocales(LocaleList.getAdjustedDefault());
        }
        setElegantTextHeight(false);
        setFontFeatureSettings("");
        clearShadowLayer();
    }
}
