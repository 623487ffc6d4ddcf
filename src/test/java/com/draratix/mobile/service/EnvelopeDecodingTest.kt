package com.draratix.mobile.service

import app.config.service.Brand
import com.draratix.mobile.service.entity.AccountEntity
import com.draratix.mobile.service.entity.PaymentArrangementEntity
import com.draratix.mobile.service.network.DraratixErrorResponse
import com.draratix.mobile.service.network.DraratixResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class EnvelopeDecodingTest {
    // Built as app.network.api.NetworkManager builds it.
    private val moshi = Moshi.Builder().add(IsoDateJsonAdapter())
        .add(OpCoJsonAdapter())
        .add(ForceToBooleanJsonAdapter())
        .build()

    private val accountsAdapter = moshi.adapter<DraratixResponse<List<AccountEntity>>>(
        Types.newParameterizedType(DraratixResponse::class.java,
            Types.newParameterizedType(List::class.java, AccountEntity::class.java)))

    @Test
    fun accountListEnvelopeDecodes() {
        val body = """{"success":true,"meta":{"code":"200"},"data":[
            {"accountNumber":"1001","customerNumber":"C1","utilityCode":"pep","amountDue":42.5,
             "accountNickname":"Home","isResidential":false,"extra":{"x":1}},
            {"accountNumber":"1002","customerNumber":"C2","amountDue":null}]}"""
        val response = accountsAdapter.fromJson(body)!!
        assertTrue(response.isSuccess)
        assertEquals("200", response.meta!!.code)
        val accounts = response.data!!
        assertEquals(listOf("1001", "1002"), accounts.map { it.accountNumber })
        assertEquals(Brand.PEPCO, accounts[0].utilityCode)
        assertEquals(42.5, accounts[0].amountDue!!, 0.0)
        assertEquals("Home", accounts[0].accountNickname)
        assertFalse(accounts[0].isResidential)
        // Absent keys take the class defaults; an explicit null stays null.
        assertEquals(Brand.DPL, accounts[1].utilityCode)
        assertTrue(accounts[1].isResidential)
        assertNull(accounts[1].amountDue)
    }

    @Test
    fun errorEnvelopeKeepsMetaCode() {
        val body = """{"success":false,"meta":{"code":"AUTH_INVALID","description":"Invalid credentials"}}"""
        val error = moshi.adapter(DraratixErrorResponse::class.java).fromJson(body)!!
        assertFalse(error.isSuccess)
        assertEquals("AUTH_INVALID", error.meta!!.code)
        assertEquals("Invalid credentials", error.meta!!.description)
        val asData = accountsAdapter.fromJson(body)!!
        assertFalse(asData.isSuccess)
        assertNull(asData.data)
        assertEquals("AUTH_INVALID", asData.meta!!.code)
    }

    @Test
    fun bodyWithoutSuccessFails() {
        try {
            accountsAdapter.fromJson("""{"meta":{"code":"200"},"data":[]}""")
            fail("missing success must fail")
        } catch (e: JsonDataException) {
            assertEquals("Required value 'isSuccess' (JSON name 'success') missing at $", e.message)
        }
    }

    @Test
    fun requiredAccountNumberMissingFails() {
        try {
            accountsAdapter.fromJson("""{"success":true,"data":[{"customerNumber":"C1"}]}""")
            fail("missing accountNumber must fail")
        } catch (e: JsonDataException) {
            assertTrue(e.message!!.startsWith("Required value 'accountNumber' missing at $.data["))
        }
    }

    @Test
    fun paymentArrangementEligibilityReadsStringAsBoolean() {
        val entity = moshi.adapter(PaymentArrangementEntity::class.java).fromJson(
            """{"customerInfo":{"PAEligibility":"true"},"PAData":[]}""")!!
        assertTrue(entity.customerInfo.isDpaEligible)
        assertFalse(entity.customerInfo.hasPABilled)
    }
}
