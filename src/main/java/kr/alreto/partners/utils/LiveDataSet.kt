/*
 * Generic lifecycle observer whose handlers are bound to the create, resume and destroy events of
 * any lifecycle it is added to.
 */
package kr.alreto.partners.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class LiveDataSet<T : Any?> : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {



    }

}
