package app.actions;

import j.b.a.m.l_2;
import j.b.a.m.t.k_2;
import j.b.a.q.a;

/**
 * Every override casts the parent's result back to this class so chained calls keep the subtype.
 * If the parent ever returned another class, the cast would throw ClassCastException.
 */
public final class AppRequestOptions extends j.b.a.q.g implements Cloneable {
    @Override
    public a a(a options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public a b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public a c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public Object clone() {
        // clone() goes through c_5(), so both give the same copy.
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public a e(Class resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @Override
    public a f(k_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public a h() {
        // Sets the flag and returns this directly, without calling the parent.
        G = true;
        return this;
    }

    @Override
    public a i(int width, int height) {
        return (AppRequestOptions) super.i(width, height);
    }

    @Override
    public a j(j.b.a.g priority) {
        return (AppRequestOptions) super.j(priority);
    }

    @Override
    public a m(l_2 value) {
        return (AppRequestOptions) super.m(value);
    }

    @Override
    public a o(boolean enabled) {
        return (AppRequestOptions) super.o(enabled);
    }

    @Override
    public a r(boolean enabled) {
        return (AppRequestOptions) super.r(enabled);
    }

    public AppRequestOptions withOptions(a<?> options) {
        return (AppRequestOptions) super.a(options);
    }
}
