/*
 * Builds a rectangular GradientDrawable filled with the accent_G1 colour, as a no-argument Kotlin
 * function that the scrollbar passes to a lazy delegate.
 */
package com.fenrivel.novel.platform.baseres.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.fenrivel.novel.platform.baseres.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GreenDrawableProvider extends Lambda implements Function0 {
   public final Context context;

   @Override
   public Object invoke() {
      // Each call builds a new drawable.
      GradientDrawable drawable = new GradientDrawable();
      drawable.setColor(ContextCompat.getColor(this.context, R.color.accent_G1));
      return drawable;
   }

   public GreenDrawableProvider(Context context) {
      // Lambda takes the function's arity, and zero matches Function0.
      super(0);
      this.context = context;
   }
}
