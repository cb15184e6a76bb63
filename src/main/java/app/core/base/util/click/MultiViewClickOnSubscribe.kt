package app.core.base.util.click

import app.image.ClickObservable

/** The click source over several views (ClickObservable.ClickSource), under the store page's name. */
typealias MultiViewClickOnSubscribe = ClickObservable.ClickSource
