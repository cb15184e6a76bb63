/*
 * Shows one of two toasts for a Boolean: the specialnotify success text when true, and the
 * specialnotify-and-addlibrary text when false.
 */
package app.catalog.foot;

import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class LibraryToastConsumer<T> implements Consumer<Boolean> {
    public static final LibraryToastConsumer INSTANCE = new LibraryToastConsumer();

    @Override
    public void accept(Boolean bool) {
        // In SpecialPushResponseConsumer, true means the book was already on the shelf.
        if (bool.booleanValue()) {
            ToastUtils.showResToast(R.string.read_last_chapter_specialnotify_success_toast);
        } else {
            ToastUtils.showResToast(R.string.read_last_chapter_specialnotify_and_addlibrary_success_toast);
        }
    }
}
