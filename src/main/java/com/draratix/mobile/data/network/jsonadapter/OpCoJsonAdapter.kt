/*
 * Converts operating-company code strings to Brand values and back for Moshi; both methods
 * synchronize on the adapter instance.
 */
package com.draratix.mobile.data.network.jsonadapter

import app.config.service.Brand
import app.base.Environments
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Maps operating-company codes case-insensitively; "PEP" becomes PEPCO, and null or unknown codes
 * become Environments.PROD_ENVIRONMENT.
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
            else -> Environments.PROD_ENVIRONMENT
        }

    @ToJson
    @Synchronized
    fun opcoToJson(opco: Brand?): String? = opco?.code
}
