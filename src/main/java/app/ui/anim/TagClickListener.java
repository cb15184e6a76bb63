/*
 * Toggles one tag when its throttled item click emits, then replays the change on its holder with
 * animation.
 */
package app.ui.anim;

import io.reactivex.functions.Consumer;

public final class TagClickListener<T> implements Consumer<Object> {
    public final CategoryCollectDialog dialog;
    public final CategoryTag tag;
    public final CategoryCollectDialog.TagViewHolder holder;

    public TagClickListener(CategoryCollectDialog categoryCollectDialog, CategoryTag categoryTag, CategoryCollectDialog.TagViewHolder tagViewHolder) {
        this.dialog = categoryCollectDialog;
        this.tag = categoryTag;
        this.holder = tagViewHolder;
    }

    @Override
    public final void accept(Object obj) {
        // Clicks during a submit are dropped, so the focus that SubmitCallback commits matches the
        // ids that were sent.
        if (!this.dialog.isSubmitting) {
            this.tag.selected = !this.tag.selected;
            this.holder.bindState(this.tag, true);
        }
    }
}
