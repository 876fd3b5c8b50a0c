/*
 * Singleton callable that returns the IronSourceError produced by ha.l() each time it is invoked.
 */
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

internal object LoadErrorFactory : () -> IronSourceError {
    override fun invoke(): IronSourceError = ha.l()
}
