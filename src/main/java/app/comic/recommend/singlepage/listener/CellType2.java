/*
 * Two cell layouts a recommendation section can use: a single cell or a double cell.
 */
package app.comic.recommend.singlepage.listener;

public enum CellType2 {
    SINGLE_CELL_TYPE,
    DOUBLE_CELL_TYPE
}
