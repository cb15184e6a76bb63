/*
 * Sends taps on the catalog header's hotspot to ClickAgent and then to the panel's onHotspotClick.
 */
package app.bookdetail.banner;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class HotspotClickListener implements View.OnClickListener {
   public final ComicCatalogPanel owner;

   @Override
   public final void onClick(View v) {
      ClickAgent.onClick(v);
      this.owner.onHotspotClick();
   }

   public HotspotClickListener(ComicCatalogPanel owner) {
      this.owner = owner;
   }
}
