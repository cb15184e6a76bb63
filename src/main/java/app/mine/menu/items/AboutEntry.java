/*
 * Builds the About row of the mine menu, which is always visible. Its click listener opens the
 * About page through the app navigator, then reports a click_module event tagged with the my tab
 * and the about module.
 */
package app.mine.menu.items;

import android.content.Context;
import android.view.View;

import app.event.ReportArgs;
import app.mine.about.ItemClickListener;
import app.navigation.AppNavigator;
import app.report2.ReportManager;

import ebooks.reader.mytopia.R;

public final class AboutEntry extends MineMenuItem {
    public AboutEntry(Context context) {
        // A null context leaves the title null instead of throwing.
        this.title = context != null ? context.getString(R.string.me_about_btn) : null;
        this.visible = true;
        this.clickListener = new AboutClickListener(context);
    }

    /**
     * Keeps the context given at construction and uses it for navigation on every click.
     */
    public static final class AboutClickListener implements ItemClickListener {
        public final Context context;

        public AboutClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onItemClick(View view, MineMenuItem menuItem, int i) {
            AppNavigator.INSTANCE.openAbout(this.context);
            // The report is sent only after navigation returns, so the page has already been
            // requested when the event is recorded.
            ReportArgs args = new ReportArgs();
            args.put("tab_name", "my");
            args.put("module_name", "about");
            ReportManager.onReport("click_module", args);
        }
    }
}
