package us.renlavex.checkezlink

import android.widget.TextView
import app.network.BalanceRemoteSource
import app.network.ResultKt
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class BalanceSyncTest : AppTest() {
    @Test
    fun theReadBalanceIsSyncedAndShownInDollars() {
        val app = start(true)
        tap(app, purse(-50))
        await { app.get().findViewById<TextView>(R.id.tv_balance)?.text?.toString() == "-$0.50" }
        assertEquals("-$0.50", app.get().findViewById<TextView>(R.id.tv_balance)!!.text.toString())
    }

    @Test
    fun aFailedSyncShowsItsMessageOnce() {
        // Stopping the backend before start makes the sync's connection fail.
        backend.stop()
        val app = start(true)
        tap(app, purse(1234))
        await { ShadowToast.getTextOfLatestToast() != null }
        // A further half second lets a repeated toast show up before the count.
        await({ false }, 500)
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"))
    }

    @Test
    fun theDeviceParametersGoWithTheBalanceAndARefusedBalanceIsAFailure() {
        start(true)
        val params = BalanceRemoteSource().addStandardParams(hashMapOf("balance" to "1.00"))
        assertEquals(listOf("android", "3.1", "12", "1.00"), listOf("os", "ver", "app_version", "balance").map { params[it] })

        val refused = runBlocking { BalanceRemoteSource().fetchBalance("1.2.3") }
        assertTrue(ResultKt.isFailed(refused))
        assertEquals(null, ResultKt.getDataOrNull(refused))
        assertTrue(ResultKt.getErrorOrNull(refused)!!.message!!.contains("400"))
    }
}
