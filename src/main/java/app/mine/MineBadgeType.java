/*
 * Kinds of badge on the Mine page: a version update, becoming an author, or anything else.
 */
package app.mine;

public enum MineBadgeType {
    UPDATE_VERSION,
    BECOME_AUTHOR,
    OTHER
}
