/*
 * Pairs an endpoint id with an invitation code. Both are set once in the constructor and are only
 * read back through getters, with no null checks.
 */
package se.ixtalin.capp.models.business.keys;

public class MobileKeysInviteMe {

  private String endpointId;
  private String invitationCode;

  public MobileKeysInviteMe(String endpointId, String invitationCode) {
    this.endpointId = endpointId;
    this.invitationCode = invitationCode;
  }

  public String getEndpointId() {
    return endpointId;
  }

  public String getInvitationCode() {
    return invitationCode;
  }
}
