package com.draratix.mobile.data.network.jsonadapter

import app.config.service.Brand
import defaults.BrandDefaults
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Maps operating-company codes case-insensitively; "PEP" becomes PEPCO, and null or unknown codes
 * become BrandDefaults.UNKNOWN.
 */
class OpCoJsonAdapter {
    @FromJson
    @Synchronized
    fun opcoFromJson(s: String?): Brand =
        when (s?.uppercase()) {
            "ACE" -> Brand.ACE
            "BGE" -> Brand.BGE
            "COMED" -> Brand.COMED
            "DPL" -> Brand.DPL
            "PECO" -> Brand.PECO
            "PEP" -> Brand.PEPCO
            else -> BrandDefaults.UNKNOWN
        }

    @ToJson
    @Synchronized
    fun opcoToJson(opco: Brand?): String? = opco?.code
}
