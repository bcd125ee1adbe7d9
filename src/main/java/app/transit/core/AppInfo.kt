package app.transit.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import app.di.PresentationModule
import app.di.ServiceModule
import app.fare.core.transit.TransitRegistry
import app.fare.core.transit.raw.CepasReader
import app.transit.model.TransitInfo
import org.koin.core.KoinApplication

/**
 * What the app knows about itself: set once by MyApplication, read by the screens, the card reader and the
 * request parameters.
 */
object AppInfo {
    private const val BUS_LEH_PACKAGE = "originally.us.buses"

    private lateinit var context: Context

    var adUnitId: String? = null
        private set

    @JvmStatic
    var versionCode: Int? = null
        private set

    @JvmStatic
    var versionName: String? = null
        private set

    @JvmStatic
    fun init(context: Context, adUnitId: String?, versionCode: Int, versionName: String, koinApplication: KoinApplication) {
        this.context = context.applicationContext
        this.adUnitId = adUnitId
        this.versionCode = versionCode
        this.versionName = versionName
        koinApplication.modules(listOf(PresentationModule.getModule(), ServiceModule.getModule()))
    }

    /** The promoted app is already installed, so there is nothing to promote. */
    fun shouldHideBusLehPromotion(): Boolean = try {
        context.packageManager.getPackageInfo(BUS_LEH_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Reads the card tapped in this NFC intent; null when the intent holds no tag. */
    fun parseTransitInfo(intent: Intent?): TransitInfo? {
        val tag = intent?.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG) ?: return null
        return TransitRegistry(context).getTransitInfo(CepasReader.read(tag))
    }
}
