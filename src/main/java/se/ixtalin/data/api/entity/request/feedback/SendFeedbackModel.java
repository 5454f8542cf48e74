/*
 * Builds the body of a feedback submission: the builder takes the required message and
 * hockeyappid, optionally email and source, and build() passes them to the private constructor.
 */
package se.ixtalin.data.api.entity.request.feedback;

public class SendFeedbackModel {

    private String name;
    private String email;
    private String message;
    private String hockeyappid;
    private String source;

    private SendFeedbackModel(String name, String email, String message, String hockeyappid, String source) {
        this.name = name;
        this.email = email;
        this.message = message;
        this.hockeyappid = hockeyappid;
        this.source = source;
    }

    public static class Builder {
        private String email;
        private String message;
        private String hockeyappid;
        private String source;

        public Builder(String message, String hockeyappid) {
            this.message = message;
            this.hockeyappid = hockeyappid;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public SendFeedbackModel build() {
            // The name field is always set to null here, since the builder has no way to supply
            // one; email and source stay null unless their setters ran.
            return new SendFeedbackModel(null, email, message, hockeyappid, source);
        }
    }
}
