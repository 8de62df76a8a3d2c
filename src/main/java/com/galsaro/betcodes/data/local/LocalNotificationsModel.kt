/*
 * Maps one row of the local_notifications table and lets it be passed between components as a
 * Parcelable. It does this by writing its five fields in a fixed order and reading them back in
 * that same order.
 */
package com.galsaro.betcodes.data.local

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is not generated by Room, so callers must give each row a distinct id; the default empty
 * string would clash on a second insert.
 */
@Entity(tableName = "local_notifications")
data class LocalNotificationsModel(
    @PrimaryKey(autoGenerate = false)
    var id: String = "",
    var title: String? = null,
    var body: String? = null,
    var viewed: Boolean = false,
    var timestamp: Long = 0L
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly; viewed travels
     * as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeInt(if (viewed) 1 else 0)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocalNotificationsModel> {
        override fun createFromParcel(parcel: Parcel): LocalNotificationsModel {
            // Since id is non-null it is always written as a string, so the !! holds; title and
            // body may come back null.
            return LocalNotificationsModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LocalNotificationsModel?> {
            return arrayOfNulls(size)
        }
    }
}
