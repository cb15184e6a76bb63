/*
 * A PageObserver whose constructor discards both arguments, so instances carry no state.
 */
package app.main.continueread;

import com.fenrivel.novel.pages.main.MainFragmentActivity;

import alvenix.page.callback.PageObserver;

public final class ContinueReadListener implements PageObserver {

    public ContinueReadListener(CampaignTabUpdater updateView, MainFragmentActivity activity) {
    }
}
