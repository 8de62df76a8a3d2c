/*
 * Converts Transaction to and from a JSON object. fromJson collects each known field into a local
 * and skips unknown names. It then picks a construction path: if reference was present it calls
 * the constructor directly, and otherwise it reflectively calls Kotlin's defaults constructor with
 * a bitmask so the declared default for reference applies. The reflective constructor is looked up
 * once and kept in constructorRef, and toJson writes all six fields in declaration order.
 */
package com.norbedor.checkout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("CONTEXT_RECEIVERS_DEPRECATED")
internal class TransactionJsonAdapter(moshi: Moshi) : JsonAdapter<Transaction>() {
  /**
   * This index order is the one the when in fromJson switches on, from id at 0 to reference at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "accessCode", "amount",
      "currency", "email", "reference")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessCode")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reference")

  /**
   * Filled lazily. Two threads may both look it up, but each finds the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Transaction>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Transaction").append(')') }

  public override fun fromJson(reader: JsonReader): Transaction {
    var id: Int? = null
    var accessCode: String? = null
    var amount: Long? = null
    var currency: String? = null
    var email: String? = null
    var reference: String? = null
    // A set bit i means parameter i still needs its default. Starting at -1 marks every parameter
    // as unset, and only bit 5, for reference, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          accessCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessCode",
              "accessCode", reader)
        }
        2 -> {
          amount = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
        }
        3 -> {
          currency = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
        4 -> {
          email = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        5 -> {
          // Unlike the required fields, an explicit null is accepted here and still counts as
          // present.
          reference = this.nullableStringAdapter.fromJson(reader)
          // Clears bit 5, so -1 and 0xffffffdf gives 0xffffffdf.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when reference appeared in the input, even as null, so no default is needed.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Transaction(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          accessCode = accessCode ?: throw Util.missingProperty("accessCode", "accessCode", reader),
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          reference = reference) as Transaction
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      // Takes the six fields, then the int mask and the marker type that set this constructor
      // apart from the public one.
      localConstructor = Transaction::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Required fields are still checked first, so an absent id or email throws missingProperty
    // before any reflective call. The trailing null fills the marker parameter.
    val result = localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        accessCode ?: throw Util.missingProperty("accessCode", "accessCode", reader),
        amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency ?: throw Util.missingProperty("currency", "currency", reader),
        email ?: throw Util.missingProperty("email", "email", reader),
        reference,
        mask0,
        null)
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: Transaction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("accessCode")
    this.stringAdapter.toJson(writer, value_.accessCode)
    writer.name("amount")
    this.longAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    this.stringAdapter.toJson(writer, value_.currency)
    writer.name("email")
    this.stringAdapter.toJson(writer, value_.email)
    writer.name("reference")
    // reference is written even when null, through the nullable adapter.
    this.nullableStringAdapter.toJson(writer, value_.reference)
    writer.endObject()
  }
}
