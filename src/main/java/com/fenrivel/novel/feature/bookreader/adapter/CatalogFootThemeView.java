/*
 * A catalog footer view that builds its layout through the shared skin helper and colors itself by
 * reader theme. inflateView inflates getLayoutId() with this view as the parent, and setAlertIcon
 * hands the icon to the skin helper. applyTheme turns a theme number into one of the catalog
 * header colors and applies it as a gradient background.
 */
package com.fenrivel.novel.feature.bookreader.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.reader.skin.SkinHelper;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;
import com.fenrivel.novel.platform.baseres.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogFootThemeView extends CatalogFootCommonView {
    public CatalogFootThemeView(Context context) {
        // Both shorter constructors pass defStyleAttr 0 down to the three-argument one, so all
        // construction goes through the same super call.
        this(context, null, 0);
    }

    @Override
    public View inflateView() {
        SkinHelper skinHelper = SkinHelper.instance;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Passes this view as parent with true, so the inflated layout is handed to the skin
        // helper already bound to this footer.
        return skinHelper.inflateWithSkin(context, getLayoutId(), this, true);
    }

    @Override
    public void setAlertIcon(ImageView imageView, int i) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The int is passed unchanged to the skin helper, which applies it to the image view.
        SkinHelper.instance.applySkinImage(imageView, i);
    }

    @Override
    public void applyTheme(int i, View view) {
        // A null view is ignored, so callers may pass a view that was not found.
        if (view != null) {
            // Colors come from the application context rather than the view's context.
            Context context = BaseApplication.getAppContext();
            // Theme mapping traced through the nested conditions: 1 gives light, 2 yellow, 3
            // green, 4 blue and 5 dark; any other value, such as 0 or 6, falls back to light.
            SkinHelper.instance.applyGradientBackground(view, 255,
                    i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5
                            ? ContextCompat.getColor(context, R.color.reader_catalog_header_theme_color_light)
                            : ContextCompat.getColor(context, R.color.reader_catalog_header_theme_color_dark)
                            : ContextCompat.getColor(context, R.color.reader_catalog_header_theme_color_blue)
                            : ContextCompat.getColor(context, R.color.reader_catalog_header_theme_color_green)
                            : ContextCompat.getColor(context, R.color.reader_catalog_header_theme_color_yellow)
                            : ContextCompat.getColor(context, R.color.reader_catalog_header_theme_color_light));
        }
    }

    public CatalogFootThemeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Every constructor ends here and hands the arguments to the common footer view.
     */
    public CatalogFootThemeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        new LinkedHashMap();
    }
}
