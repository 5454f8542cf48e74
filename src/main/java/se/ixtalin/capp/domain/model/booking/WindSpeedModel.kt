package se.ixtalin.capp.domain.model.booking

/**
 * Represent wind speed data
 *
 * @property value the wind speed value
 * @property unit wind speed unit
 */
data class WindSpeedModel(
        val unit: String,
        val value: Int
)
