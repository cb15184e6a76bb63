package app.common.base.layout;

/**
 * app.util2.AppUtils (its layout arithmetic, solveLinearOffset) under the class the grid cards
 * import it from.
 */
public class LayoutMath extends app.util2.AppUtils {
}
