package reader.args;

import java.util.ArrayList;
import java.util.Collections;

import reader.page.data.PageData;
import app.ui.span.render.BasePage;

/**
 * 将 两副 layer，合成一个
 */
public class PairPageLayer extends PageData {

    public PageData right;
    public PageData left;

    public PageData getRight() {
        return right;
    }

    public PageData getLeft() {
        return left;
    }

    /** The page before the one in the middle (left), as the reader's selection handler reads it. */
    public PageData getFirstPage() {
        return getLeft();
    }

    /** The page after the one in the middle (right), as the reader's selection handler reads it. */
    public PageData getLastPage() {
        return getRight();
    }

    /**
     * The base list holds only the given page; left and right are kept in their own fields.
     */
    public PairPageLayer(BasePage page, PageData left, PageData right) {
        super(0, new ArrayList<>(Collections.singletonList(page)));
        this.left = left;
        this.right = right;
    }

    /**
     * Always reports unavailable, whatever its halves hold.
     */
    @Override
    public boolean isAvailable() {
        return false;
    }

    public PageData getNextPageData() {
        return getRight();
    }

    public PageData getPreviousPageData() {
        return getLeft();
    }
}
