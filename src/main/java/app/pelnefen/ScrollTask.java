/*
 * Moves a WheelView toward a target scroll offset in easing steps, one step per timer run. Each
 * run covers a tenth of the distance still left, and at least 1. After a step it posts message
 * 1000 to the wheel's handler. When the distance left is at most 1, or a non-looping wheel would
 * reach its first or last item, it calls cancelFuture and posts 3000. The remaining distance is
 * kept in fields between runs.
 */
package app.pelnefen;

import com.fenrivel.novel.widget.timepicker.WheelView;

import java.util.TimerTask;

public final class ScrollTask extends java.util.TimerTask {
  public final com.fenrivel.novel.widget.timepicker.WheelView wheelView;
  /**
   * Offset to cover, signed; its sign gives the direction.
   */
  public int targetPosition;
  /**
   * Distance still to scroll. Integer.MAX_VALUE marks that no run has happened yet.
   */
  public int remainingScroll;
  /**
   * Amount applied on the current run.
   */
  public int scrollStep;

  public ScrollTask(WheelView wheelView, int targetPosition) {
    this.wheelView = wheelView;
    this.targetPosition = targetPosition;
    this.remainingScroll = java.lang.Integer.MAX_VALUE;
    this.scrollStep = 0;
  }

  @Override
  public final void run() {
    // First run only: the sentinel is replaced by the full target.
    if (remainingScroll == Integer.MAX_VALUE) {
      remainingScroll = targetPosition;
    }
    // Example: 45 left gives 4.5, truncated to 4; 9 left gives 0.9, truncated to 0, which the next
    // check turns into 1 (or -1 for a negative remainder).
    scrollStep = (int) (remainingScroll * 0.1f);
    if (scrollStep == 0) {
      scrollStep = remainingScroll < 0 ? -1 : 1;
    }

    // The test uses the remainder before this run's step. Target 2 moves by 1, then stops with 1
    // left unapplied; a target of 0 or ±1 stops on the first run without moving.
    if (Math.abs(remainingScroll) <= 1) {
      wheelView.cancelFuture();
      wheelView.getHandler().sendEmptyMessage(3000);
    } else {
      wheelView.setTotalScrollY(wheelView.getTotalScrollY() + scrollStep);

      // 兼容时间周期性
      if (!wheelView.isLoop) {
        // 强制完成滚动
        float itemHeight = wheelView.getItemHeight();
        // Example: initPosition 2, 10 items, item height 40 gives bounds of -80 and 280.
        float limit1 = -wheelView.getInitPosition() * itemHeight;
        float limit2 = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

        // Reaching either bound undoes this step and stops, so totalScrollY stays strictly inside
        // the bounds. remainingScroll is not reduced.
        if (wheelView.getTotalScrollY() <= limit1 || wheelView.getTotalScrollY() >= limit2) {
          wheelView.setTotalScrollY(wheelView.getTotalScrollY() - scrollStep);
          wheelView.cancelFuture();
          wheelView.getHandler().sendEmptyMessage(3000);
          return;
        }
      }
      wheelView.getHandler().sendEmptyMessage(1000);
      // Only a step that was kept counts against the remaining distance.
      remainingScroll -= scrollStep;
    }
  }
}
