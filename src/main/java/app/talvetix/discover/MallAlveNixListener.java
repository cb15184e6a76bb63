/*
 * A popup-scheduler listener that, on a show callback reporting more than one executed task, asks
 * the located IAlveNixLiteService to preload for the fragment and then to show. Dismissal
 * callbacks do nothing.
 */
package app.talvetix.discover;

import app.popup.task.PopScheduler;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;

/**
 * Preloads and shows the lucky cat once more than one popup task has been shown.
 */
public final class MallAlveNixListener implements PopScheduler.SchedulerListener {
    public final AbsTalveTixFragment fragment;

    public MallAlveNixListener(AbsTalveTixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShown(int tasksExecuted) {
        // With 0 or 1 tasks executed nothing happens. From 2 upward, every show callback makes
        // both calls again.
        if (tasksExecuted > 1) {
            IAlveNixLiteService service = ServiceLocator.get(IAlveNixLiteService.class);
            AbsTalveTixFragment fragmentVal = fragment;
            // Preload is called before show on each qualifying callback.
            service.preloadAlveNix(fragmentVal);
            ServiceLocator.get(IAlveNixLiteService.class).showAlveNix(fragmentVal);
        }
    }

    @Override
    public void onDismissed(int tasksExecuted) {
    }
}
