/*
 * Maps logo type text to enum constants, ignoring case; text matching no constant, null included,
 * yields UNDEFINED.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized.utils;

public enum ConceptLogoType {
    ROUND("round"),
    RECTANGULAR("rectangular"),
    SMARTLINE("smartline"),
    UNDEFINED("undefined");

    private final String type;

    ConceptLogoType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static ConceptLogoType fromString(String type) {
        for (ConceptLogoType conceptLogoType : ConceptLogoType.values()) {
            // equalsIgnoreCase(null) is false, so null input falls through to UNDEFINED.
            if (conceptLogoType.type.equalsIgnoreCase(type)) return conceptLogoType;
        }

        return ConceptLogoType.UNDEFINED;
    }
}
