/*
 * Supplies inputs for rendering HTML: an Android Context, CSS rules per class name, a style-sheet
 * info object, the image mode and drawables by source, plus margin, line spacing, text size and
 * spacing values.
 */
package app.epub.html;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.reader.css.CssRule;
import app.reader.image.ImageNode;

import java.util.List;

/**
 * 渲染Html的配置类
 */
public interface RenderConfig {

    Context getContext();

    List<CssRule> getSpansFor(String className);

    ImageNode.Info getStyleSheet();

    ImageResolveMode getMode();

    Drawable getDrawable(String source);

    void setImageBase(String base);

    float getMargin();

    float getLineSpacing();

    float getTextSize();

    float getSpacing();
}
