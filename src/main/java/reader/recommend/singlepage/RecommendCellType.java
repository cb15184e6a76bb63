/*
 * Tells the recommend layout whether loadRecommend bound one supported cell or two.
 */
package reader.recommend.singlepage;

public enum RecommendCellType {
    SINGLE_CELL_TYPE,
    DOUBLE_CELL_TYPE
}
