/*
 * Pairs a temperature value with its unit, both kept as strings.
 */
package se.ixtalin.capp.domain.model.booking

data class TemperatureModel(val unit: String,
                            val value: String)
