package com.fenrivel.novel.feature.mine.profile

import app.profile.firstload.RequestStatus
import com.fenrivel.novel.feature.mine.profile.viewmodel.FirstLoadViewModel

/**
 * Updates the named parts of the first-load state; a part left null keeps its current value
 * (FirstLoadViewModel.updateState$default does the work).
 */
fun FirstLoadViewModel.updateState(
    profileContentRequestStatus: RequestStatus? = null,
    worksRequestStatus: RequestStatus? = null,
    myPostRequestStatus: RequestStatus? = null,
    showWorks: Boolean? = null,
    showMyPost: Boolean? = null,
) {
    FirstLoadViewModel.`updateState$default`(
        this, profileContentRequestStatus, worksRequestStatus, myPostRequestStatus, showWorks, showMyPost, 0
    )
}
