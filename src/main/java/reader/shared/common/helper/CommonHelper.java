package reader.shared.common.helper;

/**
 * app.util2.AppUtils under the name and package the category preference classes import it by,
 * with the join they call.
 */
public class CommonHelper extends app.util2.AppUtils {

    /** first followed by second. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
