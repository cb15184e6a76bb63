/*
 * Click action for the profile medal entrance. When the group has a non-empty medal user id, it
 * routes to the medal list page with that id as the userId extra. For an activity context, it also
 * applies a right-in-left-out transition. The click_medal_entrance event is reported in every
 * case, even when navigation is skipped.
 */
package medal.ui.entrance;

import android.app.Activity;
import android.content.Context;

import app.lib.router.RouteBuilder;
import app.lib.router.Router;
import analytics.event.Params;
import app.transition.PageTransition;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.mine.medal.customview.ProfileMedalViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MedalEntranceClickAction extends Lambda implements Function0 {
    public final ProfileMedalViewGroup medalGroup;

    public MedalEntranceClickAction(ProfileMedalViewGroup profileMedalViewGroup) {
        super(0);
        this.medalGroup = profileMedalViewGroup;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Context context = this.medalGroup.getContext();
        String userId = this.medalGroup.medalUserId;
        if (!(userId == null || userId.length() == 0)) {
            RouteBuilder route = Router.buildRoute(context, "//medalList");
            route.intent.putExtra("userId", userId);
            Intrinsics.checkNotNullExpressionValue(route, "buildRoute(context, ROUT\u2026tant.KEY_USER_ID, userId)");
            route.open();
            // Only an Activity can override pending transitions, so other contexts navigate with
            // the default animation.
            if (context instanceof Activity) {
                PageTransition transition = PageTransition.RIGHT_IN_LEFT_OUT;
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(transition.getEnterAnim(), transition.getExitAnim());
                }
            }
        }
        ProfileMedalViewGroup profileMedalViewGroup = this.medalGroup;
        String reportUserId = profileMedalViewGroup.medalUserId;
        // is_host is reported as 1 or 0 from the group's isExpanded flag. The user id is sent even
        // when it is null or empty.
        int isHost = profileMedalViewGroup.isExpanded ? 1 : 0;
        Params params = new Params();
        params.put("user_id", reportUserId);
        params.put("is_host", isHost);
        ReportManager.reportEvent("click_medal_entrance", params);
        return Unit.INSTANCE;
    }
}
