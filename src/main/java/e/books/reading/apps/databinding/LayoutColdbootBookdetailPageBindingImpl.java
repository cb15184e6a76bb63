package e.books.reading.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import ebooks.reader.mytopia.R;

/**
 * Cold-start book detail binding. The root FrameLayout is stored here as rootLayout because the
 * base class declares no field for it.
 */
public class LayoutColdbootBookdetailPageBindingImpl extends LayoutColdbootBookdetailPageBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout rootLayout;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 13, leaving slot 0 for the root.
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.banner_click_view, 2);
    sViewsWithIds.put(R.id.detail_layout, 3);
    sViewsWithIds.put(R.id.book_name, 4);
    sViewsWithIds.put(R.id.tag_layout, 5);
    sViewsWithIds.put(R.id.abstract_layout, 6);
    sViewsWithIds.put(R.id.abstract_text, 7);
    sViewsWithIds.put(R.id.abstract_fade_view, 8);
    sViewsWithIds.put(R.id.expand_layout, 9);
    sViewsWithIds.put(R.id.expand_fade_view, 10);
    sViewsWithIds.put(R.id.category_layout, 11);
    sViewsWithIds.put(R.id.loading_layout, 12);
    sViewsWithIds.put(R.id.fail_layout, 13);
  }

  public LayoutColdbootBookdetailPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 14 is the root plus the thirteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private LayoutColdbootBookdetailPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must match the view types in the layout at each slot.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.fenrivel.novel.pages.base.widget.BannerClickView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.view.View) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[5]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 maps to the book info, and every other id returns false.
    if (1 == variableId) {
        setBookInfo((ApiBookInfo) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBookInfo(@Nullable ApiBookInfo bookInfo) {
    this.bookInfo = bookInfo;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no bound expressions, this only resets the flag that hasPendingBindings checks.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
