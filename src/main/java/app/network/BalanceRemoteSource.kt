package app.network

import app.common.LongBox
import app.fare.core.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BalanceRemoteSource : RequestParams(), ApiClient {
    override suspend fun fetchBalance(balance: String): Result<LongBox?> {
        val params = hashMapOf<String, Any?>(
            "balance" to balance,
        )
        // Runs the request on the IO dispatcher, so callers need not leave the main thread.
        return withContext(Dispatchers.IO) {
            try {
                val apiService = ApiService.create()
                addStandardParams(params)
                val responseString =
                    apiService.fetch("busbuzz/v2/endpoints/user_balances", params).toString()
                // A body Gson cannot parse still yields success with a null box; only request
                // errors reach the failure mapping.
                var balanceBox: LongBox? = null
                try {
                    balanceBox = gson.fromJson(responseString, BalanceTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Result.success(balanceBox)
            } catch (e: Exception) {
                ExceptionMapper.toFailure(e)
            }
        }
    }
}
