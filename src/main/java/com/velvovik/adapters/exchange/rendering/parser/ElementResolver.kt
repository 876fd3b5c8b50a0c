/*
 * Routes each layout node to a type-specific resolve overload, so a subclass can handle chosen
 * node kinds and let the rest fall through to one general handler. dispatch checks the node's
 * runtime type and calls the overload for that type. Unless overridden, each open overload widens
 * the node back to LayoutNode and calls the abstract resolve, which every subclass must supply.
 * dispatch's when is an expression with no else branch, so it compiles only while its cases cover
 * every LayoutNode subtype; a new node type needs a branch there. Results come back as Any, so
 * callers cast them to whatever the subclass produces.
 */
package com.velvovik.adapters.exchange.rendering.parser

import expression.ExpressionResolver
import app.media.dispatch.ColorSpec
import app.media.dispatch.SlideVerticalNode as CornerSpec
import app.media.dispatch.DrawSpec
import app.media.dispatch.FrameSpec
import app.media.dispatch.GapSpec
import app.media.dispatch.SlideHorizontalNode as ImageSpec
import app.media.dispatch.ItemSpec
import app.media.dispatch.LayoutNode
import app.media.dispatch.ScaleAnimationSpec
import app.media.dispatch.ScaleSpec
import app.media.dispatch.SliderAnimationSpec
import app.media.dispatch.StyleGroupNode
import app.media.dispatch.StyleNode
import app.media.dispatch.StyleNodeFirst
import app.media.dispatch.StyleNodeWrapper
import app.media.dispatch.FadeInNode as TextSpec
import app.media.dispatch.WormAnimationSpec

abstract class ElementResolver {
    /**
     * Receives every node whose overload is not overridden, so an implementation must accept any
     * LayoutNode subtype, not just the ones it expects.
     */
    abstract fun resolve(node: LayoutNode, resolver: ExpressionResolver): Any

    /**
     * The cast widens the static type so Kotlin picks the abstract resolve(LayoutNode) overload.
     * Without it this call would select itself again and recurse until the stack overflows. Every
     * overload below relies on the same cast.
     */
    open fun resolve(data: StyleNode, resolver: ExpressionResolver): Any = resolve(data as LayoutNode, resolver)
    open fun resolve(data: ItemSpec, resolver: ExpressionResolver): Any = resolve(data as LayoutNode, resolver)
    open fun resolve(data: ScaleAnimationSpec, resolver: ExpressionResolver): Any = resolve(data as LayoutNode, resolver)
    open fun resolve(data: CornerSpec, resolver: ExpressionResolver): Any = resolve(data as LayoutNode, resolver)
    open fun resolve(data: ColorSpec, resolver: ExpressionResolver): Any = resolve(data as LayoutNode, resolver)
    open fun resolve(data: StyleGroupNode, resolver: ExpressionResolver): Any = resolve(data as LayoutNode, resolver)
    open fun resolve(data: StyleNodeFirst, resolver: ExpressionResolver): Any = resolve(data as LayoutNode, resolver)
    open fun resolve(data: ScaleSpec, resolver: ExpressionResolver): Any = resolve(data as LayoutNode, resolver)
    open fun resolve(data: StyleNodeWrapper, resolver: ExpressionResolver): Any = resolve(data as LayoutNode, resolver)
    open fun resolve(data: ImageSpec, resolver: ExpressionResolver): Any = resolve(data as LayoutNode, resolver)
    open fun resolve(data: GapSpec, resolver: ExpressionResolver): Any = resolve(data as LayoutNode, resolver)
    open fun resolve(data: DrawSpec, resolver: ExpressionResolver): Any = resolve(data as LayoutNode, resolver)

    // Node types without a dedicated overload go straight to the abstract resolve.
    open fun dispatch(
        div: LayoutNode,
        resolver: ExpressionResolver
    ): Any = when (div) {
        is StyleNode -> resolve(div, resolver)
        is ItemSpec -> resolve(div, resolver)
        is ScaleAnimationSpec -> resolve(div, resolver)
        is CornerSpec -> resolve(div, resolver)
        is ColorSpec -> resolve(div, resolver)
        is StyleGroupNode -> resolve(div, resolver)
        is StyleNodeFirst -> resolve(div, resolver)
        is ScaleSpec -> resolve(div, resolver)
        is StyleNodeWrapper -> resolve(div, resolver)
        is ImageSpec -> resolve(div, resolver)
        is GapSpec -> resolve(div, resolver)
        is WormAnimationSpec -> resolve(div, resolver)
        is SliderAnimationSpec -> resolve(div, resolver)
        is FrameSpec -> resolve(div, resolver)
        is TextSpec -> resolve(div, resolver)
        is DrawSpec -> resolve(div, resolver)
    }

    companion object {
        @JvmField
        val trackingEvents = arrayOf(
            "creativeView",
            "start",
            "firstQuartile",
            "midpoint",
            "thirdQuartile",
            "complete",
            "mute",
            "unmute",
            "pause",
            "rewind",
            "resume",
            "fullscreen",
            "exitFullscreen",
            "expand",
            "collapse",
            "acceptInvitation",
            "acceptInvitationLinear",
            "closeLinear",
            "close",
            "skip",
            "error",
            "impression",
            "click",
        )
    }
}
