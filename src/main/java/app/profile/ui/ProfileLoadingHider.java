/*
 * Runs as the start callback of the profile fade-in. It puts the content layout on screen at zero
 * alpha and shuts down the top loading indicator, so the fade can take over. The fragment's view
 * binding is read twice, and either read may be null, in which case that step is skipped.
 */
package app.profile.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.novel.feature.mine.databinding.FragmentProfileContentBinding;
import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileLoadingHider extends Lambda<Unit> implements Function0<Unit> {

    public final ConstraintLayout layout;
    public final ProfileContentFragment fragment;

    public ProfileLoadingHider(ConstraintLayout layout, ProfileContentFragment fragment) {
        super(0);
        this.layout = layout;
        this.fragment = fragment;
    }

    // Shows the content fully transparent and stops and hides the top loading animation.
    @Override
    public Unit invoke() {
        // Alpha is set before visibility, so the first frame drawn after the view becomes visible
        // is already transparent. This matches the fade's start value of 0.
        this.layout.setAlpha(0.0f);
        this.layout.setVisibility(View.VISIBLE);
        // The binding is null when the fragment has no view. Both null checks then skip pausing
        // the animation, and nothing is thrown.
        FragmentProfileContentBinding contentBinding = (FragmentProfileContentBinding) ((MBaseFragment) this.fragment).binding;
        if (contentBinding != null) {
            LottieAnimationView lottieAnimationView = contentBinding.profileTopLoading;
            if (lottieAnimationView != null) {
                lottieAnimationView.pauseAnimation();
            }
        }
        // A Lottie view is an ImageView, so the same loading view can be typed as ImageView here
        // just to change its visibility.
        FragmentProfileContentBinding fragmentProfileContentBinding = this.fragment.binding;
        ImageView imageView = fragmentProfileContentBinding != null ? fragmentProfileContentBinding.profileTopLoading : null;
        if (imageView != null) {
            // GONE takes the loader out of layout entirely, so it no longer takes space above the
            // content.
            imageView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
