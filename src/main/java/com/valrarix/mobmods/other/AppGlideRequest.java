/*
 * A RequestBuilder subclass whose overrides each delegate to the parent builder method and narrow
 * the result to AppGlideRequest, so load, transform, cache and decode calls can be chained without
 * casts. Instances come from AppGlideRequests.as, which is the only place shown that constructs
 * one. Most of these casts hold only while the parent returns this builder or a copy of this
 * class.
 */
package com.valrarix.mobmods.other;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class AppGlideRequest extends RequestBuilder {
   /**
    * transcodeClass is the resource type the finished request yields, such as Drawable when
    * AppGlideRequests.asDrawable builds it.
    */
   public AppGlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   public final AppGlideRequest load(Object model) {
      return (AppGlideRequest)super.load(model);
   }

   /**
    * The copy must keep AppGlideRequest as its runtime class, or this cast throws
    * ClassCastException.
    */
   public final AppGlideRequest clone() {
      return (AppGlideRequest)super.clone();
   }

   public final AppGlideRequest decode(Class resourceClass) {
      return (AppGlideRequest)super.decode(resourceClass);
   }

   public final AppGlideRequest diskCacheStrategy(DiskCacheStrategy value) {
      return (AppGlideRequest)super.diskCacheStrategy(value);
   }

   /**
    * Calls this class's set, so the narrowing cast there also applies to downsample.
    */
   public final AppGlideRequest downsample(DownsampleStrategy strategy) {
      return (AppGlideRequest)this.set(DownsampleStrategy.OPTION, strategy);
   }

   public final AppGlideRequest lock() {
      return (AppGlideRequest)super.lock();
   }

   public final AppGlideRequest optionalCenterCrop() {
      return (AppGlideRequest)super.optionalCenterCrop();
   }

   public final AppGlideRequest optionalCenterInside() {
      return (AppGlideRequest)super.optionalCenterInside();
   }

   public final AppGlideRequest optionalFitCenter() {
      return (AppGlideRequest)super.optionalFitCenter();
   }

   public final AppGlideRequest override(int width, int height) {
      return (AppGlideRequest)super.override(width, height);
   }

   public final AppGlideRequest centerCrop() {
      return (AppGlideRequest)super.centerCrop();
   }

   /**
    * This uses raw Option and Object types, so an option and a value of mismatched types are not
    * caught at compile time.
    */
   public final AppGlideRequest set(Option option, Object value) {
      return (AppGlideRequest)super.set(option, value);
   }

   public final AppGlideRequest signature(Key value) {
      return (AppGlideRequest)super.signature(value);
   }

   public final AppGlideRequest fitCenter() {
      return (AppGlideRequest)super.fitCenter();
   }

   public final AppGlideRequest dontTransform() {
      return (AppGlideRequest)super.dontTransform();
   }

   /**
    * This exists only on the builder and has no counterpart in AppGlideOptions.
    */
   public final AppGlideRequest dontAnimate() {
      return (AppGlideRequest)super.dontAnimate();
   }

   public final AppGlideRequest apply(BaseRequestOptions options) {
      // Options merged here may be of any BaseRequestOptions type. Only the returned builder is
      // narrowed.
      return (AppGlideRequest)super.apply(options);
   }

}
