/*
 * Singleton callable that builds an IronSourceError whose message reports a null load task config.
 */
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

internal object LoadConfigNullErrorFactory : () -> IronSourceError {
    override fun invoke(): IronSourceError = ha.a("Load task config is null")
}
