/*
 * Declares an AdMarker built from a ReaderContext, with no members of its own.
 */
package reader.ad.logic

import app.ad.marker.AdMarker
import app.reader.core.ReaderContext

class ChapterEndRewardListener(readerContext: ReaderContext) :
    AdMarker
