package app.network.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The registration-JWT function; the answer is the plain-text JWT. */
interface RegistrationApi {
    @POST("GenerateRegistrationJWT?clientId=TrafficMangerKey")
    fun generateRegistrationJwt(@Query("code") code: String, @Body body: Map<String, String?>): Call<String>
}
