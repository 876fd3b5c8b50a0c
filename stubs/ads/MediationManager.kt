// Stand-in for the ad-mediation SDK's manager interface (Kotlin, so InitManager can override its property).
package ads

import androidx.fragment.app.FragmentActivity

interface MediationManager {
    /** True when an interstitial is loaded and may be shown now. */
    val isInterstitialUseable: Boolean

    fun showInterstitial(activity: FragmentActivity, callback: AdCallback?)

    /** Starts loading the next interstitial. */
    fun restart()

    /** The manager's CAS id. */
    fun getIdentifier(): String

    fun isEnabled(adType: AdType): Boolean
}
