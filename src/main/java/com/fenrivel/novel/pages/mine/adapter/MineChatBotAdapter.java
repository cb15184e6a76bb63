/*
 * Supplies a horizontally draggable recycler adapter for chat-bot entries, with an empty holder
 * from the empty-holder layout and one normal holder per ReaderResult item. Each normal holder
 * looks up its four views once when it is built. On every bind it resets them, attaches a
 * throttled click handler that hands the item and holder to ChatBotEntryConsumer, and reports a
 * tool click through the IChatBot service.
 */
package com.fenrivel.novel.pages.mine.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ClickObservables;
import reader.resultprovider.ReaderResult;
import app.mine.chatbot.ChatBotEntryConsumer;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.feature.chatbot.IChatBot;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;
import com.fenrivel.novel.widget.recycler.pull.RippleEmptyHolder;

import ebooks.reader.mytopia.R;

import java.util.concurrent.TimeUnit;

public final class MineChatBotAdapter extends HorizonDragRvAdapter<ReaderResult> {
    public MineChatBotAdapter(AbsFragment fragment) {
        super(false, 1);
    }

    @Override
    public HorizonDragRvAdapter.AbsEmptyHolder createEmptyHolder(ViewGroup parent) {
        return new RippleEmptyHolder(parent, null, R.layout.item_mine_chat_bot_empty_holder, 2);
    }

    @Override
    public HorizonDragRvAdapter.AbsNormalHolder<ReaderResult> createNormalHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_chat_bot, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The view fields are looked up once per holder, so onBind only touches cached references;
     * each may be null if the layout lacks that id, which onBind checks.
     */
    public final class ViewHolder extends AbsNormalHolder {
        public ImageView chatBotBg;
        public SimpleDraweeView chatBotAvatar;
        public TextView chatBotTitle;
        public TextView chatBotDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            this.chatBotBg = (ImageView) itemView.findViewById(R.id.chat_bot_bg);
            this.chatBotAvatar = (SimpleDraweeView) itemView.findViewById(R.id.chat_bot_avatar);
            this.chatBotTitle = (TextView) itemView.findViewById(R.id.chat_bot_title);
            this.chatBotDesc = (TextView) itemView.findViewById(R.id.chat_bot_desc);
        }

        @Override
        public void onBind(int position, Object o) {
            ReaderResult data = (ReaderResult) o;
            // Color 0 is fully transparent, so the row draws no background of its own.
            itemView.setBackgroundColor(0);
            ImageView chatBotBg = this.chatBotBg;
            if (chatBotBg != null) {
                // SRC_IN draws the filter colour wherever the image has alpha; with color 0 the
                // image becomes fully transparent.
                chatBotBg.setColorFilter(0, PorterDuff.Mode.SRC_IN);
            }
            SimpleDraweeView chatBotAvatar = this.chatBotAvatar;
            if (chatBotAvatar != null) {
                chatBotAvatar.setImageURI((String) null);
            }
            TextView chatBotTitle = this.chatBotTitle;
            if (chatBotTitle != null) {
                chatBotTitle.setText(null);
            }
            TextView chatBotDesc = this.chatBotDesc;
            if (chatBotDesc != null) {
                chatBotDesc.setText(null);
            }
            // throttleFirst passes only the first click in each 500 ms window, so a rapid double
            // tap reaches ChatBotEntryConsumer once.
            ClickObservables.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new ChatBotEntryConsumer(data, this));
            // Runs on every bind, so each time a row is rebound one more click report is sent.
            ServiceManager.getService(IChatBot.class).reportToolClick(null, "my", true, "");
        }
    }
}
