/*
 * Fetches a user's balance from a remote endpoint on the IO dispatcher and wraps it in a Result.
 * Standard params are added to the request map before the call, and the JSON reply is parsed with
 * the balance type token. Any exception thrown along the way becomes a failure through the
 * exception mapper.
 */
package app.network

import app.common.LongBox
import app.data.ApiClient
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BalanceRemoteSource : RequestParams(), ApiClient {
    override suspend fun fetchBalance(balance: String): Result<LongBox> {
        val params = hashMapOf<String, String>(
            "balance" to balance,
        )
        return withContext(Dispatchers.IO) {
            try {
                // The base URL comes from the api.base.url system property, falling back to an
                // empty string when it is unset.
                val apiService = ApiService.Companion.createService(System.getProperty("api.base.url", ""))
                addStandardParams(params)
                val responseString =
                    suspendCoroutineUninterceptedOrReturn<JsonObject> { apiService.fetch("busbuzz/v2/endpoints/user_balances", params, it) }.toString()
                // A body Gson cannot parse is rethrown, so it reaches the failure mapping like a
                // request error.
                var balanceBox: LongBox? = null
                try {
                    balanceBox = gson.fromJson(responseString, BalanceTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
                Result.Companion.success<LongBox>(balanceBox)
            } catch (e: Exception) {
                ExceptionMapper.INSTANCE.toFailure(e) as Result<LongBox>
            }
        }
    }
}
