/*
 * Builds the games row with a fixed icon, never highlighted. At construction it looks up the
 * GameSnackDispatcher service and initializes it; on click it reports click_module for the game
 * module and, when a context is held, looks the service up again to launch the game page.
 */
package app.mine.menu.items;

import android.content.Context;
import android.view.View;

import app.event.ReportArgs;
import app.image.LogUtils;
import app.mine.about.ItemClickListener;
import app.report2.ReportManager;

import com.fenrivel.novel.advert.gamesnackapi.GameSnackDispatcher;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Reflection;

import app.gecko.resource.ResourceUtils;

public final class GameEntry extends MineMenuItem {
    public GameEntry(Context context) {
        this.title = context != null ? context.getString(R.string.me_game_ads) : null;
        this.visible = true;
        this.highlighted = false;
        this.iconRes = R.drawable.google_game_item_icon;
        // The service lookup may return null; initialization is then skipped.
        GameSnackDispatcher gameBarDispatcher =  (GameSnackDispatcher) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(GameSnackDispatcher.class));
        if (gameBarDispatcher != null) {
            gameBarDispatcher.init();
        }
        this.clickListener = new GameClickListener(context);
    }

    public static final class GameClickListener implements ItemClickListener {
        public final Context context;

        public GameClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onItemClick(View view, MineMenuItem menuItem, int i) {
            // Debug log markers trace how far the click handling got.
            LogUtils.debugLog("GameSnack", "GameSnackItem.onClick: 37 ");
            ReportArgs args = new ReportArgs();
            args.put("tab_name", "my");
            args.put("module_name", "game");
            // The event is reported before the context check, so it is recorded even when no page
            // opens.
            ReportManager.onReport("click_module", args);
            LogUtils.debugLog("GameSnack", "GameSnackItem.onClick: 39 ");
            Context context = this.context;
            if (context != null) {
                LogUtils.debugLog("GameSnack", "GameSnackItem.onClick: 43 ");
                // The service is looked up on each click, not kept from construction.
                GameSnackDispatcher gameBarDispatcher =  (GameSnackDispatcher) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(GameSnackDispatcher.class));
                // With no service registered the click only reports and logs.
                if (gameBarDispatcher != null) {
                    gameBarDispatcher.launchGamePage(context, "");
                }
            }

        }
    }
}
