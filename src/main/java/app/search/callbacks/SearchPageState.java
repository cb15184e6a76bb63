/*
 * Search pages, each tagged with the scene string that getScene returns. Their declaration order
 * fixes the ordinals that SearchFragmentSubmitAction branches on.
 */
package app.search.callbacks;

public enum SearchPageState {
  PAGE_DEFAULT("search_interim"),
  PAGE_MATCHING("search_matching"),
  PAGE_RESULT("search_result"),
  PAGE_HISTORY("search_history");

  private final String scene;

  private SearchPageState(String scene) {
    this.scene = scene;
  }

  public final String getScene() {
    return this.scene;
  }
}
