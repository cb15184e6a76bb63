package app.config.model;

import b.j.d.w.b_2;

public final class RatioConfig {
   @b_2("ratio")
   private final float ratio;

   public RatioConfig() {
      // The only constructor fixes ratio at 0.33F, and the class declares no getter for it.
      this.ratio = 0.33F;
   }
}
