/*
 * Holds a notification in the shape Firestore maps it to, lets it pass between Android components
 * as a Parcelable, and converts it to the domain Notification. writeToParcel and
 * CREATOR.createFromParcel must handle the four fields in the same order, since a Parcel is read
 * back in sequence.
 */
package com.galsaro.betcodes.model

import android.os.Parcel
import android.os.Parcelable
import com.galsaro.betcodes.domain.model.Notification
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class NotificationModel(
    var title: String? = null,
    var body: String? = null,
    var type: String? = null,

    @ServerTimestamp
    var timePosted: Date? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(type)
        // Date is Serializable, so a null or set timePosted survives the round trip as the same
        // value.
        parcel.writeSerializable(timePosted)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(parcel: Parcel): NotificationModel {
            return NotificationModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<NotificationModel?> {
            return arrayOfNulls(size)
        }
    }

}

/**
 * Replaces each null text field with an empty string and a missing timePosted with the current
 * time, so the domain object holds no nulls.
 */
fun NotificationModel.toNotification(docId: String): Notification {
    return Notification(
        id = docId,
        title = this.title ?: "",
        body = this.body ?: "",
        type = this.type ?: "",
        timePosted = this.timePosted ?: Date(),
    )
}
