/*
 * Accepts a column count and a mode but stores neither, so instances carry no state.
 */
package app.book.detail.model;

public final class ViewSpec {
        public ViewSpec(int cols, int mode) {

        }

    }
