/*
 * No-argument lambda that calls the medal list activity's onBackPressed and returns Unit. It needs
 * no null check because it holds the activity directly.
 */
package medal.ui;

import com.fenrivel.novel.feature.mine.medal.MedalListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MedalBackAction extends Lambda implements Function0 {
    public final MedalListActivity activity;

    public MedalBackAction(MedalListActivity medalListActivity) {
        super(0);
        this.activity = medalListActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
