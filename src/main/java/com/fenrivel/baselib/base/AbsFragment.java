/*
 * Base fragment that tracks whether the page is really visible to the user, on top of the
 * framework lifecycle. onResume and onPause feed dispatchVisibilityChange. That method holds back
 * a show while the root view is off window and replays it on attach. Changes then pass through
 * applyVisibility to a VisibilityController, which gets a show only while every ancestor fragment
 * is visible. The fragment registers as that controller's listener. Its onShow and onHide drive
 * its LifecycleRegistry, cascade to child AbsFragments and notify the optional VisibilityListener.
 * The root view is built once by createContentView and reused on later onCreateView calls.
 */
package com.fenrivel.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import analytics.event.VisibilityController;
import app.report2.PageRecorder;
import app.image.TaggedLogger;
import app.image.TimeRange;
import app.util2.AppUtils;
import app.monitor.util.MonitorUtils;

import java.util.List;

public abstract class AbsFragment extends Fragment implements VisibilityController.Listener {
    /**
     * Null means nothing pending; true means a show arrived while the view was detached and is
     * applied on attach.
     */
    public Boolean pendingVisible = null;
    /**
     * Kept by the attach-state listener installed in onCreateView.
     */
    public boolean viewAttached = false;
    public VisibilityListener visibilityListener;
    /**
     * Set true by onShow and false by onHide.
     */
    public boolean visibleFlag = false;

    public interface VisibilityListener {
        void onVisible();
        void onInvisible();
    }
    public PageRecorder pageHelper;
    /**
     * onResume stamps startTime; onStop adds the elapsed span to duration and restamps.
     */
    public TimeRange visibleTimer = new TimeRange();
    public String pageTag = "";

    public final VisibilityController visibilityDispatcher = new VisibilityController();
    /** The same controller under the name the search holders use. */
    public final VisibilityController visibilityController = visibilityDispatcher;
    public static final TaggedLogger logger = new TaggedLogger("AbsFragment", 4, false);
    /**
     * When true, onResume and onPause dispatch visibility and every child AbsFragment is forwarded
     * to; when false, neither dispatches and only a sole child is forwarded to.
     */
    public boolean propagateToChildren = true;
    /**
     * Kept after onDestroyView so onCreateView can return the same view.
     */
    public View rootView;
    public abstract View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable  Bundle bundle);

    public void onLazyInit() {

    }

    public final <T extends View> T findViewInRoot(@IdRes final int id) {
        // Null for View.NO_ID or before the root view exists.
        if (id == View.NO_ID) {
            return null;
        }
        if (rootView != null) {
            return rootView.findViewById(id);
        } else {
            return null;
        }
    }

    public void onVisibilityDispatched(Boolean visible) {
    }

    public boolean isPreloadEnabled() {
        return false;
    }

    /** isPreloadEnabled (the back key handled by this page) under the name the speech player page calls it by. */
    public boolean interceptBackPressed() {
        return isPreloadEnabled();
    }

    private void dispatchLifeCycle(@NonNull Lifecycle.Event event) {
        // Moves the fragment's lifecycle with user visibility; a lifecycle that is not a
        // LifecycleRegistry is only logged at level 6.
        Lifecycle lifecycle = getLifecycle();
        if (lifecycle instanceof LifecycleRegistry) {
            ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
        } else {
            logger.log(6, "liefCycle is not LifecycleRegistry");
        }
    }

    public final void dispatchVisibilityChange(boolean visible) {
        // while the view is detached, a [true] visibility waits until it is attached
        if (viewAttached) {
            applyVisibility(visible);
        } else if (visible) {
            pendingVisible = true;
        } else {
            applyVisibility(false);
        }
    }

    public final void applyVisibility(boolean visible) {
        // The pending flag is cleared first. A show with a hidden ancestor is dropped with a
        // warning, but a hide always reaches the controller.
        pendingVisible = null;
        if (isParentVisible()) {
            visibilityDispatcher.setVisible(visible);
        } else if (visible) {
            logger.log(5, "[%s] fail to dispatch [true] visibility because parent is not visible", this);
        } else {
            visibilityDispatcher.setVisible(false);
        }
    }

    @NonNull
    public PageRecorder getPageHelper() {
        if (pageHelper != null) {//已创建一次pageHelper
            return pageHelper;
        }
        // Taken from the host activity by AppUtils, or a fresh PageRecorder when it has none, so
        // the result is never null.
        Activity activity = getActivity();
        PageRecorder pageHelperFromObject = AppUtils.getPageRecordFromObject(activity);
        if (pageHelperFromObject == null) {
            pageHelperFromObject = new PageRecorder();
        }
        pageHelper = pageHelperFromObject;
        return pageHelperFromObject;
    }

    @NonNull
    public Context getSafeContext() {
        Context context = getContext();
        // Falls back to the application context while the fragment is detached.
        return context == null ? BaseApplication.getAppContext() : context;
    }

    /** getSafeContext, as the mine page calls it. */
    @NonNull
    public Context safeContext() {
        return getSafeContext();
    }

    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    public boolean isVisibleAndShown() {
        return visibleFlag && isVisible();
    }

    public boolean isActuallyVisible() {
        // Combines the controller's state with this fragment and all its ancestors being visible;
        // PagerVisibilityDispatcher relies on it.
        return visibilityDispatcher.visible && isVisibleWithParent();
    }

    public final boolean isParentVisible() {
        Fragment parent = getParentFragment();
        Boolean parentVisible = null;
        // Stops at the first hidden ancestor. Example: parent visible, grandparent hidden gives
        // false; no parent leaves null and gives true.
        while (parent != null) {
            parentVisible = parent.isVisible();
            if (!parentVisible) {
                break;
            }
            parent = parent.getParentFragment();
        }
        return parentVisible == null || parentVisible;
    }

    @Override
    @CallSuper
    public void onHide() {
        dispatchLifeCycle(Lifecycle.Event.ON_PAUSE);
        logger.log(4, " fragment [%s] onInvisible", getPageName());
        // Lifecycle and children are updated before visibleFlag and the listener see the change.
        dispatchVisibilityToChildren(false);
        visibleFlag = false;
        if (visibilityListener != null) {
            visibilityListener.onInvisible();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        logger.log(4, " fragment [%s]  onStart", getPageName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment with its own controller; onDestroyView removes it.
        visibilityDispatcher.listenerSet.listeners.add(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleTimer.startTime = SystemClock.elapsedRealtime();
        if (propagateToChildren) {
            dispatchVisibilityChange(true);
        }
        logger.log(4, " fragment [%s]  onResume", getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (propagateToChildren) {
            dispatchVisibilityChange(false);
        }
        logger.log(4, " fragment [%s]  onPause", getPageName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only with a non-negative start stamp. Example: start 1000, stop at 4000, previous
        // duration 500 gives duration 3500, and startTime becomes the stop time.
        if (visibleTimer.startTime >= 0L) {
            long duration = visibleTimer.duration;
            visibleTimer.duration = SystemClock.elapsedRealtime() - visibleTimer.startTime + duration;
            visibleTimer.startTime = SystemClock.elapsedRealtime();
        }
        logger.log(4, " fragment [%s]  onStop", getPageName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        visibilityDispatcher.listenerSet.listeners.remove(this);
        // Dropping the listener keeps it from being called after the view is gone.
        visibilityListener = null;
        logger.log(4, " fragment [%s]  onDestroyView", getPageName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        logger.log(4, " fragment [%s]  onDetach", getPageName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy the controller forgets every listener, not only this fragment.
        visibilityDispatcher.listenerSet.listeners.clear();

        logger.log(4, " fragment [%s]  onDestroy", getPageName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        visibilityDispatcher.listenerSet.listeners.add(this);
        logger.log(4, " fragment [%s]  onAttach", getPageName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.log(4, " fragment [%s]  onCreate", getPageName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logger.log(4, " fragment [%s]  onActivityCreated", getPageName());
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        try {
            // Any exception from super, such as the framework's refusal once state is saved, is
            // printed and reported instead of thrown, leaving the old arguments.
            super.setArguments(args);
        } catch (Exception exception) {
            exception.printStackTrace();
            MonitorUtils.reportThrowable(exception);
        }
    }

    @Override
    @CallSuper
    public void onShow() {
        dispatchLifeCycle(Lifecycle.Event.ON_RESUME);
        logger.log(4, " fragment [%s] onVisible", getPageName());
        dispatchVisibilityToChildren(true);
        visibleFlag = true;
        if (visibilityListener != null) {
            visibilityListener.onVisible();
        }
    }

    public boolean isVisibleWithParent() {
        return isVisible() && isParentVisible();
    }

    public final void dispatchVisibilityToChildren(boolean visible) {
        // Example: two child AbsFragments with propagation off get nothing; with one child it is
        // still notified.
        FragmentManager segmentManager = getChildFragmentManager();
        List<Fragment> fragmentList = segmentManager.getFragments();
        if (fragmentList != null) {
            if (this.propagateToChildren) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof AbsFragment) {
                        ((AbsFragment) fragment).dispatchVisibilityChange(visible);
                    }
                }
            } else {
                if (fragmentList.size() == 1) {
                    Fragment fragment = fragmentList.get(0);
                    if (fragment instanceof AbsFragment) {
                        ((AbsFragment) fragment).dispatchVisibilityChange(visible);
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        logger.log(4, " fragment [%s]  onCreateView", getPageName());
        // The cached root is removed from its old parent so the framework can add it to the new
        // container; createContentView and the attach listener run only once.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = createContentView(inflater, container, savedInstanceState);
        // On attach a pending show is replayed through applyVisibility.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                viewAttached = true;
                if (pendingVisible != null) {
                    applyVisibility(pendingVisible);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                viewAttached = false;
            }
        });
        return rootView;
    }
}
