package app.image;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class ClickObservables {

  /**
   * Entries are not removed on disposal. The timer below drops disposed ones about every five
   * seconds.
   */
  public static final Map<String, x.a.d0.c> subscriptions = new ConcurrentHashMap<>();


  static {
    // Periodically drops disposed subscriptions from the map.
    Observable.interval(5L, TimeUnit.SECONDS).subscribe(new x.a.f0.g_2<Long>() {
      @Override
      public void accept(Long aLong) throws Exception {
        if (subscriptions.isEmpty()) {
          return;
        }

        // ConcurrentHashMap iterators tolerate concurrent puts and support remove, so this sweep
        // needs no lock.
        Iterator<Map.Entry<String, x.a.d0.c>> iterator = subscriptions.entrySet().iterator();

        while (iterator.hasNext()) {
          Map.Entry<String, x.a.d0.c> mapEntry = iterator.next();
          if (mapEntry.getValue().isDisposed()) {
            iterator.remove();
          }
        }

      }
    });
  }

  /**
   * Each click emits 1. Subscribing replaces the view's click listener, so only the latest
   * subscriber receives clicks.
   */
  public static Observable clicks(@NonNull View view) {
    return Observable.create(new SingleViewClickSource(Objects.requireNonNull(view, "click view is null")));
  }

  /**
   * Each click emits the clicked view. With an empty array the stream never emits.
   */
  public static Observable clicksOf(@NonNull View... view) {
    return Observable.create(new MultiViewClickSource(view));
  }

  public static class MultiViewClickSource implements x.a.r<View> {

    public View[] views;

    public MultiViewClickSource(View... views) {
      this.views = views;
    }

    @Override
    public void subscribe(final x.a.q_2<View> emitter) throws Exception {

      for (View aView : views) {
        aView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Runs on every click, even after the emitter is disposed.
            ClickAgent.onClick(v);
            // Disposal leaves the listener installed; it only stops emitting.
            if (!((x.a.g0.e.e.a0_2.a) emitter).isDisposed()) {
              ((x.a.g0.e.e.a0_2.a) emitter).onNext(v);
            }
          }
        });
      }
    }
  }

  public static class SingleViewClickSource implements x.a.r<Integer> {

    public View view;

    public SingleViewClickSource(View view) {
      this.view = view;
    }

    @Override
    public void subscribe(final x.a.q_2<Integer> emitter) throws Exception {
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ClickAgent.onClick(v);
          if (!((x.a.g0.e.e.a0_2.a) emitter).isDisposed()) {
            ((x.a.g0.e.e.a0_2.a) emitter).onNext(1);
          }
        }
      });
    }
  }

}
