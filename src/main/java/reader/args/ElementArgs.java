/*
 * Pairs a chapter id, stored as title, with its list of page lines; the one-argument constructor
 * gives an immutable empty list.
 */
package reader.args;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import app.ui.span.render.BasePage;

public class ElementArgs {
    public final String title;
    @NonNull
    public final List<BasePage> elements;

    /** title: the id of the chapter these lines belong to. */
    public String getChapterId() {
        return title;
    }

    @NonNull
    public List<BasePage> getLineList() {
        return elements;
    }

    public ElementArgs(@NonNull String title) {
        this.title = title;
        // Collections.emptyList cannot be modified, so nothing may be added to lines built by this
        // constructor.
        this.elements = Collections.emptyList();
    }

    public ElementArgs(@NonNull String title, @NonNull List<BasePage> elements) {
        this.title = title;
        // The list is stored by reference, so later changes to it show through getLineList.
        this.elements = elements;
    }
}
