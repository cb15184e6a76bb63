/*
 * Base fragment with its own visibility model layered on the fragment lifecycle. Visibility is
 * held in visibilityDispatcher, a StateNotifier the fragment listens to itself. onResume and
 * onPause feed it through dispatchVisibility, which defers true until the root view is attached.
 * applyVisibility accepts true only when every ancestor fragment is visible. The listener
 * callbacks move the lifecycle to RESUMED or PAUSED, notify the touch service and pass the change
 * down to child AbsFragments, so visibility flows from parent to child.
 */
package com.belnevio.read.component.shortvideo.impl.base;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.config2.PlayerConfigMarker;
import app.player.api.QuestionnaireFragment;
import app.lorderex.service.TouchEventDispatcher;
import app.shortvideo.reporting.CrashReporter;
import app.util.ElapsedTimer;
import app.util.StateNotifier;
import app.util.TagLogger;

import java.util.List;

public abstract class AbsFragment extends Fragment implements StateNotifier.StateListener, PlayerConfigMarker {
  public static final TagLogger LOG = new TagLogger("AbsFragment", 4);

  /**
   * Started in onResume and accumulated in onStop.
   */
  public ElapsedTimer visibleTimer = new ElapsedTimer();

  public final StateNotifier visibilityDispatcher = new StateNotifier();
  public final StateNotifier auxiliaryNotifier = new StateNotifier();
  /**
   * null means nothing is deferred. Only true is ever stored here, because false is applied at
   * once.
   */
  public Boolean pendingVisible = null;

  /**
   * Maintained by the attach listener on rootView; dispatchVisibility uses it to decide whether to
   * defer.
   */
  public boolean attached = false;
  /**
   * Cached after the first onCreateView and returned again on later calls instead of being
   * re-inflated.
   */
  public View rootView;

  /**
   * When true, onResume and onPause dispatch this fragment's visibility and every child
   * AbsFragment receives it. When false, neither happens, and a child receives visibility only if
   * it is the sole child fragment.
   */
  public boolean dispatchToChildren = true;

  /**
   * Controls only whether onActivated and onDeactivated pass visibility to children.
   */
  public boolean propagateVisibility = true;

  private void dispatchLifeCycle(@NonNull Lifecycle.Event event) {
    Lifecycle lifecycle = getLifecycle();
    // Drives the fragment's own lifecycle registry; any other Lifecycle type is only logged and
    // left unchanged.
    if (lifecycle instanceof LifecycleRegistry) {
      ((LifecycleRegistry)lifecycle).handleLifecycleEvent(event);
    } else {
      LOG.log(6, "liefCycle is not LifecycleRegistry");
    }
  }

  public final void dispatchChildVisibility(final boolean visible) {
    // The child fragment manager cannot be used without a host, so a detached fragment logs and
    // skips.
    if (getHost() == null) {
      LOG.log(6, "%s has no host", this);
    } else {

      List<Fragment> fragments = getChildFragmentManager().getFragments();
      if (fragments != null) {
        if (dispatchToChildren) {
          for (Fragment child : fragments) {
            if (child instanceof AbsFragment) {
              ((AbsFragment)child).dispatchVisibility(visible);
            }
          }
        } else {
          // Example: with dispatchToChildren false and two child fragments, neither child is
          // notified.
          if (fragments.size() == 1) {
            Fragment child = fragments.get(0);
            if (child instanceof AbsFragment) {
              ((AbsFragment)child).dispatchVisibility(visible);
            }
          }
        }
      }

    }
  }

  public final void dispatchVisibility(final boolean visible) {
    // Example: dispatchVisibility(true) before the root view is attached stores pendingVisible =
    // true, which onViewAttachedToWindow applies later; false is applied immediately even when
    // detached.
    if (attached) {
      applyVisibility(visible);
    } else if (visible) {
      pendingVisible = true;
    } else {
      applyVisibility(false);
    }
  }

  public final void applyVisibility(final boolean visible) {
    // Cleared first so a later attach does not replay a stale deferred value.
    pendingVisible = null;
    // With a hidden ancestor, true is refused with a warning and the state stays as it was, while
    // false is still applied.
    if (isParentVisible()) {
      visibilityDispatcher.setState(visible);
    } else if (visible) {
      LOG.log(5, "[%s] fail to dispatch [true] visibility because parent is not visible", this);
    } else {
      visibilityDispatcher.setState(false);
    }
  }

  public String getTagName() {
    return this.getClass().getSimpleName();
  }

  public boolean isVisibleToUser() {
    // True only if the notifier state is on, the fragment itself is visible, and all ancestors are
    // visible.
    return visibilityDispatcher.enabled && isVisible() && isParentVisible();
  }

  public final boolean isParentVisible() {
    Fragment parent = getParentFragment();
    Boolean visible = null;
    // Walks up the ancestors and stops at the first invisible one. With no parent the result stays
    // null and counts as visible. Example: a visible parent under a hidden grandparent gives
    // false.
    while (parent != null) {
      visible = parent.isVisible();
      if (!visible) {
        break;
      }
      parent = parent.getParentFragment();
    }

    return visible == null || visible;
  }

  @Override
  @CallSuper
  public void onActivated() {
    // The lifecycle reaches RESUMED before the service and children are told.
    dispatchLifeCycle(Lifecycle.Event.ON_RESUME);

    LOG.log(4, " fragment [%s] onVisible", this.getTagName());

    FragmentActivity activity = this.getActivity();
    QuestionnaireFragment service = TouchEventDispatcher.touchService;
    service.onPageCreated(activity);
    if (propagateVisibility) {
      dispatchChildVisibility(true);
    }

    // This fragment leaves the service's listeners while active and rejoins them in onDeactivated.
    service.removeListener(this);
  }

  @Override
  @CallSuper
  public void onDeactivated() {
    dispatchLifeCycle(Lifecycle.Event.ON_PAUSE);
    LOG.log(4, " fragment [%s] onInvisible", this.getTagName());
    FragmentActivity activity = this.getActivity();
    QuestionnaireFragment service = TouchEventDispatcher.touchService;
    service.onPageSaveState(activity);
    if (propagateVisibility) {
      dispatchChildVisibility(false);
    }

    service.addListener(this);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    LOG.log(4, " fragment [%s]  onActivityCreated", this.getTagName());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    LOG.log(4, " fragment [%s]  onAttach", this.getTagName());
    // Registered here and again in onViewCreated; removed in onDestroyView, and all listeners are
    // cleared in onDestroy.
    visibilityDispatcher.dispatcher.listeners.add(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LOG.log(4, " fragment [%s]  onCreate", this.getTagName());
  }

  public abstract View onCreateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    LOG.log(4, " fragment [%s]  onCreateView", this.getTagName());
    // A reused root view is detached from its old parent first, because a view with a parent
    // cannot be added to another. The attach listener was added at creation and is not added
    // again.
    if (rootView != null) {
      ViewGroup parent = (ViewGroup)rootView.getParent();
      if (parent != null) {
        parent.removeView(rootView);
      }
      return rootView;
    }

    // onCreateContentView must not return null; the listener is attached to its result on the next
    // line.
    rootView = onCreateContentView(inflater, container, savedInstanceState);
    rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        // On attach, any visibility deferred while detached is applied now.
        AbsFragment.this.attached = true;
        Boolean pending = AbsFragment.this.pendingVisible;
        if (pending != null) {
          AbsFragment.this.applyVisibility(pending);
        }
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        AbsFragment.this.attached = false;
      }
    });

    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LOG.log(4, " fragment [%s]  onDestroy", this.getTagName());
    visibilityDispatcher.dispatcher.listeners.clear();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    LOG.log(4, " fragment [%s]  onDestroyView", this.getTagName());
    visibilityDispatcher.dispatcher.listeners.remove(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    LOG.log(4, " fragment [%s]  onDetach", this.getTagName());
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  @Override
  public void onPause() {
    super.onPause();
    LOG.log(4, " fragment [%s]  onPause", this.getTagName());
    // Skipped when dispatchToChildren is false, leaving the visibility state to whoever drives it
    // directly.
    if (dispatchToChildren) {
      dispatchVisibility(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    LOG.log(4, " fragment [%s]  onResume", this.getTagName());
    this.visibleTimer.startTime = SystemClock.elapsedRealtime();
    if (dispatchToChildren) {
      dispatchVisibility(true);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    LOG.log(4, " fragment [%s]  onStart", this.getTagName());
  }

  @Override
  public void onStop() {
    super.onStop();
    LOG.log(4, " fragment [%s]  onStop", this.getTagName());
    this.visibleTimer.accumulate();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    visibilityDispatcher.dispatcher.listeners.add(this);
  }

  @Override
  public void setArguments(@Nullable Bundle args) {
    // A failing super.setArguments, for example after state is saved, is printed and reported, and
    // the arguments stay as they were instead of crashing the caller.
    try {
      super.setArguments(args);
    } catch (Exception e) {
      e.printStackTrace();
      CrashReporter.report(e);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

}
