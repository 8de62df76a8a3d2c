/*
 * Converts SuccessEvent to and from a JSON object whose single field data holds a nested object.
 * That nested object is passed to the SuccessEventData adapter obtained from the Moshi instance.
 * Reading ignores unknown names and fails when data is null or absent, and writing always emits
 * the data key.
 */
package com.norbedor.checkout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("CONTEXT_RECEIVERS_DEPRECATED")
internal class SuccessEventJsonAdapter(moshi: Moshi) : JsonAdapter<SuccessEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Resolved once at construction, so every nested read and write goes through this same adapter.
   */
  private val successEventDataAdapter: JsonAdapter<SuccessEventData> =
      moshi.adapter(SuccessEventData::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SuccessEvent").append(')') }

  public override fun fromJson(reader: JsonReader): SuccessEvent {
    var data: SuccessEventData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // The first argument names the property as data_ in error messages, and the second gives
          // the JSON key.
          data = this.successEventDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuccessEvent(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SuccessEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    this.successEventDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
