package dorveza.context;

import dorveza.view.KitView;

/**
 * The context of one hybrid container under the name the dorveza files import it by, with the
 * view that shows its page.
 */
public class BaseContext extends app.hybrid.kit.core.context.BaseContext {
    public KitView kitView;

    public KitView getKitView() {
        return kitView;
    }
}
