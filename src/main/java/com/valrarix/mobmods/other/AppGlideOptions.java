/*
 * A subclass of Glide's RequestOptions whose overrides each call the parent option method and cast
 * the result back to AppGlideOptions, so a chain of option calls keeps the app type. The casts
 * hold only while the parent returns this object or a copy of the same runtime class.
 * AppGlideRequests.setRequestOptions uses applyOptions to copy options of any other RequestOptions
 * type into a fresh AppGlideOptions.
 */
package com.valrarix.mobmods.other;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppGlideOptions extends RequestOptions {
   public final AppGlideOptions apply(BaseRequestOptions options) {
      return (AppGlideOptions)super.apply(options);
   }

   public final AppGlideOptions autoClone() {
      return (AppGlideOptions)super.autoClone();
   }

   /**
    * The cast relies on the parent's copy keeping this subclass as its runtime class.
    */
   public final AppGlideOptions clone() {
      return (AppGlideOptions)super.clone();
   }

   public final AppGlideOptions decode(Class resourceClass) {
      return (AppGlideOptions)super.decode(resourceClass);
   }

   public final AppGlideOptions diskCacheStrategy(DiskCacheStrategy value) {
      return (AppGlideOptions)super.diskCacheStrategy(value);
   }

   /**
    * Goes through this class's own set rather than super, so the result is still narrowed here.
    */
   public final AppGlideOptions downsample(DownsampleStrategy strategy) {
      return (AppGlideOptions)this.set(DownsampleStrategy.OPTION, strategy);
   }

   public final AppGlideOptions lock() {
      return (AppGlideOptions)super.lock();
   }

   public final AppGlideOptions optionalCenterCrop() {
      return (AppGlideOptions)super.optionalCenterCrop();
   }

   public final AppGlideOptions optionalCenterInside() {
      return (AppGlideOptions)super.optionalCenterInside();
   }

   public final AppGlideOptions optionalFitCenter() {
      return (AppGlideOptions)super.optionalFitCenter();
   }

   /**
    * Width and height are passed to Glide unchanged, so any checks or special values are Glide's
    * own.
    */
   public final AppGlideOptions override(int width, int height) {
      return (AppGlideOptions)super.override(width, height);
   }

   public final AppGlideOptions centerCrop() {
      return (AppGlideOptions)super.centerCrop();
   }

   public final <Y> AppGlideOptions set(Option<Y> option, Y value) {
      return (AppGlideOptions)super.set(option, value);
   }

   public final AppGlideOptions signature(Key value) {
      return (AppGlideOptions)super.signature(value);
   }

   public final AppGlideOptions fitCenter() {
      return (AppGlideOptions)super.fitCenter();
   }

   public final AppGlideOptions dontTransform() {
      return (AppGlideOptions)super.dontTransform();
   }

   /**
    * This takes RequestOptions instead of BaseRequestOptions but calls the same parent apply.
    * AppGlideRequests uses it to turn foreign options into this type.
    */
   public final AppGlideOptions applyOptions(RequestOptions options) {
      return (AppGlideOptions)super.apply(options);
   }
}
