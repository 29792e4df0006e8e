/*
 * Holds one shared e_2 created lazily by the factory lambda a, and each e_2 owns a single f_2. The
 * instance methods a() and b() return that same f_2, typed once as d_2.a_2 and once as d_2. The
 * static accessors d() and e() go through the nested holder b_2, which reads the lazy value, so
 * every caller receives the same instance under one of its two interfaces.
 */
package com.ironsource.services;

import ea.Lazy;
import ea.LazyKt;

import qa.Function0;

import ra.DefaultConstructorMarker;
import ra.Lambda;

public final class e_2 implements c_2, com.ironsource.services.b_2 {

    /**
     * Holder for the static accessors. It is the nested b_2, not the interface
     * com.ironsource.services.b_2.
     */
    public static final b_2 b = new b_2(null);

    // Single shared instance, created on first access.
    private static final Lazy<e_2> c = LazyKt.b(a.a);

    /**
     * Created with each e_2, so all callers of the shared instance work on one f_2.
     */
    private final f_2 a_5 = new f_2();

    /**
     * Factory lambda the lazy holder calls on first access; it takes no arguments.
     */
    static final class a extends Lambda implements Function0<e_2> {
        public static final a a = new a();

        a() {
            super(0);
        }

        @Override
        public final e_2 invoke() {
            return new e_2(null);
        }
    }

    private e_2() {
    }

    /**
     * Lets the factory lambda build an instance; the marker is ignored and construction goes to
     * the private constructor.
     */
    public e_2(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final Lazy<e_2> c() {
        return c;
    }

    public static final com.ironsource.services.b_2 d() {
        return b.a();
    }

    public static final c_2 e() {
        return b.d();
    }

    /**
     * Returns the same object as b(), just typed differently.
     */
    @Override
    public d_2.a_2 a() {
        return this.a_5;
    }

    @Override
    public d_2 b() {
        return this.a_5;
    }

    public static final class b_2 {
        public b_2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private b_2() {
        }

        public static void b() {
        }

        /**
         * Forces the lazy value, creating the instance on first call, and casts it to e_2.
         */
        private final e_2 c() {
            return (e_2) e_2.c().getValue();
        }

        public static void e() {
        }

        public final com.ironsource.services.b_2 a() {
            return c();
        }

        public final c_2 d() {
            return c();
        }
    }
}
