/*
 * Sealed base for sixteen layout kinds, each read through a field named value. hash(), size() and
 * child() walk the same instanceof ladder in permits-list order, so the first match picks the
 * branch. hash() and size() add an offset of 31 times the kind's position in that list to a number
 * read from the child, and each method keeps its result in its own cache field. For some kinds the
 * two methods read the child differently, so their results can differ. child() returns the held
 * value for callers that do not need the kind.
 */
package app.media.dispatch;

import errors.NoBranchMatchedException;
import hashing.Hashable;
import layout.LayoutCompanion;

/**
 * Adding a permitted subclass means adding a branch to hash(), size() and child(); instances of a
 * kind without a branch make each of them throw NoBranchMatchedException.
 */
public abstract sealed class LayoutNode implements Hashable permits StyleNode, StyleNodeWrapper, FrameSpec, ScaleSpec,
        SlideVerticalNode, StyleNodeFirst, SlideHorizontalNode, WormAnimationSpec, ItemSpec, GapSpec, FadeInNode,
        StyleGroupNode, ColorSpec, ScaleAnimationSpec, SliderAnimationSpec, DrawSpec {

    /**
     * Shared by all kinds and built once at class load.
     */
    public static final LayoutCompanion companion = new LayoutCompanion(16, 0);

    /**
     * Cache for size(); null until size() first finishes, and kept apart from cachedHash because
     * the two can hold different numbers.
     */
    public Integer cachedSize;
    /**
     * Cache for hash(); once set, later calls return it without reading the child again, so a
     * later change inside the child does not show.
     */
    public Integer cachedHash;

    /**
     * Offsets run 31, 62, up to 496 in permits-list order; StyleNode and ScaleSpec add the child's
     * hash(), every other kind adds its weight(). Example: a FrameSpec whose value weighs 7 hashes
     * to 100.
     */
    public final int hash() {
        // A non-null cache short-circuits the whole chain.
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        // Assigned in exactly one branch below; Java's definite-assignment check forces every path
        // to set it or throw.
        int w;
        // Each test re-reads this into a fresh local; the chain is a plain if/else ladder with one
        // test per permitted kind.
        LayoutNode layoutNode = this;
        if (layoutNode instanceof StyleNode) {
            StyleNode styleNode = (StyleNode) layoutNode;
            // StyleNode is the first kind and the only one using the plain 31; a value hash of 10
            // gives 41.
            w = 31 + styleNode.value.hash();
        } else {
            LayoutNode layoutNode2 = this;
            if (layoutNode2 instanceof StyleNodeWrapper) {
                StyleNodeWrapper styleNodeWrapper = (StyleNodeWrapper) layoutNode2;
                // StyleNodeWrapper reads weight(), not hash(), from its value; a weight of 0 gives
                // exactly 62.
                w = 62 + styleNodeWrapper.value.weight();
            } else {
                LayoutNode layoutNode3 = this;
                if (layoutNode3 instanceof FrameSpec) {
                    FrameSpec frameSpec = (FrameSpec) layoutNode3;
                    // Different kinds can collide: a FrameSpec of weight 31 and a ScaleSpec of
                    // hash 0 both give 124.
                    w = 93 + frameSpec.value.weight();
                } else {
                    LayoutNode layoutNode4 = this;
                    if (layoutNode4 instanceof ScaleSpec) {
                        ScaleSpec scaleSpec = (ScaleSpec) layoutNode4;
                        // ScaleSpec is the second and last kind that reads hash() here; its size()
                        // branch reads hash() too, so both methods compute the same sum for it.
                        w = 124 + scaleSpec.value.hash();
                    } else {
                        LayoutNode layoutNode5 = this;
                        if (layoutNode5 instanceof SlideVerticalNode) {
                            SlideVerticalNode slideVerticalNode = (SlideVerticalNode) layoutNode5;
                            // From SlideVerticalNode through FadeInNode, hash() reads weight()
                            // while size() reads size(), so these seven kinds can report different
                            // numbers from the two methods.
                            w = 155 + slideVerticalNode.value.weight();
                        } else {
                            LayoutNode layoutNode6 = this;
                            if (layoutNode6 instanceof StyleNodeFirst) {
                                StyleNodeFirst styleNodeFirst = (StyleNodeFirst) layoutNode6;
                                // StyleNodeFirst is sixth in the chain, so its offset is 6 × 31 =
                                // 186.
                                w = 186 + styleNodeFirst.value.weight();
                            } else {
                                LayoutNode layoutNode7 = this;
                                if (layoutNode7 instanceof SlideHorizontalNode) {
                                    SlideHorizontalNode slideHorizontalNode = (SlideHorizontalNode) layoutNode7;
                                    // SlideHorizontalNode: a weight of 3 gives 220 here.
                                    w = 217 + slideHorizontalNode.value.weight();
                                } else {
                                    LayoutNode layoutNode8 = this;
                                    if (layoutNode8 instanceof WormAnimationSpec) {
                                        WormAnimationSpec wormAnimationSpec = (WormAnimationSpec) layoutNode8;
                                        // WormAnimationSpec uses 8 × 31 = 248.
                                        w = 248 + wormAnimationSpec.value.weight();
                                    } else {
                                        LayoutNode layoutNode9 = this;
                                        if (layoutNode9 instanceof ItemSpec) {
                                            ItemSpec itemSpec = (ItemSpec) layoutNode9;
                                            // e.g. an ItemSpec with weight 21 gives 300.
                                            w = 279 + itemSpec.value.weight();
                                        } else {
                                            LayoutNode layoutNode10 = this;
                                            if (layoutNode10 instanceof GapSpec) {
                                                GapSpec gapSpec = (GapSpec) layoutNode10;
                                                // Plain int addition: a weight near
                                                // Integer.MAX_VALUE wraps to a negative hash instead
                                                // of failing.
                                                w = 310 + gapSpec.value.weight();
                                            } else {
                                                LayoutNode layoutNode11 = this;
                                                if (layoutNode11 instanceof FadeInNode) {
                                                    FadeInNode fadeInNode = (FadeInNode) layoutNode11;
                                                    // FadeInNode ends the run of kinds whose size()
                                                    // reads size(); the kinds after it read weight() in
                                                    // both methods.
                                                    w = 341 + fadeInNode.value.weight();
                                                } else {
                                                    LayoutNode layoutNode12 = this;
                                                    if (layoutNode12 instanceof StyleGroupNode) {
                                                        StyleGroupNode styleGroupNode = (StyleGroupNode) layoutNode12;
                                                        // StyleGroupNode through DrawSpec read weight() in
                                                        // both methods, so for these five kinds hash() and
                                                        // size() compute the same sum.
                                                        w = 372 + styleGroupNode.value.weight();
                                                    } else {
                                                        LayoutNode layoutNode13 = this;
                                                        if (layoutNode13 instanceof ColorSpec) {
                                                            ColorSpec colorSpec = (ColorSpec) layoutNode13;
                                                            w = 403 + colorSpec.value.weight();
                                                        } else {
                                                            LayoutNode layoutNode14 = this;
                                                            if (layoutNode14 instanceof ScaleAnimationSpec) {
                                                                ScaleAnimationSpec delayedNode = (ScaleAnimationSpec) layoutNode14;
                                                                // ScaleAnimationSpec is fourteenth: 14 × 31 = 434,
                                                                // so a weight of 16 gives 450.
                                                                w = 434 + delayedNode.value.weight();
                                                            } else {
                                                                LayoutNode layoutNode15 = this;
                                                                if (layoutNode15 instanceof SliderAnimationSpec) {
                                                                    SliderAnimationSpec delayedNode2 = (SliderAnimationSpec) layoutNode15;
                                                                    // A SliderAnimationSpec of weight 31 collides with a
                                                                    // DrawSpec of weight 0, both giving 496.
                                                                    w = 465 + delayedNode2.value.weight();
                                                                } else {
                                                                    LayoutNode layoutNode16 = this;
                                                                    if (layoutNode16 instanceof DrawSpec) {
                                                                        DrawSpec drawSpec = (DrawSpec) layoutNode16;
                                                                        // DrawSpec closes the chain at 16 × 31 = 496,
                                                                        // matching the sixteen permitted kinds.
                                                                        w = 496 + drawSpec.value.weight();
                                                                    } else {
                                                                        // Reached only by an instance no test above matches;
                                                                        // every permitted kind is tested, in permits order.
                                                                        throw new NoBranchMatchedException();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Stored only after a branch succeeds, so a throw leaves the cache null and the next call
        // runs the chain again.
        this.cachedHash = Integer.valueOf(w);
        return w;
    }

    /**
     * Same chain and offsets as hash(), but SlideVerticalNode through FadeInNode read the child's
     * size() instead of weight(); e.g. a GapSpec whose value weighs 2 and has size 5 gives hash()
     * 312 and size() 315.
     */
    public final int size() {
        // Uses its own cache, so calling hash() first does not fill it.
        Integer cached = this.cachedSize;
        if (cached != null) {
            return cached.intValue();
        }
        int s;
        LayoutNode layoutNode = this;
        if (layoutNode instanceof StyleNode) {
            StyleNode styleNode = (StyleNode) layoutNode;
            // StyleNode matches its hash() formula, so with a value hash of 10 both methods give
            // 41.
            s = 31 + styleNode.value.hash();
        } else {
            LayoutNode layoutNode2 = this;
            if (layoutNode2 instanceof StyleNodeWrapper) {
                StyleNodeWrapper styleNodeWrapper = (StyleNodeWrapper) layoutNode2;
                s = 62 + styleNodeWrapper.value.weight();
            } else {
                LayoutNode layoutNode3 = this;
                if (layoutNode3 instanceof FrameSpec) {
                    FrameSpec frameSpec = (FrameSpec) layoutNode3;
                    // FrameSpec still reads weight() here, so its two methods agree.
                    s = 93 + frameSpec.value.weight();
                } else {
                    LayoutNode layoutNode4 = this;
                    if (layoutNode4 instanceof ScaleSpec) {
                        ScaleSpec scaleSpec = (ScaleSpec) layoutNode4;
                        // ScaleSpec matches its hash() branch exactly, giving 124 plus the value's
                        // hash in both.
                        s = 124 + scaleSpec.value.hash();
                    } else {
                        LayoutNode layoutNode5 = this;
                        if (layoutNode5 instanceof SlideVerticalNode) {
                            SlideVerticalNode slideVerticalNode = (SlideVerticalNode) layoutNode5;
                            // First kind whose size() and hash() formulas part: size() reads the
                            // value's size(), hash() its weight().
                            s = 155 + slideVerticalNode.value.size();
                        } else {
                            LayoutNode layoutNode6 = this;
                            if (layoutNode6 instanceof StyleNodeFirst) {
                                StyleNodeFirst styleNodeFirst = (StyleNodeFirst) layoutNode6;
                                // StyleNodeFirst: a value size of 4 gives 190, whatever its
                                // weight.
                                s = 186 + styleNodeFirst.value.size();
                            } else {
                                LayoutNode layoutNode7 = this;
                                if (layoutNode7 instanceof SlideHorizontalNode) {
                                    SlideHorizontalNode slideHorizontalNode = (SlideHorizontalNode) layoutNode7;
                                    s = 217 + slideHorizontalNode.value.size();
                                } else {
                                    LayoutNode layoutNode8 = this;
                                    if (layoutNode8 instanceof WormAnimationSpec) {
                                        WormAnimationSpec wormAnimationSpec = (WormAnimationSpec) layoutNode8;
                                        // e.g. a WormAnimationSpec value of size 2 gives 250.
                                        s = 248 + wormAnimationSpec.value.size();
                                    } else {
                                        LayoutNode layoutNode9 = this;
                                        if (layoutNode9 instanceof ItemSpec) {
                                            ItemSpec itemSpec = (ItemSpec) layoutNode9;
                                            // ItemSpec reads size() here but weight() in hash(),
                                            // so the two caches can hold different numbers for it.
                                            s = 279 + itemSpec.value.size();
                                        } else {
                                            LayoutNode layoutNode10 = this;
                                            if (layoutNode10 instanceof GapSpec) {
                                                GapSpec gapSpec = (GapSpec) layoutNode10;
                                                s = 310 + gapSpec.value.size();
                                            } else {
                                                LayoutNode layoutNode11 = this;
                                                if (layoutNode11 instanceof FadeInNode) {
                                                    FadeInNode fadeInNode = (FadeInNode) layoutNode11;
                                                    // FadeInNode is the last kind whose size() reads
                                                    // size().
                                                    s = 341 + fadeInNode.value.size();
                                                } else {
                                                    LayoutNode layoutNode12 = this;
                                                    if (layoutNode12 instanceof StyleGroupNode) {
                                                        StyleGroupNode styleGroupNode = (StyleGroupNode) layoutNode12;
                                                        // From StyleGroupNode on, size() goes back to
                                                        // weight(), matching hash() for the last five kinds.
                                                        s = 372 + styleGroupNode.value.weight();
                                                    } else {
                                                        LayoutNode layoutNode13 = this;
                                                        if (layoutNode13 instanceof ColorSpec) {
                                                            ColorSpec colorSpec = (ColorSpec) layoutNode13;
                                                            s = 403 + colorSpec.value.weight();
                                                        } else {
                                                            LayoutNode layoutNode14 = this;
                                                            if (layoutNode14 instanceof ScaleAnimationSpec) {
                                                                ScaleAnimationSpec delayedNode = (ScaleAnimationSpec) layoutNode14;
                                                                // ScaleAnimationSpec reads weight() in both methods.
                                                                s = 434 + delayedNode.value.weight();
                                                            } else {
                                                                LayoutNode layoutNode15 = this;
                                                                if (layoutNode15 instanceof SliderAnimationSpec) {
                                                                    SliderAnimationSpec delayedNode2 = (SliderAnimationSpec) layoutNode15;
                                                                    s = 465 + delayedNode2.value.weight();
                                                                } else {
                                                                    LayoutNode layoutNode16 = this;
                                                                    if (layoutNode16 instanceof DrawSpec) {
                                                                        DrawSpec drawSpec = (DrawSpec) layoutNode16;
                                                                        // DrawSpec: a weight of 4 gives 500 from both
                                                                        // methods.
                                                                        s = 496 + drawSpec.value.weight();
                                                                    } else {
                                                                        // Unmatched instances throw before the cache is
                                                                        // written, as in hash().
                                                                        throw new NoBranchMatchedException();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Cached separately from hash so each method keeps its own number.
        this.cachedSize = Integer.valueOf(s);
        return s;
    }

    /**
     * Returns the held value as a LayoutChild without touching either cache; the branch order
     * matches hash() and size().
     */
    public final LayoutChild child() {
        LayoutNode layoutNode = this;
        if (layoutNode instanceof StyleNode) {
            StyleNode styleNode = (StyleNode) layoutNode;
            // Each kind's value field is typed so it can be returned as a LayoutChild, which lets
            // this single method serve all sixteen kinds.
            return styleNode.value;
        }
        LayoutNode layoutNode2 = this;
        if (layoutNode2 instanceof StyleNodeWrapper) {
            StyleNodeWrapper styleNodeWrapper = (StyleNodeWrapper) layoutNode2;
            return styleNodeWrapper.value;
        }
        LayoutNode layoutNode3 = this;
        if (layoutNode3 instanceof FrameSpec) {
            FrameSpec frameSpec = (FrameSpec) layoutNode3;
            return frameSpec.value;
        }
        LayoutNode layoutNode4 = this;
        if (layoutNode4 instanceof ScaleSpec) {
            ScaleSpec scaleSpec = (ScaleSpec) layoutNode4;
            return scaleSpec.value;
        }
        LayoutNode layoutNode5 = this;
        if (layoutNode5 instanceof SlideVerticalNode) {
            SlideVerticalNode slideVerticalNode = (SlideVerticalNode) layoutNode5;
            return slideVerticalNode.value;
        }
        LayoutNode layoutNode6 = this;
        if (layoutNode6 instanceof StyleNodeFirst) {
            StyleNodeFirst styleNodeFirst = (StyleNodeFirst) layoutNode6;
            return styleNodeFirst.value;
        }
        LayoutNode layoutNode7 = this;
        if (layoutNode7 instanceof SlideHorizontalNode) {
            SlideHorizontalNode slideHorizontalNode = (SlideHorizontalNode) layoutNode7;
            return slideHorizontalNode.value;
        }
        LayoutNode layoutNode8 = this;
        if (layoutNode8 instanceof WormAnimationSpec) {
            WormAnimationSpec wormAnimationSpec = (WormAnimationSpec) layoutNode8;
            return wormAnimationSpec.value;
        }
        LayoutNode layoutNode9 = this;
        if (layoutNode9 instanceof ItemSpec) {
            ItemSpec itemSpec = (ItemSpec) layoutNode9;
            return itemSpec.value;
        }
        LayoutNode layoutNode10 = this;
        if (layoutNode10 instanceof GapSpec) {
            GapSpec gapSpec = (GapSpec) layoutNode10;
            // GapSpec returns the same value object its hash() and size() branches read.
            return gapSpec.value;
        }
        LayoutNode layoutNode11 = this;
        if (layoutNode11 instanceof FadeInNode) {
            FadeInNode fadeInNode = (FadeInNode) layoutNode11;
            return fadeInNode.value;
        }
        LayoutNode layoutNode12 = this;
        if (layoutNode12 instanceof StyleGroupNode) {
            StyleGroupNode styleGroupNode = (StyleGroupNode) layoutNode12;
            return styleGroupNode.value;
        }
        LayoutNode layoutNode13 = this;
        if (layoutNode13 instanceof ColorSpec) {
            ColorSpec colorSpec = (ColorSpec) layoutNode13;
            return colorSpec.value;
        }
        LayoutNode layoutNode14 = this;
        if (layoutNode14 instanceof ScaleAnimationSpec) {
            ScaleAnimationSpec delayedNode = (ScaleAnimationSpec) layoutNode14;
            return delayedNode.value;
        }
        LayoutNode layoutNode15 = this;
        if (layoutNode15 instanceof SliderAnimationSpec) {
            SliderAnimationSpec delayedNode2 = (SliderAnimationSpec) layoutNode15;
            return delayedNode2.value;
        }
        LayoutNode layoutNode16 = this;
        if (layoutNode16 instanceof DrawSpec) {
            DrawSpec drawSpec = (DrawSpec) layoutNode16;
            // DrawSpec's value is returned as the same reference, not a copy.
            return drawSpec.value;
        }
        // A kind with no branch throws rather than returning null; a null value field is still
        // returned as null.
        throw new NoBranchMatchedException();
    }
}
