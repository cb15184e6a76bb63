/*
 * Turns view clicks into RxJava Observables and holds a process-wide map of named Disposables. A
 * timer started when the class loads checks the map every five seconds and removes entries whose
 * Disposable is disposed. clicks emits the value 1 for each click of one view, while clicksOf
 * emits the clicked view itself for any of several views.
 */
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

  public static final Map<String, io.reactivex.disposables.Disposable> subscriptions = new ConcurrentHashMap<>();
  /**
   * Both fields name the same map instance, so entries added through either are seen and pruned
   * through both.
   */
  public static final Map<String, io.reactivex.disposables.Disposable> disposableMap = subscriptions;


  static {
    // Periodically drops disposed subscriptions from the map.
    Observable.interval(5L, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Long>() {
      // Observable.interval ticks on RxJava's computation scheduler by default. The subscription's
      // Disposable is not kept, so the ticks continue for the life of the process.
      @Override
      public void accept(Long aLong) throws Exception {
        if (subscriptions.isEmpty()) {
          return;
        }

        // The ConcurrentHashMap iterator allows remove while other threads add entries, without
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, io.reactivex.disposables.Disposable>> iterator = subscriptions.entrySet().iterator();

        while (iterator.hasNext()) {
          Map.Entry<String, io.reactivex.disposables.Disposable> mapEntry = iterator.next();
          // ConcurrentHashMap holds no null values, so getValue() is never null here.
          if (mapEntry.getValue().isDisposed()) {
            iterator.remove();
          }
        }

      }
    });
  }

  public static Observable clicks(@NonNull View view) {
    // A null view fails with NullPointerException when clicks is called, before any subscription.
    return Observable.create(new SingleViewClickSource(Objects.requireNonNull(view, "click view is null")));
  }

  public static Observable clicksOf(@NonNull View... view) {
    return Observable.create(new MultiViewClickSource(view));
  }

  public static class MultiViewClickSource implements io.reactivex.ObservableOnSubscribe<View> {

    public View[] views;

    public MultiViewClickSource(View... views) {
      this.views = views;
    }

    @Override
    public void subscribe(final io.reactivex.ObservableEmitter<View> emitter) throws Exception {

      for (View aView : views) {
        // setOnClickListener replaces any earlier listener, so after a second subscription only
        // the newest emitter gets the clicks.
        aView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ClickAgent.onClick(v);
            // ClickAgent still sees clicks after the emitter is disposed; only the emission is
            // dropped.
            if (!((io.reactivex.ObservableEmitter) emitter).isDisposed()) {
              ((io.reactivex.ObservableEmitter) emitter).onNext(v);
            }
          }
        });
      }
    }
  }

  /**
   * SingleViewClickSource under the name the store page creates it by.
   */
  public static class ViewClickOnSubscribe extends SingleViewClickSource {
    public ViewClickOnSubscribe(View view) {
      super(view);
    }
  }

  /**
   * SingleViewClickSource under the name the recall dialog creates it by.
   */
  public static class ClickOnSubscribe extends SingleViewClickSource {
    public ClickOnSubscribe(View view) {
      super(view);
    }
  }

  public static class SingleViewClickSource implements io.reactivex.ObservableOnSubscribe<Integer> {

    public View view;

    public SingleViewClickSource(View view) {
      this.view = view;
    }

    @Override
    public void subscribe(final io.reactivex.ObservableEmitter<Integer> emitter) throws Exception {
      // As with clicksOf, each subscription replaces the view's listener, so only the newest
      // emitter receives the 1 sent per click.
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ClickAgent.onClick(v);
          if (!((io.reactivex.ObservableEmitter) emitter).isDisposed()) {
            ((io.reactivex.ObservableEmitter) emitter).onNext(1);
          }
        }
      });
    }
  }

}
