/*
 * Holds the statuses of the three first-load requests plus two flags, and isFirstLoadReady turns
 * them into one readiness answer. Each flag matters only while its request is UNINITIALIZED: false
 * means that request is not waited for. equals, hashCode and toString cover all five public,
 * mutable fields.
 */
package app.profile.firstload;

public final class FirstLoadData {
    public RequestStatus profileContentRequestStatus;
    public RequestStatus worksRequestStatus;
    public RequestStatus myPostRequestStatus;
    /**
     * When false, a works request still UNINITIALIZED does not block readiness; LOADING or ERROR
     * still does.
     */
    public boolean showWorks;
    /**
     * Same role as showWorks, for myPostRequestStatus.
     */
    public boolean showMyPost;

    public FirstLoadData(RequestStatus profileContentRequestStatus, RequestStatus worksRequestStatus, RequestStatus myPostRequestStatus, boolean showWorks, boolean showMyPost) {
        this.profileContentRequestStatus = profileContentRequestStatus;
        this.worksRequestStatus = worksRequestStatus;
        this.myPostRequestStatus = myPostRequestStatus;
        this.showWorks = showWorks;
        this.showMyPost = showMyPost;
    }

    /**
     * Each set bit of {@code i} replaces the matching argument with its default value.
     */
    public FirstLoadData(RequestStatus profileContentRequestStatus, RequestStatus worksRequestStatus, RequestStatus myPostRequestStatus, boolean showWorks, boolean showMyPost, int i) {
        // Bits 1, 2 and 4 reset the three statuses to UNINITIALIZED; bits 8 and 16 force the two
        // flags to true. For i = 5 the profile content and myPost statuses become UNINITIALIZED,
        // while the works status and both flags keep the passed values.
        this((i & 1) != 0 ? RequestStatus.UNINITIALIZED : profileContentRequestStatus,
                (i & 2) != 0 ? RequestStatus.UNINITIALIZED : worksRequestStatus,
                (i & 4) != 0 ? RequestStatus.UNINITIALIZED : myPostRequestStatus,
                (i & 8) != 0 ? true : showWorks,
                (i & 16) != 0 ? true : showMyPost);
    }

    public FirstLoadData() {
        // 31 sets all five bits, so the passed nulls and falses are discarded: three UNINITIALIZED
        // statuses and both flags true. Such an instance is not ready, because
        // profileContentRequestStatus is not SUCCESS.
        this(null, null, null, false, false, 31);
    }

    /**
     * Case 1:
     * If profileContentRequest success, myPostRequest success, worksRequest success return true.
     * <p>
     * Case2:
     * If profileContentRequest success, myPostRequest success, worksRequest uninitialized, showWorks is false return true.
     * <p>
     * Case3:
     * If profileContentRequest success, myPostRequest uninitialized, showMyPost is false, worksRequest success return true.
     * <p>
     * Case4:
     * If profileContentRequest success, myPostRequest uninitialized, showMyPost is false, worksRequest uninitialized, showWorks is false return true.
     */
    public final boolean isFirstLoadReady() {
        // Profile content must be SUCCESS; LOADING, ERROR, UNINITIALIZED or null all give false.
        if (RequestStatus.SUCCESS != profileContentRequestStatus) {
            return false;
        } else if (RequestStatus.SUCCESS != myPostRequestStatus && !(RequestStatus.UNINITIALIZED == myPostRequestStatus && !showMyPost)) {
            return false;
        } else if (RequestStatus.SUCCESS == worksRequestStatus) {
            return true;
        } else if (RequestStatus.UNINITIALIZED == worksRequestStatus && !showWorks) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FirstLoadData)) {
            return false;
        }
        FirstLoadData other = (FirstLoadData) o;
        if (profileContentRequestStatus != other.profileContentRequestStatus) {
            return false;
        }
        if (worksRequestStatus != other.worksRequestStatus) {
            return false;
        }
        if (myPostRequestStatus != other.myPostRequestStatus) {
            return false;
        }
        if (showWorks != other.showWorks) {
            return false;
        }
        return showMyPost == other.showMyPost;
    }

    @Override
    public int hashCode() {
        // Needs all three statuses non-null, since each one's hashCode is called. Enum hash codes
        // are identity-based, so the value can differ between runs; it agrees with equals because
        // both use the same five fields.
        int result = ((profileContentRequestStatus.hashCode() * 31 + worksRequestStatus.hashCode()) * 31 + myPostRequestStatus.hashCode()) * 31;
        result = (result + (showWorks ? 1 : 0)) * 31;
        return result + (showMyPost ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FirstLoadData(profileContentRequestStatus=" + profileContentRequestStatus + ", worksRequestStatus=" + worksRequestStatus
                + ", myPostRequestStatus=" + myPostRequestStatus + ", showWorks=" + showWorks + ", showMyPost=" + showMyPost + ")";
    }
}
