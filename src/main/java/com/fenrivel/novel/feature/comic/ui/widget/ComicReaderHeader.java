/*
 * Top navigation bar of the comic reader. It inflates its layout and hands the back and more
 * buttons to click listeners constructed with this header. The data source, download dialog, share
 * panel and host fragment are public fields that the constructor never sets. Only the download
 * dialog and the host fragment have setters.
 */
package com.fenrivel.novel.feature.comic.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.comic.reader.data.ComicReaderDataSource;
import app.comic.reader.bottom.ComicReaderHeaderBackListener;
import app.comic.reader.bottom.MoreClickListener;
import app.feedback.view.SharePanel;

import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.feature.comicdownload.AbsComicDownloadDialog;

import ebooks.reader.mytopia.comic.R;

public final class ComicReaderHeader extends FrameLayout {
    public ImageView backButton;
    public ImageView moreButton;
    public TextView descView;
    public ComicReaderDataSource headerCallback;

    public AbsComicDownloadDialog downloadDialog;

    public final AbsComicDownloadDialog getDownloadDialog() {
        return this.downloadDialog;
    }

    public final void setDownloadDialog(AbsComicDownloadDialog absComicDownloadDialog) {
        this.downloadDialog = absComicDownloadDialog;
    }

    public SharePanel readerConfig;
    public AbsFragment hostFragment;

    /** The fragment that hosts the header; null once it is destroyed. */
    public void setHostFragment(AbsFragment hostFragment) {
        this.hostFragment = hostFragment;
    }
    public static final String TAG;

    static {
        // The check tests a non-empty literal, so it never throws and TAG is always assigned.
        if (TextUtils.isEmpty("ComicCore-ComicReaderHeader")) {
            throw new NullPointerException("tag is null");
        }
        TAG = "ComicReaderHeader";
    }

    public ComicReaderHeader(Context context) {
        this(context, null, 0);
    }

    public ComicReaderHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComicReaderHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Initialize the view
        inflate(context, R.layout.comic_reader_menu_nav_top, this);
        // Initialize views
        backButton = findViewById(R.id.ivBackButton);
        moreButton = findViewById(R.id.ivMoreButton);
        descView = findViewById(R.id.tvDesc);
        // Set up button click listeners
        backButton.setOnClickListener(new ComicReaderHeaderBackListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));
    }
}
