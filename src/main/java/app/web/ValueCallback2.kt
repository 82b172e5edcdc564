package app.web

fun interface ValueCallback2<T> {
    fun onValue(value: T)
}
