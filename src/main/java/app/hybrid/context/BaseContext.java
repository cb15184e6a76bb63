package app.hybrid.context;

/**
 * The context of one hybrid container under the name the web kit files import it by.
 */
public class BaseContext extends app.hybrid.kit.core.context.BaseContext {
}
