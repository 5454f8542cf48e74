/*
 * Immutable wind speed: value is a nullable Integer, so a missing number stays null, and unit
 * holds its unit text.
 */
package se.ixtalin.capp.models.business.weather;

public class WindSpeedModel {

    private final Integer value;
    private final String unit;

    public WindSpeedModel(Integer value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public Integer getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
