package lib.reader.sdk.core.model.source

import reader.transition.ChangeType

/** A chapter change asked for from the reader menu. */
class MenuSource : ChangeType
