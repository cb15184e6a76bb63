/*
 * Posted to the main thread by ChatBotAvatarLoadCallback, it puts the faded bitmap into the
 * chat_bot_avatar ImageView inside the given view. If that child is not found, nothing changes.
 */
package app.talvetix.discover;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.rx.main.FallbackObserver;
import ebooks.reader.mytopia.R;

public final class ChatBotAvatarTask extends FallbackObserver<String> {
    public final View view;
    public final Bitmap bitmap;

    public ChatBotAvatarTask(View view, Bitmap bitmap) {
        super("handleChatBotAvatar");
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public void onEmpty() {
        ImageView avatarView = (ImageView) this.view.findViewById(R.id.chat_bot_avatar);
        if (avatarView != null) {
            Bitmap bitmap = this.bitmap;
            // Passing the view's Resources gives the drawable the screen's density.
            avatarView.setImageDrawable(new BitmapDrawable(avatarView.getResources(), bitmap));
        }
    }
}
