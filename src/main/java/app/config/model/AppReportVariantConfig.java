/*
 * EnableConfig subtype with no fields of its own, plus an empty Companion singleton created once
 * when the class loads.
 */
package app.config.model;

import app.config4.EnableConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppReportVariantConfig extends EnableConfig {
   /**
    * The marker argument is always null and the Companion constructor ignores it.
    */
   public static final AppReportVariantConfig.Companion Companion = new AppReportVariantConfig.Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
