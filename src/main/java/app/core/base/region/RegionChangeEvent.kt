package app.core.base.region

import app.region.RegionChange

/** The bus event of a region change (RegionChange), under the name the store page subscribes to. */
typealias RegionChangeEvent = RegionChange
