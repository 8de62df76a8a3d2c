/*
 * Converts TransactionInitResponse objects to and from JSON with Moshi, mapping snake_case keys
 * such as access_code and transaction_status to the Kotlin properties. Reading matches each key by
 * index against a fixed name list, hands the value to a shared per-type adapter, and builds the
 * object only after the closing brace, once all eight properties have been seen. Writing emits the
 * same eight keys in a fixed order through the same adapters. A null is rejected in both
 * directions rather than stored.
 */
package com.norbedor.checkout.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransactionInitResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionInitResponse>() {
    /**
     * The position of each name in this list is the index that selectName returns and that the
     * when branches in fromJson match on, so reordering it without renumbering those branches
     * would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "id",
            "access_code", "amount", "currency", "email", "transaction_status")

    /**
     * The trailing name only labels the adapter. This one string adapter serves all six string
     * properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * The amount is read as a Long and id as an Int, so a number too large for an Int is allowed
     * in amount but not in id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "amount")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("TransactionInitResponse").append(')') }

    /**
     * Every local starts as null so that a key that never appears can be told apart from one that
     * was read. If a key appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): TransactionInitResponse {
        var status: String? = null
        var message: String? = null
        var id: Int? = null
        var accessCode: String? = null
        var amount: Long? = null
        var currency: String? = null
        var email: String? = null
        var transactionStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, which is a different
                    // error from a key that is absent.
                    status = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("message", "message", reader)
                }
                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                3 -> {
                    accessCode = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("accessCode", "access_code", reader)
                }
                4 -> {
                    amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                }
                5 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currency", "currency", reader)
                }
                6 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                            "email", reader)
                }
                7 -> {
                    transactionStatus = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("transactionStatus", "transaction_status", reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its whole value must both be skipped. For example, an extra "fees":
                    // {...} entry is ignored entirely.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the eight keys is absent, missingProperty reports both the Kotlin and the JSON
        // name. A response without access_code, for example, names accessCode and access_code.
        return TransactionInitResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            accessCode = accessCode ?: throw Util.missingProperty("accessCode", "access_code",
                    reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            transactionStatus = transactionStatus ?: throw
                    Util.missingProperty("transactionStatus", "transaction_status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionInitResponse?) {
        // The parameter is nullable only because JsonAdapter declares it so. Callers that need to
        // write null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("access_code")
        stringAdapter.toJson(writer, value_.accessCode)
        writer.name("amount")
        longAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("transaction_status")
        stringAdapter.toJson(writer, value_.transactionStatus)
        writer.endObject()
    }
}
