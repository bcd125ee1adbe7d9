/*
 * Hosts the card-reading navigation flow, shows a banner ad and feeds NFC card taps into
 * CardViewModel. While resumed, it holds foreground dispatch for NfcB tags and listens for adapter
 * state broadcasts; onPause releases both. Each tag intent that reaches onNewIntent is parsed off
 * the main thread and posted to resultEvents. The view model turns that into a balance lookup, and
 * any failure comes back here as a toast. Turning the adapter on or off moves the screen between
 * the NFC-disabled and waiting-card destinations.
 */
package app.ui.cardreader

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.NfcB
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.common.Event
import app.navigation.BaseFragment
import app.navigation.NavHostActivity
import app.network.Result
import app.network.ResultKt
import app.transit.core.AppInfo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import us.renlavex.myfarebot.R
import us.renlavex.myfarebot.presentation.ui.customview.ViewVisibilityKt

open class CardReaderActivity : NavHostActivity() {

    /**
     * First read in onCreate through observeErrors, before the IO coroutine in onNewIntent touches
     * it, so this unsynchronized lazy is initialized on the main thread.
     */
    private val cardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(CardViewModel::class)
    }

    /**
     * Each ACTION_ADAPTER_STATE_CHANGED broadcast re-runs refreshScreenState, so the screen
     * follows NFC being switched on or off while the activity is resumed.
     */
    private val nfcReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                refreshScreenState()
            }
        }
    }

    /**
     * Null on devices without NFC. startNfcDispatch and stopNfcDispatch return early in that case,
     * and refreshScreenState treats it as disabled.
     */
    private val nfcAdapter by lazy {
        NfcAdapter.getDefaultAdapter(applicationContext)
    }

    /**
     * Relaunches this same activity class with SINGLE_TOP, so a tag caught by foreground dispatch
     * is delivered to onNewIntent on the existing instance instead of starting a new one.
     */
    private val pendingIntent by lazy {
        PendingIntent.getActivity(
            this,
            0,
            Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            0
        )
    }

    /**
     * Limits foreground dispatch to tags that expose the NfcB technology.
     */
    private val techLists by lazy {
        arrayOf(arrayOf(NfcB::class.java.name))
    }

    private val adRequest by lazy {
        AdRequest.Builder().build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ezlink)
        initAds()
        observeErrors()
    }

    /**
     * Default back handling runs unless the navigation fragment is a BaseFragment whose
     * isBackPressEnabled is true. A null or non-BaseFragment result also falls through to super.
     */
    override fun onBackPressed() {
        val navHost = findNavigationFragment(supportFragmentManager)
        if ((navHost as? BaseFragment)?.isBackPressEnabled != true) {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        stopNfcDispatch()
    }

    /**
     * Re-checks the adapter on every start, because the receiver is unregistered while paused and
     * a change made then would otherwise be missed.
     */
    override fun onStart() {
        super.onStart()
        refreshScreenState()
    }

    override fun onResume() {
        super.onResume()
        startNfcDispatch()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Tags read while the card info screen is showing are ignored, so the displayed result is
        // not replaced.
        if (currentDestinationId == R.id.cardInfoFragment) {
            return
        }
        // Parsing runs on the IO dispatcher, so the result is handed over with postValue rather
        // than setValue. A null parse result posts nothing.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val transit = AppInfo.parseTransitInfo(intent)
                transit?.let { cardViewModel.resultEvents.postValue(Event(it)) }
            } catch (e: Exception) {
                e.printStackTrace()
                // Toasts have to be shown on the main thread, hence the switch back.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@CardReaderActivity, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Switch between the NFC-disabled and waiting-card screens as the adapter state changes
    private fun refreshScreenState() {
        val isEnabled = nfcAdapter?.isEnabled == true
        // Only the two NFC-status destinations react. On any other destination a state change does
        // nothing.
        when (currentDestinationId) {
            R.id.nfcDisabledFragment -> if (isEnabled) {
                navigateWithDefaults(this, R.id.action_waiting_card, null, false, null, null, null, null, 126, null)
            }
            R.id.waitingCardFragment -> if (!isEnabled) {
                navigateWithDefaults(this, R.id.action_nfc_disabled, null, false, null, null, null, null, 126, null)
            }
        }
    }

    private fun currentAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // When called from onCreate the container has usually not been measured, so its width is 0
        // and the full screen width is used instead.
        var adWidthPixels = findViewById<RelativeLayout>(R.id.layout_ads)?.width?.toFloat() ?: 0F
        if (adWidthPixels == 0F) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp for the adaptive banner. For example, 1080 px at density 2.75
        // gives 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationBannerAdSize(this, adWidth)
    }

    private fun observeErrors() {
        observe(cardViewModel.balanceSource) {
            // Keeps the event content only when isFailed holds, so successful or empty results
            // raise no toast.
            val errorResult = it?.contentIfNotHandled?.takeIf { ResultKt.isFailed(it) }
            if (errorResult != null) {
                Toast.makeText(this, ResultKt.getErrorOrNull(errorResult)?.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initAds() {
        loadBannerAd()
    }

    @SuppressLint("MissingPermission")
    private fun loadBannerAd() {
        // With no ad unit configured, no banner is created at all.
        if (AppInfo.adUnitId.isNullOrBlank()) {
            return
        }
        // Skips creating a second AdView if the container already holds a child.
        if (findViewById<RelativeLayout>(R.id.layout_ads)?.childCount ?: 0 > 0) {
            return
        }
        val adView = AdView(this)
        adView.adUnitId = AppInfo.adUnitId
        adView.adSize = currentAdSize()
        // Kept hidden until onAdLoaded, so a failed load leaves no visible banner.
        ViewVisibilityKt.gone(adView)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                ViewVisibilityKt.visible(adView)
            }
        }
        findViewById<RelativeLayout>(R.id.layout_ads)
                ?.addView(adView)
        adView.loadAd(adRequest)
    }

    private fun startNfcDispatch() {
        if (nfcAdapter == null) {
            return
        }
        // Registered on every resume and paired with the unregister in stopNfcDispatch on pause.
        registerReceiver(nfcReceiver, IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED))
        nfcAdapter?.enableForegroundDispatch(this, pendingIntent, null, techLists)
    }

    private fun stopNfcDispatch() {
        if (nfcAdapter == null) {
            return
        }
        try {
            // Wrapped because unregisterReceiver throws if the receiver is not currently
            // registered.
            unregisterReceiver(nfcReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        nfcAdapter?.disableForegroundDispatch(this)
    }
}
