package medal.ui;

import com.fenrivel.novel.feature.mine.medal.MedalListActivity;

import z.Unit;
import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * A no-argument callback that runs the activity's back handling and returns Unit, since Function0
 * must return a value.
 */
public final class MedalBackAction extends Lambda implements Function0 {
    public final MedalListActivity activity;

    public MedalBackAction(MedalListActivity medalListActivity) {
        super(0);
        this.activity = medalListActivity;
    }

    @Override // z.x.b.Function0
    public Object invoke() {
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
