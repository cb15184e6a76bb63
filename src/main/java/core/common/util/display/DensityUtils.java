package core.common.util.display;

/**
 * app.util2.AppUtils under the name and package some callers import it by (dp2px and the rest).
 */
public class DensityUtils extends app.util2.AppUtils {
}
