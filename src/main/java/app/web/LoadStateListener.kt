/*
 * Member-less marker interface; it adds only a type to its implementers.
 */
package app.web

interface LoadStateListener
