/*
 * Records a tag item's laid-out width into its CategoryTag when the posted runnable runs, so later
 * binds of that tag can pin the width.
 */
package app.ui.anim;

public final class ApplyWidthRunnable implements Runnable {
    public final CategoryTag tag;
    public final CategoryCollectDialog.TagViewHolder holder;

    public ApplyWidthRunnable(CategoryTag categoryTag, CategoryCollectDialog.TagViewHolder tagViewHolder) {
        this.tag = categoryTag;
        this.holder = tagViewHolder;
    }

    @Override
    public final void run() {
        this.tag.measuredWidth = this.holder.itemView.getWidth();
    }
}
