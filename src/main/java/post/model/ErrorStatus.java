/*
 * Distinguishes an empty post page, an error page and a loading one.
 */
package post.model;

public enum ErrorStatus {

    NoContent,

    ErrorPage,

    Loading
}
