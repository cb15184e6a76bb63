package app.strings;

/**
 * app.opt.text.concat.StringConcat under the package the store's tab scene classes import it from.
 */
public class StringConcat extends app.opt.text.concat.StringConcat {
}
