package com.fenrivel.biz.config.model

import com.google.gson.annotations.SerializedName

/**
 * A/B value "category_prefer_collect_v454": how the category preference dialog collects choices.
 */
class CategoryPreferCollectV454Model {
    @SerializedName("collect_type")
    var collectType: Int = 0
}
