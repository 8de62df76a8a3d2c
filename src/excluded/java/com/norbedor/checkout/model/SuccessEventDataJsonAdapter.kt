/*
 * Converts SuccessEventData to and from a JSON object with the string fields reference and status,
 * using one shared String adapter for both. fromJson accepts the names in any order and skips
 * unknown ones. It builds the object only after the closing brace, so a missing field is reported
 * once the whole object has been read. toJson writes both fields in a fixed order.
 */
package com.norbedor.checkout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("CONTEXT_RECEIVERS_DEPRECATED")
internal class SuccessEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<SuccessEventData>() {
  /**
   * Names are matched by position: reference is 0 and status is 1, which is what the when in
   * fromJson switches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reference", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reference")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SuccessEventData").append(')') }

  public override fun fromJson(reader: JsonReader): SuccessEventData {
    var reference: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null fails here, while a repeated name simply overwrites the earlier
          // value.
          reference = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference",
              "reference", reader)
        }
        1 -> {
          status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuccessEventData(
        reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SuccessEventData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reference")
    this.stringAdapter.toJson(writer, value_.reference)
    writer.name("status")
    this.stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
