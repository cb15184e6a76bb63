/*
 * A shared click listener whose onClick ignores every click.
 */
package com.fenrivel.novel.feature.social.post.page

import android.view.View

object EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // do nothing
    }
}
