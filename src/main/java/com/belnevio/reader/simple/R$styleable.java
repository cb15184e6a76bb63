/*
 * Attribute id arrays, each with index constants that give an attribute's position in its array.
 * For example, OverScrollView_topOverScroll is 5, and entry 5 of OverScrollView equals
 * R$attr.topOverScroll. A TypedArray from obtainStyledAttributes holds values in array order, so
 * each index must match its entry's position. Reordering an array without updating its indexes
 * would read the wrong attributes.
 */
package com.belnevio.reader.simple;

public final class R$styleable {
   public static final int[] HorizontalAndVerticalScrollView = new int[]{16842948, 16843130, 2130903420, 2130903424};
   public static final int HorizontalAndVerticalScrollView_android_fillViewport = 1;
   public static final int HorizontalAndVerticalScrollView_android_orientation = 0;
   public static final int HorizontalAndVerticalScrollView_enableEdgeGlow = 2;
   public static final int HorizontalAndVerticalScrollView_enableOverFling = 3;
   public static final int[] OverScrollView = new int[]{2130903147, 2130903525, 2130903526, 2130903692, 2130903929, 2130904301};
   public static final int OverScrollView_bottomOverScroll = 0;
   public static final int OverScrollView_frictionFactorX = 1;
   public static final int OverScrollView_frictionFactorY = 2;
   public static final int OverScrollView_leftOverScroll = 3;
   public static final int OverScrollView_rightOverScroll = 4;
   public static final int OverScrollView_topOverScroll = 5;

   private R$styleable() {
   }
}
