/*
 * Reads and writes a BudgetBillingFAQEntity as a JSON object with keys "opco" and "sections". Each
 * value is handled by an adapter taken from the Moshi instance at construction. fromJson accepts
 * the keys in any order and skips unknown keys. If a key repeats, the later value wins. Both keys
 * must be present and non-null. toJson always writes "opco" first and then "sections". Section
 * contents go through whatever adapter Moshi supplies for Section.
 */
package com.draratix.mobile.data.network.entity

import app.config.service.Brand
import com.draratix.mobile.data.network.entity.BudgetBillingFAQEntity.Section
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BudgetBillingFAQEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BudgetBillingFAQEntity>() {
  /**
   * selectName returns an index into this list: 0 for "opco" and 1 for "sections". The when
   * branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("opco", "sections")

  private val opcoAdapter: JsonAdapter<Brand> = moshi.adapter(Brand::class.java, emptySet(), "opco")

  /**
   * The type is nullable to match what Moshi returns, but fromJson still rejects a null list.
   */
  private val sectionsAdapter: JsonAdapter<List<Section>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java), emptySet(),
      "sections")

  public override fun fromJson(reader: JsonReader): BudgetBillingFAQEntity {
    var opco: Brand? = null
    var sections: List<Section>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal JSON null fails at once through unexpectedNull, naming the key. It does not
        // fall through to the later missing-property check.
        0 -> opco = opcoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opco", "opco",
            reader)
        1 -> sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections",
            "sections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected after the whole object has been read. For example, {"opco":
    // ...} on its own throws missingProperty for "sections".
    return BudgetBillingFAQEntity(
        opco = opco ?: throw Util.missingProperty("opco", "opco", reader),
        sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
    )
  }

  /**
   * Null entities are refused here, so callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: BudgetBillingFAQEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("opco")
    opcoAdapter.toJson(writer, value_.opco)
    writer.name("sections")
    sectionsAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }

  public override fun toString(): String = buildString(
      44) {
    append("GeneratedJsonAdapter(").append("BudgetBillingFAQEntity").append(')')
  }
}
