/*
 * Text view that inserts soft hyphens (U+00AD) into plain String text through HyphenationUtils
 * when text is set, and strips them again when text is read, so callers get back what they set
 * while the display can break words. The constructor decides once, from the scene attribute and
 * the lazy AB switches, whether this happens; below Android M it never does.
 */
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

public final class HyphTextView extends AppCompatTextView {
    /**
     * Read on first access, and only by views whose scene is bookShelf or talveTix.
     */
    public static final Lazy<Boolean> talveTixHyphEnabled = AppUtilsKt.lazyUnsafe(TalveTixHyphProvider.INSTANCE);
    public static final Lazy<Boolean> bookShelfHyphEnabled = AppUtilsKt.lazyUnsafe(BookShelfHyphProvider.INSTANCE);
    /**
     * Any setText made while the super constructor runs still sees the default false, so such text
     * is not hyphenated.
     */
    public boolean hyphenationEnabled;
    /**
     * Becomes null when the scene attribute is absent, since TypedArray.getString returns null
     * then.
     */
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
        CharSequence text = super.getText();
        // strip the soft hyphens that setText inserted
        if (text instanceof String) {
            // Only String text is stripped; any other CharSequence is returned as stored.
            String textString = (String) text;
            if (StringsKt.contains((CharSequence) textString, (CharSequence) "\u00ad", false)) {
                text = StringsKt.replace(textString, "\u00ad", "", false);
            }
        }
        Intrinsics.checkNotNullExpressionValue(text, "text");
        return text;
    }

    public final void setScene(String scene) {
        this.scene = scene;
    }

    @Override // android.widget.TextView
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        CharSequence shownText = charSequence;
        if (!this.hyphenationEnabled) {
            super.setText(shownText, bufferType);
            return;
        }
        // Hyphenation applies only to a plain String set with BufferType.NORMAL; spanned text or
        // other buffer types pass through unchanged.
        if ((charSequence instanceof String) && bufferType == TextView.BufferType.NORMAL) {
            shownText = HyphenationUtils.INSTANCE.hyphenate((String) charSequence);
        }
        super.setText(shownText, bufferType);
    }

    public HyphTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppUtils.checkContextAndMap(context, "context");
        this.scene = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The scene is the first attribute of the HyphTextView styleable.
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.HyphTextView, 0, 0);
            try {
                this.scene = obtainStyledAttributes.getString(0);
            } finally {
                obtainStyledAttributes.recycle();
            }
            boolean enabled = true;
            String sceneValue = this.scene;
            // without a scene hyphenation stays on; known scenes follow their AB settings
            if (sceneValue != null && !StringsKt.isBlank(sceneValue)) {
                if (Intrinsics.areEqual(sceneValue, "bookShelf")) {
                    enabled = bookShelfHyphEnabled.getValue().booleanValue();
                } else if (Intrinsics.areEqual(sceneValue, "talveTix")) {
                    enabled = talveTixHyphEnabled.getValue().booleanValue();
                }
            }
            // Scene names other than bookShelf and talveTix also leave hyphenation on.
            this.hyphenationEnabled = enabled;
            // 2 is Layout.HYPHENATION_FREQUENCY_FULL, set on every view on Android M and later,
            // even when hyphenation is off.
            setHyphenationFrequency(2);
        }
    }
}
