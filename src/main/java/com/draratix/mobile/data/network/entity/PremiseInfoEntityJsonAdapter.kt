/*
 * Converts PremiseInfoEntity to and from JSON. fromJson walks the object's keys once, hands each
 * value to a per-type adapter obtained from the Moshi instance, and then builds the entity. Keys
 * are matched through a prebuilt Options table, and unknown keys are skipped. The two properties
 * with Kotlin defaults are tracked in a bit mask. When either is absent, a cached synthetic
 * constructor applies the defaults; when both are present, the primary constructor is called
 * directly.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PremiseInfoEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PremiseInfoEntity>() {
  /**
   * The index order here is what selectName returns and what the when branches in fromJson match
   * on: 0 premiseNumber, 1 mainAddress, 2 galbeRel, 3 smartEnergyRewards.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("premiseNumber", "mainAddress",
      "galbeRel", "smartEnergyRewards")

  private val premiseNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "premiseNumber")

  private val mainAddressAdapter: JsonAdapter<PremiseInfoEntity.MainAddress> =
      moshi.adapter(PremiseInfoEntity.MainAddress::class.java, emptySet(), "mainAddress")

  /**
   * Also used for smartEnergyRewards when reading and writing, since both properties are plain
   * strings.
   */
  private val galbeRelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "galbeRel")

  @Volatile
  private var constructorRef: Constructor<PremiseInfoEntity>? = null

  override fun fromJson(reader: JsonReader): PremiseInfoEntity {
    var premiseNumber: String? = null
    var mainAddress: PremiseInfoEntity.MainAddress? = null
    // Despite its name, this local holds the parsed galbeRel string; inside fromJson the adapter
    // field is reached as this.galbeRelAdapter.
    var galbeRelAdapter: String? = null
    var smartEnergyRewards: String? = null
    // A cleared bit marks a property with a default value that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> premiseNumber = this.premiseNumberAdapter.fromJson(reader)
        1 -> {
          mainAddress = this.mainAddressAdapter.fromJson(reader)
          // An explicit JSON null for mainAddress fails here at once; an absent key is caught only
          // after the loop, by missingProperty.
          if (mainAddress != null)
            continue
          else {
            throw unexpectedNull(
                "mainAddress",
                "mainAddress",
                reader
            )
          }
        }
        2 -> {
          galbeRelAdapter =
              this.galbeRelAdapter.fromJson(reader) ?: throw unexpectedNull(
                  "galbeRel", "galbeRel", reader)
          // Clearing bit 2 records galbeRel as present, so the constructor will not default it.
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          // This reuses the String adapter built for galbeRel. A null value is rejected just as
          // it is for that field.
          smartEnergyRewards =
              this.galbeRelAdapter.fromJson(reader) ?: throw unexpectedNull(
                  "smartEnergyRewards", "smartEnergyRewards", reader)
          mask = mask and (1 shl 3).inv()
        }
        -1 -> {
          // selectName leaves an unknown name unconsumed, so both the name and its value must be
          // skipped before the next key is read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -13 is -1 with bits 2 and 3 cleared, which means both galbeRel and smartEnergyRewards were
    // read. For example, if only galbeRel appears, the mask is -5 and the synthetic-constructor
    // path runs.
    return when (mask == -13) {
      true -> {
        if (mainAddress == null) {
          throw missingProperty(
              "mainAddress",
              "mainAddress",
              reader
          )
        }
        // These casts hold because each mask bit is cleared only after a non-null value has been
        // stored.
        PremiseInfoEntity(premiseNumber, mainAddress, galbeRelAdapter as String,
            smartEnergyRewards as String)
      }
      else -> {
        // The synthetic constructor fills in the defaults for the properties missing from the JSON
        val localConstructorRef = constructorRef ?: PremiseInfoEntity::class.java.getDeclaredConstructor(
            String::class.java,
            PremiseInfoEntity.MainAddress::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Bits 2 and 3 that are still set in the mask tell the synthetic constructor which
        // parameters take their declared defaults; the trailing null fills the marker parameter.
        if (mainAddress != null) {
          localConstructorRef.newInstance(
              premiseNumber,
              mainAddress,
              galbeRelAdapter,
              smartEnergyRewards, mask, null)
        } else {
          throw missingProperty(
              "mainAddress",
              "mainAddress",
              reader
          )
        }
      }
    }
  }

  /**
   * Writes the four keys in a fixed order. A null entity is refused, so callers that need null
   * support must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PremiseInfoEntity?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in " +
              ".nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("premiseNumber")
    this.premiseNumberAdapter.toJson(writer, value_.premiseNumber)

    writer.name("mainAddress")
    this.mainAddressAdapter.toJson(writer, value_.mainAddress)

    writer.name("galbeRel")
    this.galbeRelAdapter.toJson(writer, value_.galbeRel)
    writer.name("smartEnergyRewards")
    // Uses the galbeRel adapter, matching how fromJson reads this key.
    this.galbeRelAdapter.toJson(writer, value_.smartEnergyRewards)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PremiseInfoEntity)"
  }
}
