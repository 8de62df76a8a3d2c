/*
 * Holds a prediction as Firestore maps it, passes it through Parcels, and maps it to the domain
 * Prediction.
 */
package com.galsaro.betcodes.model

import android.os.Parcel
import android.os.Parcelable
import com.galsaro.betcodes.domain.model.Prediction
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class PredictionsModel(
    var league: String? = null,
    var game: String? = null,
    var tip: String? = null,
    var odds: String? = null,
    var status: String? = null
): Parcelable {

    /**
     * Declared outside the constructor, so it is never parceled: a parceled copy, or one made by
     * copy(), has timestamp null.
     */
    @ServerTimestamp
    var timestamp: Date? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(league)
        parcel.writeString(game)
        parcel.writeString(tip)
        parcel.writeString(odds)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PredictionsModel> {
        override fun createFromParcel(parcel: Parcel): PredictionsModel {
            return PredictionsModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PredictionsModel?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * A null league, game, tip, odds or status throws NullPointerException at its !!. Each " - " in
 * game becomes "\nvs\n", e.g. "A - B" shows as A, vs, B on three lines.
 */
fun PredictionsModel.toPrediction(id: String): Prediction {
    return Prediction(
        id = id,
        league = this.league!!,
        game = this.game!!.replace(" - ", "\nvs\n"),
        tip = this.tip!!,
        odds = this.odds!!,
        status = this.status!!,
        timestamp = this.timestamp ?: Date()
    )
}
