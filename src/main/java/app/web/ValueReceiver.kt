/*
 * Functional callback receiving one value of type T, so a lambda can implement it.
 */
package app.web

fun interface ValueReceiver<T> {
    fun onValue(value: T)
}
