/*
 * No-argument lambda that asks the profile fragment's host activity to handle a back press. It
 * does nothing when the fragment has no activity, and it always returns Unit.
 */
package app.profile.ui;

import androidx.activity.ComponentActivity;

import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileBackAction extends Lambda implements Function0 {
    public final ProfileContentFragment fragment;

    public ProfileBackAction(ProfileContentFragment profileContentFragment) {
        super(0);
        this.fragment = profileContentFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
