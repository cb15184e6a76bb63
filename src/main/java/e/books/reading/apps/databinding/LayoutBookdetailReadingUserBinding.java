/*
 * Base binding for the row of readers on the book detail page. A subclass passes three
 * SimpleDraweeView avatars and two TextViews, and the constructor keeps the avatars and the count
 * text under renamed public fields.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutBookdetailReadingUserBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatarOne;
    @NonNull
    public final SimpleDraweeView avatarTwo;
    @NonNull
    public final SimpleDraweeView avatarThree;
    @NonNull
    public final TextView readingUserCountText;
    public LayoutBookdetailReadingUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView ivReadingUser1
        , com.facebook.drawee.view.SimpleDraweeView ivReadingUser2
        , com.facebook.drawee.view.SimpleDraweeView ivReadingUser3
        , android.widget.TextView tvReadingUserCount
        , android.widget.TextView tvReadingUserText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The avatars keep the order they arrive in: ivReadingUser1 becomes avatarOne, 2 becomes
        // avatarTwo and 3 becomes avatarThree.
        this.avatarOne = ivReadingUser1;
        this.avatarTwo = ivReadingUser2;
        this.avatarThree = ivReadingUser3;
        this.readingUserCountText = tvReadingUserCount;
    }

}
