// Stand-in for the exchange ad SDK's consent manager (its source is not in the build): the mediation's GDPR settings.
package com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers;

import com.velvovik.internal.services.ServiceLocator;

public class UserConsentManager {
    /** 1 when GDPR applies, 0 when it does not, null unknown. */
    public Integer getGdprSubject() {
        Boolean applies = ServiceLocator.privacy.gdprApplies;
        return applies == null ? null : applies ? 1 : 0;
    }

    /** The TCF purpose consents, '1' or '0' for each purpose; null unknown. */
    public String getPurposeConsents() {
        Boolean consent = ServiceLocator.privacy.getGdprConsent("CASExchange");
        return consent == null ? null : consent ? "1" : "0";
    }
}
