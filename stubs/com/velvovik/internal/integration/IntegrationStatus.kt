// Stand-in for the ad-mediation SDK's status line of its integration report (its source is not in the build). status: 1 passed, 7 warning, 8 failed.
package com.velvovik.internal.integration

class IntegrationStatus(
    value: String = "",
    message: String = "",
    @JvmField val status: Int = 0,
    title: String = ""
)
