/*
 * Two author list kinds, named by its constants Author and TopAuthor.
 */
package app.mine.navigation;

public enum AuthorListType {
    Author, TopAuthor
}
