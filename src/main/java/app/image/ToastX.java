package app.image;

/**
 * ToastUtils under the name some callers use.
 */
public class ToastX extends ToastUtils {
}
