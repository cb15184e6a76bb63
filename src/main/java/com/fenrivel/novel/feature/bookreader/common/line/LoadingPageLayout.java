/*
 * Frame layout that fills itself with the reader's loading-page layout when built; the shorter
 * constructors supply default arguments and each ends in the three-argument one.
 */
package com.fenrivel.novel.feature.bookreader.common.line;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ebooks.reader.mytopia.bookreader.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingPageLayout extends FrameLayout {

  public LoadingPageLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    new LinkedHashMap<>();
    // Inflates with this frame as the root, so the loaded views are attached as its children.
    FrameLayout.inflate(context, R.layout.layout_reader_loading_page, this);
  }

  // Default-argument bridge: bit 2 defaults the attribute set, bit 4 the style attribute.
  public LoadingPageLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
    this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }

  public LoadingPageLayout(Context context) {
    // Mask 6 sets bits 2 and 4, so both the attribute set and the style attribute fall back to
    // their defaults, null and 0.
    this(context, null, 0, 6);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public LoadingPageLayout(Context context, AttributeSet attributeSet) {
    // Mask 4 keeps the given attribute set and defaults only the style attribute to 0.
    this(context, attributeSet, 0, 4);
    Intrinsics.checkNotNullParameter(context, "context");
  }
}
