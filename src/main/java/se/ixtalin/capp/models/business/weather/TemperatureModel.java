/*
 * Immutable temperature: value is a nullable Integer, so a missing number stays null, and unit
 * holds its unit text.
 */
package se.ixtalin.capp.models.business.weather;

public class TemperatureModel {

    private final Integer value;
    private final String unit;

    public TemperatureModel(Integer value, String unit) {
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
