/*
 * Runnable that builds a book cell model and stores it in the owner's cachedBookModel, which
 * CachedUgBookCellSource later emits.
 */
package app.attribution;

public final class UgBookInfoLoader implements Runnable {
    public final UgManager owner;

    public UgBookInfoLoader(UgManager ugManager) {
        this.owner = ugManager;
    }

    @Override
    public final void run() {
        UgManager ugManager = this.owner;
        ugManager.cachedBookModel = UgManager.createBookCellModel(ugManager);
    }
}
