package com.fenrivel.novel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.util2.AppUtils;
import app.image.HyphenationUtils;
import app.settings.ssconfig.AppUtilsKt;

import e.books.reading.apps.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Text view that inserts soft hyphens (U+00AD) on setText and strips them again in getText, so
 * callers read back the text they set.
 */
public final class HyphTextView extends AppCompatTextView {
    /**
     * Read on first access, and only by views whose scene is bookShelf or talveTix.
     */
    public static final Lazy<Boolean> talveTixHyphEnabled = AppUtilsKt.lazyUnsafe(TalveTixHyphProvider.INSTANCE);
    public static final Lazy<Boolean> bookShelfHyphEnabled = AppUtilsKt.lazyUnsafe(BookShelfHyphProvider.INSTANCE);
    public boolean hyphenationEnabled;
    public String scene;

    public HyphTextView(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final String getScene() {
        return this.scene;
    }

    @Override // android.widget.TextView
    public CharSequence getText() {
        if (!this.hyphenationEnabled) {
            CharSequence text = super.getText();
            Intrinsics.checkNotNullExpressionValue(text, "super.getText()");
            return text;
        }
        CharSequence text2 = super.getText();
        // strip the soft hyphens that setText inserted
        if (text2 instanceof String) {
            String str = (String) text2;
            if (StringsKt.contains((CharSequence) str, (CharSequence) "\u00ad", false)) {
                text2 = StringsKt.replace(str, "\u00ad", "", false);
            }
        }
        Intrinsics.checkNotNullExpressionValue(text2, "text");
        return text2;
    }

    public final void setScene(String str) {
        this.scene = str;
    }

    @Override // android.widget.TextView
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        CharSequence charSequence2 = charSequence;
        if (!this.hyphenationEnabled) {
            super.setText(charSequence2, bufferType);
            return;
        }
        // Only plain Strings with BufferType.NORMAL are hyphenated. Spanned or editable text is
        // set unchanged, which matches getText stripping only Strings.
        if ((charSequence instanceof String) && bufferType == TextView.BufferType.NORMAL) {
            charSequence2 = HyphenationUtils.INSTANCE.hyphenate((String) charSequence);
        }
        super.setText(charSequence2, bufferType);
    }

    public HyphTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppUtils.checkContextAndMap(context, "context");
        this.scene = "";
        // Below API 23 hyphenationEnabled stays false, so setText and getText pass text through
        // unchanged and scene stays "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.HyphTextView, 0, 0);
            try {
                // getString returns null when the attribute is absent, so scene can then be null
                // rather than "".
                this.scene = obtainStyledAttributes.getString(0);
            } finally {
                obtainStyledAttributes.recycle();
            }
            boolean enabled = true;
            String str = this.scene;
            // without a scene hyphenation stays on; known scenes follow their AB settings
            if (str != null && !StringsKt.isBlank(str)) {
                String str2 = this.scene;
                if (Intrinsics.areEqual(str2, "bookShelf")) {
                    enabled = bookShelfHyphEnabled.getValue().booleanValue();
                } else if (Intrinsics.areEqual(str2, "talveTix")) {
                    enabled = talveTixHyphEnabled.getValue().booleanValue();
                }
            }
            // Scene names other than bookShelf and talveTix also leave hyphenation on.
            this.hyphenationEnabled = enabled;
            setHyphenationFrequency(2);
        }
    }
}
