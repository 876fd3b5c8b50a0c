package com.valrarix.mobmods.other;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Each override narrows the result to AppGlideRequest so chained builder calls keep this type; the
 * casts hold only while the base methods hand back this class.
 */
public final class AppGlideRequest extends RequestBuilder {
   public AppGlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   public final RequestBuilder B(Object model) {
      return (AppGlideRequest)super.C(model);
   }

   /**
    * Option merging is routed through w_4, the same path the public w_4 override uses.
    */
   public final i1.a_2 a(i1.a_2 options) {
      return (AppGlideRequest)super.w_4(options);
   }

   /**
    * c_5 and clone both go through y_4, so either way of copying yields the same AppGlideRequest.
    */
   public final i1.a_2 c_5() {
      return (AppGlideRequest)super.y_4();
   }

   public final Object clone() {
      return (AppGlideRequest)super.y_4();
   }

   public final i1.a_2 d(Class resourceClass) {
      return (AppGlideRequest)super.d(resourceClass);
   }

   public final i1.a_2 e(W0.o_2 value) {
      return (AppGlideRequest)super.e(value);
   }

   /**
    * Calls this class's p, so the narrowing cast there also applies to f.
    */
   public final i1.a_2 f(d1.m_2 strategy) {
      return (AppGlideRequest)this.p(d1.n_2.f, strategy);
   }

   /**
    * Sets the field directly and returns this instance, without calling the base method.
    */
   public final i1.a_2 h() {
      this.v = true;
      return this;
   }

   public final i1.a_2 i() {
      return (AppGlideRequest)super.i();
   }

   public final i1.a_2 j() {
      return (AppGlideRequest)super.j();
   }

   public final i1.a_2 k() {
      return (AppGlideRequest)super.k();
   }

   public final i1.a_2 m(int width, int height) {
      return (AppGlideRequest)super.m(width, height);
   }

   public final i1.a_2 n() {
      return (AppGlideRequest)super.n();
   }

   public final i1.a_2 p(U0.j_2 option, d1.m_2 value) {
      return (AppGlideRequest)super.p(option, value);
   }

   public final i1.a_2 q(l1.b_2 value) {
      return (AppGlideRequest)super.q(value);
   }

   public final i1.a_2 r() {
      return (AppGlideRequest)super.r();
   }

   public final i1.a_2 u() {
      return (AppGlideRequest)super.u();
   }

   public final RequestBuilder v() {
      return (AppGlideRequest)super.v();
   }

   public final RequestBuilder w_4(i1.a_2 options) {
      return (AppGlideRequest)super.w_4(options);
   }

   public final RequestBuilder y_4() {
      return (AppGlideRequest)super.y_4();
   }
}
