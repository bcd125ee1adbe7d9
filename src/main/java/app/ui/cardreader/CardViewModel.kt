/*
 * Turns each parsed card event posted by the activity into a balance lookup through ApiClient. It
 * exposes the outcome both as one-shot events and as plain data.
 */
package app.ui.cardreader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.common.Event
import app.common.LongBox
import app.navigation.BaseViewModel
import app.network.Result
import app.network.ResultKt
import app.data.ApiClient
import app.transit.model.TransitInfo

class CardViewModel(
    private val mApiRepository: ApiClient
) : BaseViewModel() {

    @get:JvmName("getTransitInfoEvent")
    val resultEvents by lazy {
        MutableLiveData<Event<TransitInfo>>()
    }

    /**
     * switchMap drops the previous lookup whenever a new card event arrives, so only the latest
     * card's results are emitted.
     */
    val balanceSource: LiveData<Event<Result<LongBox>>> by lazy {
        // switch transitInfo event to result
        resultEvents.switchMap {
            liveData<Result<LongBox>> {
                if (it == null) {
                    return@liveData
                }
                val currentBalance = it.peekContent().getBalanceString(false)
                // A blank balance string ends the builder without emitting. Otherwise an empty
                // Result goes out first, followed by the fetchBalance result, each wrapped by
                // toEvent.
                if (currentBalance.isBlank()) {
                    return@liveData
                } else {
                    emit(Result.Companion.empty() as Result<LongBox>)
                }
                // fetch balance from the repository
                emit(mApiRepository.fetchBalance(currentBalance))
            }.map { ResultKt.toEvent(it) }
        }
    }

    val balanceLiveData by lazy {
        // Reads through peekContent and yields whatever getDataOrNull returns for each result,
        // which can be null.
        balanceSource.map { ResultKt.getDataOrNull(it.peekContent()) }
    }
}
