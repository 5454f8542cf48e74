package se.ixtalin.capi;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int version_name = 2131887648;

        public static final int git_commit_count = 2131886266;

        private string() {
        }

        public static final int git_commit_hash = 2131886268;
        public static final int git_commit_branch = 2131886265;
        public static final int git_commit_date = 2131886267;
    }
}
