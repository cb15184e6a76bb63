/*
 * Touch listener that turns a quick, nearly still touch on the medal group into a click on its
 * medal_content view. Down resets the timer and the movement totals, and each move adds the
 * absolute x and y change since the last event. Up fires performClick when under 200 ms have
 * passed and both totals are below 20 pixels. It always returns false, so it never consumes
 * events.
 */
package medal.ui.entrance;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrivel.novel.feature.mine.R;
import com.fenrivel.novel.feature.mine.medal.customview.ProfileMedalViewGroup;

public final class MedalTouchListener implements View.OnTouchListener {
    public final ProfileMedalViewGroup medalGroup;
    public float lastX;
    public float lastY;
    public long downTime;
    public int totalMoveX;
    public int totalMoveY;

    public MedalTouchListener(ProfileMedalViewGroup profileMedalViewGroup) {
        this.medalGroup = profileMedalViewGroup;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        if (action != null && action.intValue() == 0) {
            this.downTime = System.currentTimeMillis();
            this.totalMoveX = 0;
            this.totalMoveY = 0;
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
        } else if (action != null && action.intValue() == 2) {
            // The totals add up per-event distances rather than net displacement, so jitter back
            // and forth also counts; for example, moves of +8 then -8 give 16, not 0. The int cast
            // truncates each step, so sub-pixel moves add nothing.
            this.totalMoveX += (int) Math.abs(motionEvent.getX() - this.lastX);
            this.totalMoveY += (int) Math.abs(motionEvent.getY() - this.lastY);
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
        } else if (action != null && action.intValue() == 1) {
            // A short touch with little movement counts as a click on the medal content
            if (System.currentTimeMillis() - this.downTime < 200 && this.totalMoveX < 20 && this.totalMoveY < 20) {
                ConstraintLayout constraintLayout = (ConstraintLayout) this.medalGroup.findCachedViewById(R.id.medal_content);
                if (constraintLayout != null) {
                    constraintLayout.performClick();
                }
            }
        }
        return false;
    }
}
