/*
 * Maps operating-company strings in JSON to Brand values, ignoring case. A null or unknown string
 * gives Environments.PROD_ENVIRONMENT. Writing emits the brand's code.
 */
package com.draratix.mobile.service

import app.base.Environments
import app.config.service.Brand
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OpCoJsonAdapter {

    @Synchronized
    @FromJson
    fun opcoFromJson(opco: String?): Brand {
        // "PEP" in any letter case maps to Brand.PEPCO, whose name differs from the key.
        return when(opco?.uppercase()) {
            "ACE" -> Brand.ACE
            "BGE" -> Brand.BGE
            "COMED" -> Brand.COMED
            "DPL" -> Brand.DPL
            "PECO" -> Brand.PECO
            "PEP" -> Brand.PEPCO
            else -> Environments.PROD_ENVIRONMENT
        }
    }

    @Synchronized
    @ToJson
    fun opcoToJson(opco: Brand?): String? {
        return opco?.code
    }
}
