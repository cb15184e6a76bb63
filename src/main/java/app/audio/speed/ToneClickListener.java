/*
 * Row click handler for an AudioSpeedDialog that remembers its row position, has the dialog update
 * its speed items for that position, then passes the position to the dialog's listener if one is
 * set.
 */
package app.audio.speed;

import android.view.View;

public final class ToneClickListener implements View.OnClickListener {
  public final AudioSpeedDialog owner;
  public final int position;

  public ToneClickListener(
     AudioSpeedDialog owner,
    int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // The dialog's items are updated before the listener hears of the choice, so the listener
    // already sees the new state.
    this.owner.updateSpeedItems(this.position);
    AudioSpeedDialog.OnSpeedSelectedListener listener = owner.listener;
    if (listener != null) {
      listener.onSpeedSelected(this.position);
    }

  }
}
