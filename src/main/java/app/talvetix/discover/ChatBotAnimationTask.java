/*
 * Collapses the chat bot entrance into its avatar. In onEmpty it shrinks the entrance TextView
 * from its current width to AppUtils.dpToPx(24) pixels while fading the text out, and it reshapes
 * the avatar's corners when the shrink ends. The views are looked up from the fragment's chat bot
 * view on each run, so nothing happens if that view or either child is missing.
 */
package app.talvetix.discover;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import app.anim.CubicBezierInterpolator;
import app.rx.main.FallbackObserver;
import app.player.callback.AppUtils;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.roundCorners.RoundImageView;
import com.fenrivel.novel.pages.talvetix.TalveTixFragmentV2;

import ebooks.reader.mytopia.R;

public final class ChatBotAnimationTask extends FallbackObserver<String> {
    public final TalveTixFragmentV2 fragment;

    public ChatBotAnimationTask(TalveTixFragmentV2 fragment) {
        super("ChatBotAnimation");
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        TalveTixFragmentV2 talveTixFragmentV2 = this.fragment;
        View chatBotView = talveTixFragmentV2.getChatBotView();
        if (chatBotView != null) {

            RoundImageView avatarView = chatBotView.findViewById(R.id.chat_bot_avatar);
            if(avatarView == null) return;
            TextView contentView = chatBotView.findViewById(R.id.tv_chat_bot_entrance);
            if(contentView == null) return;
            // Starts from the current laid-out width. For example, if dpToPx(24) is 72, a 600 px
            // entrance shrinks by 528 px. A view that is not yet laid out reports 0 and would grow
            // to the target instead.
            ValueAnimator leftAnimator = ValueAnimator.ofInt(contentView.getWidth(), AppUtils.dpToPx(BaseApplication.getAppContext(), 24));
            leftAnimator.setDuration(300);
            // These control points give the common ease-in-out cubic Bézier curve, so the shrink
            // speeds up and then slows down.
            leftAnimator.setInterpolator(new CubicBezierInterpolator(0.42, 0.0, 0.58, 1.0));
            leftAnimator.addUpdateListener(new WidthUpdateListener(contentView));
            leftAnimator.addListener(new AvatarAnimatorListener(avatarView));
            leftAnimator.start();
            // The 150 ms fade starts together with the 300 ms shrink, so the text is fully
            // transparent halfway through the collapse.
            ValueAnimator rightAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            rightAnimator.setDuration(150);
            rightAnimator.setInterpolator(new LinearInterpolator());
            rightAnimator.addUpdateListener(new AlphaUpdateListener(contentView));
            rightAnimator.start();
        }
    }
}
