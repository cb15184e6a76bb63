/*
 * Static View helpers: on-screen checks through getGlobalVisibleRect, visibility setters, a
 * default text size read from a throwaway TextView, attach-aware registration of global layout
 * listeners, and a subSequence with a clamped end. The on-screen checks write into one shared
 * static Rect that serves only as scratch space.
 */
package app.image;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fenrivel.baselib.base.BaseApplication;

import app.util2.AppUtils;
import push.util.PushUtils;

public final class ViewUtils {

	public static final Rect tempRect = new Rect();

	public static final boolean isGlobalVisible(View view) {
		// A null view counts as not visible. Otherwise the result is true only when some part of
		// the view is visible on screen after clipping by its parents.
		return view != null ? view.getGlobalVisibleRect(tempRect) : false;
	}

	public static final boolean isVisibleOnScreen(View view) {
		return isGlobalVisible(view);
	}

	public static final void setVisible(View view) {
		// A null view throws at once, with the parameter reported as <this>. The same applies to
		// the other setters.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
		view.setVisibility(View.VISIBLE);
	}

	public static final void setInvisible(View view) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
		view.setVisibility(View.INVISIBLE);
	}

	public static final void setGone(View view) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
		view.setVisibility(View.GONE);
	}

	// The names the book detail catalog panels use for setGone and isVisibleOnScreen.
	public static final void hide(View view) {
		setGone(view);
	}

	public static final boolean isShownOnScreen(View view) {
		return isVisibleOnScreen(view);
	}

	/**
	 * Builds a TextView with the application context and passes its default text size, in px,
	 * through AppUtils.pxToDp. If anything throws, the failure is reported through
	 * PushUtils.reportUnreachable and 15 is returned.
	 */
	public static final int getDefaultTextSizeSp() {
		int defaultTextViewSizeSp;
		try {
			Context context = BaseApplication.getAppContext();
			TextView textView = new TextView(context);
			defaultTextViewSizeSp = AppUtils.pxToDp(context, textView.getTextSize());
		} catch (Throwable e) {
			String reason = e.getMessage();
			PushUtils.reportUnreachable(reason);
			defaultTextViewSizeSp = 15;
		}

		return defaultTextViewSizeSp;
	}

	/**
	 * Registers the layout listener and arranges for it to be unregistered automatically when the
	 * view detaches from its window. A null view makes the call do nothing.
	 */
	public static final void bindLayoutListener(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
		if (view != null) {
			// The attach listener removes itself and the layout listener on the first detach. A
			// view that is reattached keeps no layout listener until bindLayoutListener is called
			// again.
			view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				public void onViewAttachedToWindow(View v) {
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
				}

				public void onViewDetachedFromWindow(View detachedView) {
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detachedView, "view");
					detachedView.removeOnAttachStateChangeListener(this);
					ViewTreeObserver detachedObserver = detachedView.getViewTreeObserver();
					if (detachedObserver != null) {
						detachedObserver.removeOnGlobalLayoutListener(listener);
					}

				}
			});
		}

		if (view != null) {
			ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
			if (viewTreeObserver != null) {
				// Removing before adding keeps a single registration when the same listener is
				// bound twice.
				viewTreeObserver.removeOnGlobalLayoutListener(listener);
				viewTreeObserver.addOnGlobalLayoutListener(listener);
			}
		}

	}

	/**
	 * This removes only the layout listener. The attach listener added by bindLayoutListener stays
	 * until the view's next detach.
	 */
	public static final void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
		if (view != null) {
			ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
			if (viewTreeObserver != null) {
				viewTreeObserver.removeOnGlobalLayoutListener(listener);
			}
		}

	}

	public static final CharSequence subSequenceSafe(CharSequence sequence, int startIndex, int endIndex) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "<this>");
		// When startIndex is at or past endIndex, the whole sequence is returned unchanged.
		// Otherwise endIndex is clamped to the length. For example, "hello" with 1 and 10 gives
		// "ello", and "hello" with 3 and 3 gives "hello". startIndex is not clamped.
		if (startIndex >= endIndex) {
			return sequence;
		} else {
			int actualEndIndex = Math.min(endIndex, sequence.length());
			CharSequence subSequence = sequence.subSequence(startIndex, actualEndIndex);
			// Converting to a String drops any spans when the input is Spanned, so both branches
			// differ in type.
			return subSequence.toString();
		}
	}
}
