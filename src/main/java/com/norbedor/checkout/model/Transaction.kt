/*
 * Holds one transaction's id, access code, amount, currency, email and optional reference. Android
 * can pass it between components as a Parcelable, and Moshi can map it from JSON.
 */
package com.norbedor.checkout.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Transaction(
    public val id: Int,
    public val accessCode: String,
    public val amount: Long,
    public val currency: String,
    public val email: String,
    public val reference: String? = null,
) : Parcelable {
  /**
   * Fields must be read in exactly the order writeToParcel writes them. Only reference may come
   * back null, and the others throw if null.
   */
  private constructor(source: Parcel) : this(
    id = source.readInt(),
    accessCode = source.readString()!!,
    amount = source.readLong(),
    currency = source.readString()!!,
    email = source.readString()!!,
    reference = source.readString()
  )

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(accessCode)
    dest.writeLong(amount)
    dest.writeString(currency)
    dest.writeString(email)
    dest.writeString(reference)
  }

  public companion object {
    /**
     * Exposed as a static field because Android looks up CREATOR by name.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Transaction> = object :
        Parcelable.Creator<Transaction> {
      public override fun createFromParcel(source: Parcel): Transaction = Transaction(source)

      public override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
    }
  }
}
