/*
 * Handles a click on the book-end recommend entry by tagging the current page recorder with the
 * recommend module and type, then opening the bookendRecommend route for the layout's book and
 * theme. The recorder is passed along as enter_from. When the context is an Activity, a right-in,
 * left-out transition is applied after the route opens.
 */
package app.reader.bookend;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.player.callback.PageUtils;
import app.report2.PageRecorder;
import app.router.RouteBuilder;
import app.router.Router;
import app.transition.PageTransition;
import app.bookend.plan.PlanSource;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

import java.util.Map;

public final class BookendRouteClickListener implements View.OnClickListener {
    public final AbsBookEndRecommendLayout layout;

    public BookendRouteClickListener(AbsBookEndRecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        Context context = this.layout.getContext();
        AbsBookEndRecommendLayout recommendLayout = this.layout;
        String bookId = recommendLayout.bookId;
        Integer theme = recommendLayout.getTheme();

        PageRecorder reader = PageUtils.getPageRecordFromObject(this.layout.getContext());
        if (reader != null) {
            AbsBookEndRecommendLayout currentLayout = this.layout;

            // Writes into the recorder's own extraInfo map, so these keys stay on the page record
            // and also reach the next page through the enter_from extra.
            Map extraInfoMap = reader.extraInfo;
            extraInfoMap.put("reader_end_module_name", currentLayout.recommendModuleName);
            Map extraInfoMap2 = reader.extraInfo;
            extraInfoMap2.put("recommend_type", currentLayout.isContinueReading() ? PlanSource.CONTINUE_READ.getValue() : PlanSource.BOOK_END_HORIZONTAL.getValue());
        }

        RouteBuilder routeBuilder = Router.build(context, "//bookendRecommend");
        routeBuilder.intent.putExtra("book_id", bookId);
        routeBuilder.intent.putExtra("theme", theme);

        if (reader != null && !TextUtils.isEmpty("enter_from")) {
            routeBuilder.intent.putExtra("enter_from", reader);
        }

        routeBuilder.open();
        // overridePendingTransition only applies to an Activity, so a non-Activity context opens
        // the page with its default animation.
        if (context instanceof Activity) {
            PageTransition pageTransition = PageTransition.RIGHT_IN_LEFT_OUT;
            Activity activity = (Activity) context;
            activity.overridePendingTransition(pageTransition.getEnterAnim(), pageTransition.getExitAnim());
        }
    }
}
