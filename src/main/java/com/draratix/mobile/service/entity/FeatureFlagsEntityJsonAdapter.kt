/*
 * Converts between JSON and FeatureFlagsEntity. fromJson reads the "android" and "android_rc"
 * objects through one shared nested adapter, skips any other key, and notes each key it saw in a
 * bit mask. If both keys were seen, the plain constructor runs. Otherwise the synthetic defaults
 * constructor is looked up once by reflection, cached in a volatile field, and fills in defaults
 * for the missing keys. toJson always writes both keys.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [FeatureFlagsEntity].
 */
class FeatureFlagsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureFlagsEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android", "android_rc")

  /**
   * A single adapter serves both keys because they share the Android type.
   */
  private val androidAdapter: JsonAdapter<FeatureFlagsEntity.Android> = moshi.adapter(FeatureFlagsEntity.Android::class.java,
      emptySet(), "android")

  @Volatile
  private var constructorRef: Constructor<FeatureFlagsEntity>? = null

  override fun fromJson(reader: JsonReader): FeatureFlagsEntity {
    var result: FeatureFlagsEntity? = null
    var mask0 = -1

    reader.beginObject()
    var android: FeatureFlagsEntity.Android? = null
    var android_rc: FeatureFlagsEntity.Android? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          android = androidAdapter.fromJson(reader)
          // Bit 0 marks the first parameter, android. Whatever the adapter returns, null included,
          // is kept instead of the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          android_rc = androidAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: both keys read gives -1 and 0xfffffffe and 0xfffffffd, which equals 0xfffffffc.
    // With only "android" present, the mask is 0xfffffffe, so bit 1 asks for the default
    // android_rc.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = FeatureFlagsEntity(
          android = android,
          android_rc = android_rc
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FeatureFlagsEntity> = this.constructorRef ?:
          FeatureFlagsEntity::class.java.getDeclaredConstructor(FeatureFlagsEntity.Android::class.java,
              FeatureFlagsEntity.Android::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Volatile makes the cached constructor visible to other threads. A race only
              // repeats the lookup.
              this.constructorRef = it }
      // The mask and the null marker select the synthetic constructor's default handling.
      result = localConstructor.newInstance(
          android,
          android_rc,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: FeatureFlagsEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    androidAdapter.toJson(writer, value.android)
    writer.name("android_rc")
    androidAdapter.toJson(writer, value.android_rc)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FeatureFlagsEntity").append(')') }
}
