package app.opt.text.concat;

import app.util2.AppUtils;

/**
 * The string-building helpers under the name some callers use for them; they are AppUtils's.
 */
public class StringConcat extends AppUtils {
}
