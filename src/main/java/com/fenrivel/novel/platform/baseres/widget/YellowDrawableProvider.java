package com.fenrivel.novel.platform.baseres.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.fenrivel.novel.platform.baseres.R$color;

import z.x.b.a;
import z.x.c.l;

/**
 * Supplies the yellow block's solid drawable to the lazy delegate. The colour is read from the
 * context the first time the delegate is read.
 */
public final class YellowDrawableProvider extends l implements a {
   public final Context context;

   @Override
   public Object invoke() {
      GradientDrawable drawable = new GradientDrawable();
      drawable.setColor(ContextCompat.getColor(this.context, R$color.accent_Y1));
      return drawable;
   }

   public YellowDrawableProvider(Context context) {
      super(0);
      this.context = context;
   }
}
