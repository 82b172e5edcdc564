/*
 * Marker interface with no members; implementers gain only the type.
 */
package app.web

interface ListCountListener
