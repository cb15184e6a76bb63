/*
 * Integer attribute ids for the over-scroll view's options; the same values appear as entries in
 * the R$styleable arrays, which is how an id is matched to its index.
 */
package com.belnevio.reader.simple;

public final class R$attr {
   public static final int bottomOverScroll = 2130903147;
   public static final int enableEdgeGlow = 2130903420;
   public static final int enableOverFling = 2130903424;
   public static final int frictionFactorX = 2130903525;
   public static final int frictionFactorY = 2130903526;
   public static final int leftOverScroll = 2130903692;
   public static final int rightOverScroll = 2130903929;
   public static final int topOverScroll = 2130904301;

   private R$attr() {
   }
}
