/*
 * Pairs a required name with a value that may be null.
 */
package app.sync

class NameValuePair(@JvmField val name: String, @JvmField val value: String?)
