package com.valrarix.mobmods.other;

/**
 * Each override narrows the result to AppGlideOptions so chained calls keep this type; every cast
 * relies on the base method handing back an AppGlideOptions.
 */
public final class AppGlideOptions extends i1.e_2 {
   public final i1.a_2 a(i1.a_2 options) {
      return (AppGlideOptions)super.a(options);
   }

   public final i1.a_2 b() {
      return (AppGlideOptions)super.b();
   }

   /**
    * Shares c_5 with the override below, so clone and c_5 return the same kind of copy.
    */
   public final Object clone() {
      return (AppGlideOptions)super.c_5();
   }

   public final i1.a_2 c_5() {
      return (AppGlideOptions)super.c_5();
   }

   public final i1.a_2 d(Class resourceClass) {
      return (AppGlideOptions)super.d(resourceClass);
   }

   public final i1.a_2 e(W0.o_2 value) {
      return (AppGlideOptions)super.e(value);
   }

   /**
    * Goes through this class's own p rather than super, so the result is still narrowed here.
    */
   public final i1.a_2 f(d1.m_2 strategy) {
      return (AppGlideOptions)this.p(d1.n_2.f, strategy);
   }

   /**
    * Sets the flag directly and returns this instance unchanged, without calling the base method.
    */
   public final i1.a_2 h() {
      this.v = true;
      return this;
   }

   public final i1.a_2 i() {
      return (AppGlideOptions)super.i();
   }

   public final i1.a_2 j() {
      return (AppGlideOptions)super.j();
   }

   public final i1.a_2 k() {
      return (AppGlideOptions)super.k();
   }

   public final i1.a_2 m(int width, int height) {
      return (AppGlideOptions)super.m(width, height);
   }

   public final i1.a_2 n() {
      return (AppGlideOptions)super.n();
   }

   public final i1.a_2 p(U0.j_2 option, d1.m_2 value) {
      return (AppGlideOptions)super.p(option, value);
   }

   public final i1.a_2 q(l1.b_2 value) {
      return (AppGlideOptions)super.q(value);
   }

   public final i1.a_2 r() {
      return (AppGlideOptions)super.r();
   }

   public final i1.a_2 u() {
      return (AppGlideOptions)super.u();
   }

   /**
    * Merges the given options into this instance and returns it as AppGlideOptions.
    */
   public final AppGlideOptions applyOptions(i1.e_2 options) {
      return (AppGlideOptions)super.a(options);
   }
}
