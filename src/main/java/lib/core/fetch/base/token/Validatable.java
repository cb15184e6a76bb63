package lib.core.fetch.base.token;

/**
 * Something that can be checked for still being valid.
 */
public interface Validatable {
}
