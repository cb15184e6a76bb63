package app.core.base.event.state

import app.resource.Resource

/** A load's state and data (Resource), under the name the store page observes it by. */
typealias LoadResult<T> = Resource<T>
