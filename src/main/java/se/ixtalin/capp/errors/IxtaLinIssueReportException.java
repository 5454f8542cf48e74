/*
 * Exception whose message reads "Issue: <issue> , <message>".
 */
package se.ixtalin.capp.errors;

public class IxtaLinIssueReportException extends Exception {
    public IxtaLinIssueReportException(String issue, String message) {
        super("Issue: " + issue + " , " + message);
    }
}
