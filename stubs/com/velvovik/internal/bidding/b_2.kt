// Stand-in for the layout library's expression failure helpers and the media player's bundle-list helper, under the ad SDK's package by the build.
package com.velvovik.internal.bidding

object b_2 {
    /** The bundles of a list, each made back into its value by the creator. */
    @JvmStatic fun a0(creator: app.media.BundleCreator, list: List<*>): app.collect.FixedList<app.media.BundleValue> =
        app.collect.FixedList(list.map { creator.fromBundle(it as android.os.Bundle) })

    /** Fails the evaluation of an expression with a reason. */
    @JvmStatic fun A0(expression: String, reason: String, cause: Throwable?): Nothing =
        throw IllegalArgumentException("Failed to evaluate [$expression]. $reason", cause)

    /** Fails a binary operation whose operand types the operator does not take. */
    @JvmStatic fun z0(operator: Any, left: Any?, right: Any): Nothing =
        A0("$left $operator $right", "Operator '$operator' cannot be applied to different types: " +
            "${left?.javaClass?.simpleName} and ${right.javaClass.simpleName}.", null)
}
