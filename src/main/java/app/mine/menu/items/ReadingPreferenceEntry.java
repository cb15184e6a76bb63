/*
 * Builds the reading-preference row. On click it opens the //genderPreference route, applies the
 * right-in left-out transition when the context is an Activity, then reports click_module for the
 * reading_preference module.
 */
package app.mine.menu.items;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.event.ReportArgs;
import app.event.anim.ActivityAnimType;
import app.mine.about.ItemClickListener;
import app.report2.ReportManager;

import lib.router.RouteBuilder;
import lib.router.Router;

import ebooks.reader.mytopia.R;

public final class ReadingPreferenceEntry extends MineMenuItem {
    public ReadingPreferenceEntry(Context context) {
        // A null context leaves the title null.
        this.title = context != null ? context.getString(R.string.me_reading_preference) : null;
        this.visible = true;
        this.iconRes = R.drawable.icon_reading_preference;
        this.clickListener = new ReadingPreferenceClickListener(context);
    }

    public static final class ReadingPreferenceClickListener implements ItemClickListener {
        public final Context context;

        public ReadingPreferenceClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onItemClick(View view, MineMenuItem menuItem, int i) {
            Context context = this.context;
            RouteBuilder routeBuilder = Router.buildRoute(context, "//genderPreference");
            // The route is opened before the transition is overridden, since
            // overridePendingTransition applies to the activity start just made.
            routeBuilder.open();
            // Contexts that are not an Activity skip the animation but still report the click.
            if (context instanceof Activity){
                ActivityAnimType animType = ActivityAnimType.RIGHT_IN_LEFT_OUT;
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(animType.getEnterAnim(), animType.getExitAnim());
                }
            }
            // Sent on every click, after navigation.
            ReportArgs args = new ReportArgs();
            args.put("module_name", "reading_preference");
            args.put("tab_name", "my");
            ReportManager.onReport("click_module", args);
        }
    }
}
