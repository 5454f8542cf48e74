package se.ixtalin.capp.bravirex;

public final class R {
    private R() {} // Prevent instantiation

    public static final class bool {

        public static final int bravirex_debug = 2131034116;

        private bool() {}

    }

    public static final class string {

        public static final int git_commit_branch = 2131886265;

        public static final int git_commit_count = 2131886266;

        public static final int git_commit_date = 2131886267;

        public static final int git_commit_hash = 2131886268;

        public static final int bravirex_app_key = 2131886361;

        public static final int bravirex_bucket = 2131886362;

        public static final int bravirex_company_id = 2131886363;

        public static final int bravirex_events_limit = 2131886364;

        public static final int bravirex_section = 2131886365;

        public static final int version_name = 2131887648;

        private string() {}

    }
}
