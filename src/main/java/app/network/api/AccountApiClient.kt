/*
 * Sends account validation, lookup and registration requests through BillingApiClient.walletApi
 * and returns each result to a caller-supplied callback on the main thread. Each request method
 * builds a field map, sends it with the production environment URL from Environments, and enqueues
 * the call. The three validation paths call validateRegistration with different field sets. Their
 * response entity goes through AccountMapper.toSession and is wrapped with any ServiceError in an
 * ApiResponse. The other requests pass the enqueued result to separate callback classes that do
 * their own conversion. The client keeps no state between calls, so the methods can be called in
 * any order.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.service.AnyCallback as AlertConsumer
import app.base.Environments
import app.billing.ResultDispatcher
import app.billing3.Session
import app.billing3.Statement
import app.data.customer.AppUpdateListener
import app.mapper.AccountMapper
import app.registration.DelegatingResponseHandler
import app.registration.DispatchResultCallback
import app.service.AnalyticsApi
import app.service.CallbackDispatch
import app.service.ResponseCallback
import kotlin.Pair as KeyValuePair
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.ValidatedAccountEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

internal class AccountApiClient : AnalyticsApi, service.RegistrationService {
	/**
	 * The pin travels as the identifier field of validateAccount.
	 */
	override fun validateWithPhone(phone: String, pin: String, accountNumber: String?, callback: ResponseCallback<Session>?) = validateAccount(phone, pin, accountNumber, callback)
	override fun validateWithDetails(accountNumber: String, zipCode: String, identifier: String, callback: ResponseCallback<Session>?) = lookupAccount(accountNumber, zipCode, identifier, callback)

	override fun fetchAccountDetails(
		accountNumber: String,
		auid: String,
		identifier: String,
		callback: ResultDispatcher?
	) {
		// amount_due, bill_date and phone are sent as empty strings, while account_num, identifier
		// and auid carry the arguments.
		val fields = MapUtils.of(
			KeyValuePair("amount_due", ""),
			KeyValuePair("bill_date", ""),
			KeyValuePair("account_num", accountNumber),
			KeyValuePair("phone", ""),
			KeyValuePair("identifier", identifier),
			KeyValuePair("auid", auid)
		)

		// The enqueued lambda gets a nullable response and a nullable error, so entity is null
		// whenever no response body arrived.
		BillingApiClient.walletApi.validateRegistration(Environments.PROD_ENVIRONMENT.url, fields).enqueue {
				response: DraratixResponse<ValidatedAccountEntity>?,
				error: ServiceError? ->
			val entity = response?.data
			val mapped = AccountMapper.toSession(entity)
			val apiResponse = ApiResponse(mapped, error)
			// Posting through a main-looper Handler makes the callback run on the UI thread,
			// whatever thread the network layer calls back on.
			Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, apiResponse))
		}
	}

	override fun validateAccount(
		phone: String,
		identifier: String,
		accountNumber: String?,
		callback: ResponseCallback<Session>?
	) {
		// accountNumber is nullable, so account_num may be null here.
		val fields = MapUtils.of(
			KeyValuePair("phone", phone),
			KeyValuePair("identifier", identifier),
			KeyValuePair("account_num", accountNumber)
		)

		BillingApiClient.walletApi.validateRegistration(Environments.PROD_ENVIRONMENT.url, fields).enqueue {
				response: DraratixResponse<ValidatedAccountEntity>?,
				error: ServiceError? ->
			val entity = response?.data
			val mapped = AccountMapper.toSession(entity)
			val apiResponse = ApiResponse(mapped, error)
			// This path hands delivery to ServiceHelper.postResult with a main-looper handler
			// instead of posting a CallbackDispatch directly.
			ServiceHelper.postResult(callback, apiResponse, Handler(Looper.getMainLooper()))
		}
	}

	override fun lookupAccount(
		accountNumber: String,
		zipCode: String,
		identifier: String,
		callback: ResponseCallback<Session>?
	) {
		val fields = MapUtils.of(
			KeyValuePair("account_num", accountNumber),
			KeyValuePair("identifier", identifier),
			KeyValuePair("zip_code", zipCode)
		)

		BillingApiClient.walletApi.validateRegistration(Environments.PROD_ENVIRONMENT.url, fields).enqueue {
				response: DraratixResponse<ValidatedAccountEntity>?,
				error: ServiceError? ->
			val entity = response?.data
			val mapped = AccountMapper.toSession(entity)
			val apiResponse = ApiResponse(mapped, error)
			Handler(Looper.getMainLooper()).post(CallbackDispatch(callback as DispatchResultCallback?, apiResponse))
		}
	}

	override fun loadAccounts(listener: AppUpdateListener?) {
		// This request takes no field map; ZoneListCallback gets the listener and handles the
		// result.
		BillingApiClient.walletApi.getRegistrationQuestions(Environments.PROD_ENVIRONMENT.url)
			.enqueue(ZoneListCallback(listener))
	}

	override fun authenticateUser(username: String, delegate: DelegatingResponseHandler?) {
		// The alias builds the same kind of map as MapUtils.of, here with one entry.
		val fields = SingletonMapUtils.of(KeyValuePair("username", username))
		BillingApiClient.walletApi.recoverUsername(Environments.PROD_ENVIRONMENT.url, fields)
			.enqueue(SensorBooleanCallback(delegate))
	}

	override fun registerAccount(registrationData: Statement, consumer: AlertConsumer?) {
		// linkedOf keeps insertion order and null values, so username, password, nickname and the
		// name fields are sent as null. The two flags are sent as the string "false". The four
		// Statement fields plan, ref, code and note fill the two question and answer pairs.
		val fields = MapUtils.linkedOf(
			KeyValuePair("username", null),
			KeyValuePair("password", null),
			KeyValuePair("account_num", registrationData.contract.name),
			KeyValuePair("identifier", registrationData.contract.type),
			KeyValuePair("phone", registrationData.contract.id),
			KeyValuePair("question1", registrationData.plan),
			KeyValuePair("answer1", registrationData.ref),
			KeyValuePair("question2", registrationData.code),
			KeyValuePair("answer2", registrationData.note),
			KeyValuePair("nickname", null),
			KeyValuePair("FirstName", null),
			KeyValuePair("LastName", null),
			KeyValuePair("set_primary", false.toString()),
			KeyValuePair("enroll_ebill", false.toString())
		)

		// AlertBooleanCallback turns the register result into the value handed to consumer.
		BillingApiClient.walletApi.register(Environments.PROD_ENVIRONMENT.url, fields as Map<String, Any>)
			.enqueue(AlertBooleanCallback(consumer))
	}
}

/** The request bodies: string fields, blank or unset ones included. */
private object MapUtils {
	/**
	 * toMap keeps the last value when the same key appears twice.
	 */
	fun of(vararg fields: KeyValuePair<String, String?>): Map<String, String> = fields.toMap() as Map<String, String>
	/**
	 * linkedMapOf keeps the pairs in argument order and does not drop null values.
	 */
	fun linkedOf(vararg fields: KeyValuePair<String, String?>): Map<String, String?> = linkedMapOf(*fields)
}

/**
 * This alias lets authenticateUser call the same MapUtils.of under another name.
 */
private typealias SingletonMapUtils = MapUtils
