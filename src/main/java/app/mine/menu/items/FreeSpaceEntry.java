/*
 * Builds the free-up-space row. On click it opens the //free_up_space route and, when the context
 * is an Activity, applies the right-in left-out transition; no click event is reported for this
 * row.
 */
package app.mine.menu.items;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.event.anim.ActivityAnimType;
import app.mine.about.ItemClickListener;

import lib.router.Router;

import ebooks.reader.mytopia.R;

public final class FreeSpaceEntry extends MineMenuItem {
    public FreeSpaceEntry(Context context) {
        // A null context leaves the title null.
        this.title = context != null ? context.getString(R.string.settings_freespace_entrance_name) : null;
        this.visible = true;
        this.clickListener = new FreeSpaceClickListener(context);
    }

    public static final class FreeSpaceClickListener implements ItemClickListener {
        public final Context context;

        public FreeSpaceClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onItemClick(View view, MineMenuItem menuItem, int i) {
            Context context = this.context;
            // The route is opened before the transition is overridden, since
            // overridePendingTransition applies to the activity start that was just made.
            Router.buildRoute(context, "//free_up_space").open();
            // Contexts that are not an Activity skip the animation.
            if (context instanceof Activity){
                ActivityAnimType animType = ActivityAnimType.RIGHT_IN_LEFT_OUT;
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(animType.getEnterAnim(), animType.getExitAnim());
                }
            }
        }
    }
}
