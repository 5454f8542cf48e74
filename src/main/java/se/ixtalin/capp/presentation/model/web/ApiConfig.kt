/*
 * Wraps a map of header names to values; equality compares map contents.
 */
package se.ixtalin.capp.presentation.model.web

data class ApiConfig(val apiHeaders: Map<String, String>)
