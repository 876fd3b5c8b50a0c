/*
 * A RequestManager subclass that makes sure every request builder it hands out is an
 * AppGlideRequest and that every default option set it stores is an AppGlideOptions. asBitmap,
 * asDrawable and load all lead back to the overridden as, which is what keeps their casts valid.
 */
package com.valrarix.mobmods.other;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppGlideRequests extends RequestManager {
   public AppGlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   /**
    * Every builder this manager creates is an AppGlideRequest, which is what keeps the casts in
    * asBitmap, asDrawable and load valid.
    */
   public final RequestBuilder as(Class resourceClass) {
      return new AppGlideRequest(this.glide, this, resourceClass, this.context);
   }

   /**
    * The cast holds only if the parent builds the bitmap request through the overridden as.
    */
   public final RequestBuilder asBitmap() {
      return (AppGlideRequest)super.asBitmap();
   }

   public final RequestBuilder asDrawable() {
      // Drawable requests reuse as, so they are AppGlideRequest too.
      return (AppGlideRequest)this.as(Drawable.class);
   }

   public final RequestBuilder load(Object value) {
      return (AppGlideRequest)super.load(value);
   }

   /**
    * Options of any other type are copied into a new AppGlideOptions through applyOptions. Stored
    * defaults are therefore always the app type, while an AppGlideOptions is kept as passed.
    */
   protected final void setRequestOptions(RequestOptions options) {
      if (options instanceof AppGlideOptions) {
         super.setRequestOptions(options);
      } else {
         AppGlideOptions appOptions = new AppGlideOptions();
         super.setRequestOptions(appOptions.applyOptions(options));
      }

   }
}
