/*
 * Builds IxtaLinIssueReportException instances whose message starts with a fixed prefix marking
 * them as non-crash technical reports, optionally followed by one key=value line per map entry.
 */
package se.ixtalin.capp.errors;

import java.util.Map;

public class IssueReportFactory {
    public static final String STANDARD_PREFIX =
            "NOT A CRASH (Developer Technical Report): ";

    public static String getMessage(String message) {
        StringBuilder bld = new StringBuilder();
        bld.append(STANDARD_PREFIX);
        bld.append(message);
        return bld.toString();
    }

    public static IxtaLinIssueReportException createReport(String issue, String message) {
        return new IxtaLinIssueReportException(issue, getMessage(message));
    }

    /**
     * For example, message "x" with details {a=1} gives the prefix, "x", a newline, then "a=1" and
     * a trailing newline; details must not be null, and line order follows the map's iteration
     * order.
     */
    public static IxtaLinIssueReportException createReport(String issue, String message, Map<String, String> details) {
        StringBuilder bld = new StringBuilder();
        bld.append(getMessage(message));
        bld.append("\n");
        for (Map.Entry<String, String> e : details.entrySet()) {
            bld.append(e.getKey()).append("=").append(e.getValue());
            bld.append("\n");
        }

        return new IxtaLinIssueReportException(issue, bld.toString());
    }
}
