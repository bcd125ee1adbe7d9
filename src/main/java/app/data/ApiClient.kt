package app.data

import app.common.LongBox
import app.network.Result

/** The backend as the card screen needs it: the balance read from the card goes up, the synced value comes back. */
interface ApiClient {
    suspend fun fetchBalance(balance: String): Result<LongBox>
}
