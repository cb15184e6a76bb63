/*
 * Opens the profile content page through the router and picks the window transition for it. A
 * request with missing ids is dropped with a log line. Otherwise the ids, the source and the
 * optional page recorder go into the intent extras, the page opens with or without a result code,
 * and a slide or fade transition is applied when the context is an Activity.
 */
package app.mine.navigation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.image.LogUtils2;
import app.report2.PageRecorder;
import app.transition.PageTransition;

import modules.infra.router.RouteBuilder;
import modules.infra.router.Router;

import kotlin.jvm.internal.Intrinsics;

public final class MineNavigator {
    public static final MineNavigator INSTANCE = new MineNavigator();

    public final void openProfileContent(Context context, String secUserId, String uid,
                                         String source, PageRecorder pageRecorder,
                                         boolean overrideAnim, Integer requestCode) {
        // secUserId is rejected only when null, while uid is rejected when null or empty, so an
        // empty secUserId still navigates.
        if ((secUserId == null) || (uid == null || uid.length() == 0)) {
            LogUtils2.infoLog("MineNavigator", "openProfileContentActivity but userId or encryptedId not ok");

        } else {
            RouteBuilder routeBuilder = Router.buildRoute(context, "//profileContent");
            routeBuilder.intent.putExtra("encryptedUserId", secUserId);
            routeBuilder.intent.putExtra("userId", uid);
            routeBuilder.intent.putExtra("enterFromPage", source);
            Intrinsics.checkNotNullExpressionValue(routeBuilder, "buildRoute(context, ROUT\u2026FROM_PAGE, enterFromPage)");
            Intrinsics.checkNotNullParameter(routeBuilder, "<this>");
            Intrinsics.checkNotNullParameter("enter_from", "key");
            // The key literal is never empty, so only a null pageRecorder skips the enter_from
            // extra.
            if (pageRecorder != null && !TextUtils.isEmpty("enter_from")) {
                routeBuilder.intent.putExtra("enter_from", pageRecorder);
            }

            if (requestCode != null) {
                routeBuilder.openForResult(requestCode);
            } else {
                routeBuilder.open();
            }

            // The transition is set after open because Activity.overridePendingTransition applies
            // to the activity start that has just happened; a non-Activity context gets no
            // transition.
            if (overrideAnim) {
                overrideSlideAnimation(context);
            } else {
                overridePendingTransition2(context, PageTransition.FADE_IN_FADE_OUT);
            }

        }
    }

    public final void overrideSlideAnimation(Context context) {
        if (context instanceof Activity) {
            overridePendingTransition2(context, PageTransition.RIGHT_IN_LEFT_OUT);
        }

    }

    public final void overridePendingTransition2(Context context, PageTransition transition) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(transition.getEnterAnim(), transition.getExitAnim());
        }

    }
}
