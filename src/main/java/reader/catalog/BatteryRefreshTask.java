/*
 * Runnable that, when run, has its battery view re-read its value with refresh and then
 * invalidate, so the next draw shows the new reading.
 */
package reader.catalog;

import com.fenrivel.novel.feature.bookreader.widget.BatteryView;

public final class BatteryRefreshTask implements Runnable {
  public final BatteryView batteryView;

  public BatteryRefreshTask(BatteryView batteryView) {
    this.batteryView = batteryView;
  }

  @Override
  public final void run() {
    BatteryView batteryView = this.batteryView;
    int i = BatteryView.DEFAULT_VALUE;
    batteryView.refresh();
    batteryView.invalidate();
  }
}
