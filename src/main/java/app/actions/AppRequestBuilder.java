package app.actions;

import android.content.Context;

import j.b.a.c;
import j.b.a.m.l_2;
import j.b.a.m.t.k_2;
import j.b.a.q.a;

/**
 * Overrides recast the parent's result to this class so callers can keep chaining on the subtype.
 * A parent result of any other class fails the cast.
 */
public class AppRequestBuilder<TranscodeType> extends j.b.a.h_2<TranscodeType> implements Cloneable {

    public AppRequestBuilder(c glide,
                             j.b.a.i_2 requestManager,
                             Class<TranscodeType> transcodeClass,
                             Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c_5() {
        return (AppRequestBuilder) super.c_5();
    }

    @Override
    public a a(a options) {
        // a() is routed through u_3, so both entry points share one options-merging path.
        return (AppRequestBuilder) super.u_3(options);
    }

    @Override
    public Object clone() {
        // clone() returns c_5(), keeping a single copy path.
        return c_5();
    }

    @Override
    public a e(Class resourceClass) {
        return (AppRequestBuilder) super.e(resourceClass);
    }

    @Override
    public a f(k_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public a h() {
        G = true;
        return this;
    }

    @Override
    public a i(int width, int height) {
        return (AppRequestBuilder) super.i(width, height);
    }

    @Override
    public a j(j.b.a.g priority) {
        return (AppRequestBuilder) super.j(priority);
    }

    @Override
    public a m(l_2 value) {
        return (AppRequestBuilder) super.m(value);
    }

    @Override
    public a o(boolean enabled) {
        return (AppRequestBuilder) super.o(enabled);
    }

    @Override
    public a r(boolean enabled) {
        return (AppRequestBuilder) super.r(enabled);
    }

    @Override
    public j.b.a.h_2 t(j.b.a.q.f listener) {
        return (AppRequestBuilder) super.t(listener);
    }

    @Override
    public j.b.a.h_2 u_3(a options) {
        return (AppRequestBuilder) super.u_3(options);
    }

    @Override
    public j.b.a.h_2 z(Object model) {
        // Uses A(model) rather than the parent's z().
        return (AppRequestBuilder) A(model);
    }
}
