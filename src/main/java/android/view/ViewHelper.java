package android.view;

/**
 * Helpers for views built in code in place of an inflated layout. It sits in android.view to reach
 * the protected members of View and ViewGroup that the layout inflater uses.
 */
public final class ViewHelper {
    /** Read before a TextView-only attribute is set; no state is kept in it. */
    public static final int a = 0;

    private ViewHelper() {
    }

    /** Ends a view's setup the way inflation ends it, once its children are added. */
    public static void a(View view) {
        if (view != null) {
            view.onFinishInflate();
        }
    }

    /**
     * Layout params of width and height for a child of parent, of the kind that parent's own
     * layout reads (margins included).
     */
    public static ViewGroup.MarginLayoutParams b(ViewGroup parent, int width, int height) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, height);
        if (parent != null) {
            ViewGroup.LayoutParams own = parent.generateLayoutParams(params);
            if (own instanceof ViewGroup.MarginLayoutParams) {
                return (ViewGroup.MarginLayoutParams) own;
            }
        }
        return params;
    }
}
