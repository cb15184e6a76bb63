package dorveza.view;

/**
 * The hybrid container view under the name the dorveza files import it by.
 */
public interface KitView extends app.hybrid.kit.core.view.KitView {
}
