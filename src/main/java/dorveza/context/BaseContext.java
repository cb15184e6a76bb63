package dorveza.context;

/**
 * The context of one hybrid container under the name the dorveza files import it by.
 */
public class BaseContext extends app.hybrid.kit.core.context.BaseContext {
}
