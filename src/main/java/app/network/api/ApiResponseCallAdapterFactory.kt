package app.network.api

import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts ServiceCall return types, and makes envelope-typed calls (suspend functions included)
 * read an error status's body as the envelope instead of failing, so callers see meta.code.
 */
class ApiResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (returnType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, returnType)
        val raw = getRawType(returnType)
        if (raw != ServiceCall::class.java && (raw != Call::class.java || !isEnvelope(bodyType))) return null
        val converter = retrofit.responseBodyConverter<Any>(bodyType, annotations)
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Any =
                if (raw == ServiceCall::class.java) CallbackServiceCall(call, converter) else EnvelopeCall(call, converter)
        }
    }

    private fun isEnvelope(type: Type): Boolean = getRawType(type).simpleName == "DraratixResponse"

    private class CallbackServiceCall<T : Any>(private val call: Call<T>, private val converter: Converter<ResponseBody, T>) : ServiceCall<T> {
        override fun enqueue(callback: (T?, ServiceError?) -> Unit) {
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body() ?: errorBody(response, converter)
                    callback(body, errorOf(response, body))
                }

                override fun onFailure(call: Call<T>, t: Throwable) = callback(null, ServiceError(Exception(t.message, t)))
            })
        }
    }

    private class EnvelopeCall<T : Any>(private val delegate: Call<T>, private val converter: Converter<ResponseBody, T>) : Call<T> {
        override fun execute(): Response<T> = envelope(delegate.execute())
        override fun enqueue(callback: Callback<T>) = delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) = callback.onResponse(this@EnvelopeCall, envelope(response))
            override fun onFailure(call: Call<T>, t: Throwable) = callback.onFailure(this@EnvelopeCall, t)
        })

        private fun envelope(response: Response<T>): Response<T> {
            if (response.isSuccessful) return response
            val body = errorBody(response, converter) ?: return response
            return Response.success(body, response.raw().newBuilder().code(200).message("OK").build())
        }

        override fun clone(): Call<T> = EnvelopeCall(delegate.clone(), converter)
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        private fun <T : Any> errorBody(response: Response<T>, converter: Converter<ResponseBody, T>): T? =
            if (response.isSuccessful) null else try {
                response.errorBody()?.let { converter.convert(it) }
            } catch (e: Exception) {
                null
            }

        /** The envelope's meta when success is false, else the HTTP status for an error status. */
        private fun errorOf(response: Response<*>, body: Any?): ServiceError? {
            if (body is DraratixResponse<*> && !body.isSuccess) return ServiceError(body.meta?.code, body.meta?.description)
            return if (response.isSuccessful) null else ServiceError("HTTP_${response.code()}", response.message())
        }
    }
}
