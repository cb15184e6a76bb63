package app.novel.biz.feature.mine.profile;

import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The header's unblock button: opens the block dialog, which offers to unblock while this profile
 * is blocked.
 */
public final class ProfileUnblockAction extends Lambda implements Function0 {
    public final ProfileContentFragment fragment;

    public ProfileUnblockAction(ProfileContentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.showBlockDialog();
        return Unit.INSTANCE;
    }
}
