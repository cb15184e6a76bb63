package app.config.model;

import b.j.d.w.b_2;

public final class DayLimitConfig {
   @b_2("day_limit")
   private final int dayLimit;

   /**
    * This is the only constructor; dayLimit starts at 0 and has no getter.
    */
   public DayLimitConfig() {
       this.dayLimit = 0;
   }
}
