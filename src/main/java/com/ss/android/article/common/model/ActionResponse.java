/*
 * Carries an action's error number and tip text, which Gson maps from the JSON keys err_no and
 * err_tips, and can be passed through Java serialization or an Android Parcel.
 */
package com.ss.android.article.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -3421113862435896477L;

    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order, int first and then string;
        // swapping either side misreads both fields.
        dest.writeInt(errNo);
        dest.writeString(errTips);
    }

    public ActionResponse() {

    }

    public ActionResponse(Parcel in) {
        this.errNo = in.readInt();
        this.errTips = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel by delegating to the Parcel
     * constructor.
     */
    public static final Creator<ActionResponse> CREATOR = new Creator<ActionResponse>() {

        @Override
        public ActionResponse createFromParcel(Parcel source) {
            return new ActionResponse(source);
        }

        @Override
        public ActionResponse[] newArray(int size) {
            return new ActionResponse[size];
        }
    };
}
