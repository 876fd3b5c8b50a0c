package com.valrarix.mobmods.other;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class AppGlideRequests extends RequestManager {
   public AppGlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   /**
    * Every builder this manager creates is an AppGlideRequest, which is what keeps the casts in j,
    * k and m valid.
    */
   public final RequestBuilder i(Class resourceClass) {
      return new AppGlideRequest(this.b, this, resourceClass, this.c);
   }

   public final RequestBuilder j() {
      return (AppGlideRequest)super.j();
   }

   public final RequestBuilder k() {
      // Drawable requests reuse i, so they are AppGlideRequest too.
      return (AppGlideRequest)this.i(Drawable.class);
   }

   public final RequestBuilder m(q4.j_2 value) {
      return (AppGlideRequest)super.m(value);
   }

   /**
    * Options of any other type are merged into a fresh AppGlideOptions, so the stored options are
    * always AppGlideOptions.
    */
   public final void o(i1.e_2 options) {
      if (options instanceof AppGlideOptions) {
         super.o(options);
      } else {
         AppGlideOptions appOptions = new AppGlideOptions();
         super.o(appOptions.applyOptions(options));
      }

   }
}
