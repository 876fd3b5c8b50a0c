// Stand-in for the ad-mediation SDK's impression data, handed to the show and banner callbacks (Kotlin, so AdImpression can override its properties).
package ads

interface AdStatusHandler {
    val adType: AdType

    val network: String

    val identifier: String

    val creativeIdentifier: String?

    /** 0 bid, 1 floor, 2 undisclosed. */
    val priceAccuracy: Int

    /** Cost per thousand impressions, in USD. */
    val cpm: Double
}
