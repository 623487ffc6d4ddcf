/*
 * Converts BillingHistoryEntity to and from a JSON object with Moshi. It maps the keys
 * billing_and_payment_history, is_hide_bill and is_partial_result onto historyItems, isHideBill
 * and isPartialResult. fromJson reads the keys in any order, skips unknown ones, then builds the
 * entity in one of two ways. If both boolean keys were present it calls the plain constructor.
 * Otherwise it calls the default-argument constructor, which it looks up once by reflection and
 * keeps in constructorRef. toJson always writes all three keys.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BillingHistoryEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingHistoryEntity>() {
    /**
     * selectName returns a key's position in this list, or -1 for an unknown key, so this order
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("billing_and_payment_history",
        "is_hide_bill", "is_partial_result")

    /**
     * Decodes the history array by handing each element to the adapter that the Moshi instance
     * holds for HistoryItem.
     */
    private val historyItemsAdapter: JsonAdapter<List<BillingHistoryEntity.HistoryItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BillingHistoryEntity.HistoryItem::class.java), emptySet(), "historyItems")

    /**
     * Both boolean properties share this one adapter.
     */
    private val isHideBillAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isHideBill")

    @Volatile
    private var constructorRef: Constructor<BillingHistoryEntity>? = null

    override fun fromJson(reader: JsonReader): BillingHistoryEntity {
        var historyItems: List<BillingHistoryEntity.HistoryItem>? = null
        var isHideBill: Boolean = false
        var isPartialResult: Boolean = false
        // A set bit marks a constructor parameter that should take its default. Reading
        // is_hide_bill clears bit 1 and reading is_partial_result clears bit 2. Bit 0 is never
        // cleared because historyItems has no default and is required.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the list is rejected here. An absent key is caught after the
                // loop by missingProperty.
                0 -> historyItems = historyItemsAdapter.fromJson(reader) ?: throw unexpectedNull("historyItems",
                    "billing_and_payment_history", reader)
                1 -> {
                    isHideBill = isHideBillAdapter.fromJson(reader) ?: throw unexpectedNull("isHideBill",
                        "is_hide_bill", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    isPartialResult = isHideBillAdapter.fromJson(reader) ?: throw unexpectedNull("isPartialResult",
                        "is_partial_result", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -7, so this branch runs only when both boolean keys were
        // read and no defaults are needed.
        if (mask == -7) {
            @Suppress("UNCHECKED_CAST")
            return BillingHistoryEntity(
                historyItems = historyItems ?: throw missingProperty("historyItems",
                    "billing_and_payment_history", reader),
                isHideBill = isHideBill,
                isPartialResult = isPartialResult)
        } else {
            // Example: if only is_hide_bill is present, mask is -3. Bit 2 is still set, so the
            // constructor supplies isPartialResult's default.
            val localConstructor = this.constructorRef ?:
                BillingHistoryEntity::class.java.getDeclaredConstructor(List::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The mask tells the constructor which defaults to apply, and the trailing null fills
            // the DefaultConstructorMarker slot.
            return localConstructor.newInstance(historyItems ?: throw missingProperty("historyItems",
                "billing_and_payment_history", reader), isHideBill, isPartialResult, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BillingHistoryEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billing_and_payment_history")
        historyItemsAdapter.toJson(writer, value.historyItems)
        writer.name("is_hide_bill")
        isHideBillAdapter.toJson(writer, value.isHideBill)
        writer.name("is_partial_result")
        isHideBillAdapter.toJson(writer, value.isPartialResult)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BillingHistoryEntity")
        append(')') }
}
