package lib.infra.abtest;

/**
 * A party the AB fetch is started with.
 */
public interface AbTestCallback {
}
