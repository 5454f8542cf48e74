/*
 * Immutable holder for three profile identifiers, set once in the constructor and returned by
 * getters with no validation, so any of them may be null.
 */
package se.ixtalin.capp.analytics;

public class ProfileGABaseData {

    private final String membershipGUID, memberId, customerId;

    public ProfileGABaseData(final String membershipGUID, final String memberId, final String customerId) {
        this.membershipGUID = membershipGUID;
        this.memberId = memberId;
        this.customerId = customerId;
    }

    public String getMembershipGUID() {
        return this.membershipGUID;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getCustomerId() {
        return this.customerId;
    }

}
