package app.core.common.fragment.visibility;

import analytics.event.VisibilityController;

/**
 * A VisibilityController.Listener under the name the auto-scrolling pager registers it by.
 */
public interface VisibilityListener extends VisibilityController.Listener {
}
