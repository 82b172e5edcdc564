package app.actions;

import android.content.Context;

import j.b.a.c;
import j.b.a.n.l_2;
import j.b.a.n.q_2;

public class AppRequestManager extends j.b.a.i_2 {

    public AppRequestManager(c glide,
                             l_2 lifecycle,
                             q_2 treeNode,
                             Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public j.b.a.h_2 e(Class resourceClass) {
        // Returns the app's builder, so every request built here gets the subclass overrides.
        return new AppRequestBuilder<>(n, this, resourceClass, o);
    }

    @Override
    public j.b.a.h_2 g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public void q(j.b.a.q.g toLoad) {
        // Options of any other type are merged into a fresh AppRequestOptions first, so the parent
        // always receives the app's type.
        if (toLoad instanceof AppRequestOptions) {
            super.q(toLoad);
        } else {
            super.q(new AppRequestOptions().withOptions(toLoad));
        }
    }
}
