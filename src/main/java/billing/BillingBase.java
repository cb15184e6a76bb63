package billing;

/**
 * Declares an empty billing class with no fields or methods.
 */
public class BillingBase {

}
