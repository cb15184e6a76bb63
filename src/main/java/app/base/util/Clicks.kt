package app.base.util

import android.view.View
import app.image.ClickObservables
import io.reactivex.Observable

/** The clicks on this view, as a stream of the clicked view. */
fun View.clicks(): Observable<View> = Observable.create(ClickObservables.MultiViewClickSource(this))
