/*
 * Reads and writes CompareBillEntity.Usage as a JSON object of two amounts, two dates, an average
 * temperature and a rate plan, with JSON keys equal to the property names. fromJson reads keys in
 * any order and skips unknown ones. It records in a mask which of the tracked values arrived. The
 * mask decides whether the plain constructor or the cached reflected defaults constructor builds
 * the result. The three doubles share one adapter, and both dates share another.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class CompareBillEntity_UsageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompareBillEntity.Usage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("charges", "usage", "startDate",
      "endDate", "averageTemperature", "ratePlan")

  /**
   * Non-null primitive double adapter used for charges, usage and averageTemperature; a JSON null
   * for any of them makes fromJson throw the exception from Util.unexpectedNull.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "charges")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "startDate")

  private val ratePlanAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ratePlan")

  @Volatile
  private var constructorRef: Constructor<CompareBillEntity.Usage>? = null

  override fun fromJson(reader: JsonReader): CompareBillEntity.Usage {
    // Zero placeholders keep the reflected call from receiving null for primitive double
    // parameters whose key is absent.
    var charges: Double? = 0.0
    var usage: Double? = 0.0
    var startDate: Date? = null
    var endDate: Date? = null
    var averageTemperature: Double? = 0.0
    var ratePlan: String? = null
    // A cleared bit marks a parameter that was read; set bits fall back to the default value.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          charges = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("charges",
              "charges", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          usage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usage", "usage",
              reader)
          mask = mask and 0x2.inv()
        }
        // Dates accept JSON null and do not touch the mask, so bits 0x4 and 0x8 always stay set.
        2 -> startDate = dateAdapter.fromJson(reader)
        3 -> endDate = dateAdapter.fromJson(reader)
        4 -> {
          averageTemperature = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("averageTemperature", "averageTemperature", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          ratePlan = ratePlanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratePlan",
              "ratePlan", reader)
          mask = mask and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -52 is -1 with bits 0x1, 0x2, 0x10 and 0x20 cleared (0x33 is 51, and -1 minus 51 is -52). It
    // holds only when charges, usage, averageTemperature and ratePlan were all read, whatever
    // happened to the dates. A repeated key overwrites its local and clears the same bit again.
    if (mask == -52) {
      return CompareBillEntity.Usage(
          charges = charges as Double,
          usage = usage as Double,
          startDate = startDate,
          endDate = endDate,
          averageTemperature = averageTemperature as Double,
          ratePlan = ratePlan as String
          )
    }
    // The reflected lookup runs once per adapter; concurrent first calls may each do it, and the
    // volatile field makes the stored constructor visible to other threads.
    val localConstructor = this.constructorRef
        ?: CompareBillEntity.Usage::class.java.getDeclaredConstructor(
            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Date::class.java,
            Date::class.java, Double::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(charges, usage, startDate, endDate, averageTemperature,
        ratePlan, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: CompareBillEntity.Usage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("charges")
    doubleAdapter.toJson(writer, value.charges)
    writer.name("usage")
    doubleAdapter.toJson(writer, value.usage)
    writer.name("startDate")
    dateAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    dateAdapter.toJson(writer, value.endDate)
    writer.name("averageTemperature")
    doubleAdapter.toJson(writer, value.averageTemperature)
    writer.name("ratePlan")
    ratePlanAdapter.toJson(writer, value.ratePlan)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CompareBillEntity.Usage").append(')')
    }
}
