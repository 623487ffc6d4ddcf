/*
 * Reads and writes PremiseInfoEntity while honoring its Kotlin defaults. fromJson clears one bit
 * in a mask for each defaulted property it sees. If all three are present it calls the primary
 * constructor directly; otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection and passes the mask, so Kotlin fills in the absent ones. That constructor is looked
 * up on first need and cached. toJson always writes all five keys.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PremiseInfoEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PremiseInfoEntity>() {
  /**
   * The order sets the indices 0 to 4 that the when branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("premiseNumber",
      "mainAddress", "galbeRel", "smartEnergyRewards", "servicePoints")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "premiseNumber")

  private val mainAddressAdapter: JsonAdapter<PremiseInfoEntity.MainAddress> =
      moshi.adapter(PremiseInfoEntity.MainAddress::class.java, emptySet(), "mainAddress")

  /**
   * This adapter is shared by both smartEnergyRewards and galbeRel.
   */
  private val galbeRelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "galbeRel")

  private val servicePointsAdapter: JsonAdapter<List<PremiseInfoEntity.ServicePoint>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
    PremiseInfoEntity.ServicePoint::class.java), emptySet(), "servicePoints")

  @Volatile
  private var constructorCache: Constructor<PremiseInfoEntity>? = null

  override fun fromJson(reader: JsonReader): PremiseInfoEntity {
    var premiseNumber: String? = null
    var mainAddress: PremiseInfoEntity.MainAddress? = null
    var galbeRel: String? = null
    var smartEnergyRewards: String? = null
    var servicePoints: List<PremiseInfoEntity.ServicePoint>? = null
    // The mask starts with all bits set, and a set bit means "use the default". Bits 0x4, 0x8 and
    // 0x10 match the parameter positions 2, 3 and 4 of galbeRel, smartEnergyRewards and
    // servicePoints.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> premiseNumber = stringAdapter.fromJson(reader)
        1 -> mainAddress = mainAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "mainAddress", "mainAddress", reader)
        2 -> {
          galbeRel = galbeRelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("galbeRel", "galbeRel", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          smartEnergyRewards = galbeRelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smartEnergyRewards", "smartEnergyRewards", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // There is no null check here, so an explicit null clears the bit and the entity holds
          // null instead of the empty-list default.
          servicePoints = servicePointsAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -29 means all defaulted properties were present, so the primary constructor can be used
    return if (mask0 == -29) {
      // -1 with 0x4, 0x8 and 0x10 cleared is -1 - 28 = -29. The casts hold because branches 2 and
      // 3 only ever assign non-null strings.
      @Suppress("UNCHECKED_CAST")
      PremiseInfoEntity(
        premiseNumber = premiseNumber,
        mainAddress = mainAddress ?: throw Util.missingProperty("mainAddress", "mainAddress", reader),
        galbeRel = galbeRel as String,
        smartEnergyRewards = smartEnergyRewards as String,
        servicePoints = servicePoints
      )
    } else {
      // The synthetic constructor takes the five property types, then an int mask, then the marker
      // type. Adding or reordering a property means updating this list, the mask bits and the -29
      // constant together.
      val localConstructor = this.constructorCache ?: PremiseInfoEntity::class.java.getDeclaredConstructor(
              String::class.java,
              PremiseInfoEntity.MainAddress::class.java,
              String::class.java,
              String::class.java,
              List::class.java,
              Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }

      // The trailing null fills the marker slot. With only premiseNumber and mainAddress present,
      // mask stays -1, so Kotlin substitutes "INACTIVE", "" and an empty list for the three nulls
      // passed in.
      localConstructor.newInstance(
            premiseNumber,
            mainAddress ?: throw Util.missingProperty("mainAddress", "mainAddress", reader),
            galbeRel, smartEnergyRewards, servicePoints, mask0, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, premiseInfoEntity: PremiseInfoEntity?) {
    if (premiseInfoEntity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("premiseNumber")
    stringAdapter.toJson(writer, premiseInfoEntity.premiseNumber)
    writer.name("mainAddress")
    mainAddressAdapter.toJson(writer, premiseInfoEntity.mainAddress)
    writer.name("galbeRel")
    // galbeRelAdapter is a plain String adapter, reused for smartEnergyRewards on the next field.
    galbeRelAdapter.toJson(writer, premiseInfoEntity.galbeRel)
    writer.name("smartEnergyRewards")
    galbeRelAdapter.toJson(writer, premiseInfoEntity.smartEnergyRewards)
    writer.name("servicePoints")
    servicePointsAdapter.toJson(writer, premiseInfoEntity.servicePoints)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PremiseInfoEntity").append(')') }
}
