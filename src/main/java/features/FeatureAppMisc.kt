/*
 * Describes the app and device as a serializable object with short keys. Every field except
 * sdkVersion and origin has a default.
 */
package features

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the serialized type name apart from the Kotlin package and class
 * name.
 */
@Serializable
@SerialName("com.zenratro.core.features.FeatureAppMisc")
data class FeatureAppMisc(
    @SerialName("aV") val appVersion: String = defaultAppVersion(),
    @SerialName("sV") val sdkVersion: String,
    @SerialName("o") val origin: String,
    @SerialName("os") val osVersion: String = defaultOsVersion(),
    @SerialName("aL") val apiLevel: Int = PlatformDefaults.apiLevel,
    @SerialName("dF") val platform: String = "Android",
    @SerialName("dT") val deviceType: String = defaultDeviceType(),
    @SerialName("d") val deviceModel: String = defaultDeviceModel(),
    @SerialName("cT") val deviceId: String = defaultDeviceId(),
    @SerialName("ss") val screenSize: String = defaultScreenSize(),
) {
    /**
     * The string uses the same short keys as serialization instead of the property names.
     */
    override fun toString(): String =
        "FeatureAppMisc(aV=$appVersion, sV=$sdkVersion, o=$origin, os=$osVersion, aL=$apiLevel, " +
            "dF=$platform, dT=$deviceType, d=$deviceModel, cT=$deviceId, ss=$screenSize)"
}
