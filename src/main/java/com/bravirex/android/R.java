package com.bravirex.android;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static int bravirex_debug=0x7f040000;
    }
    public static final class id {
        public static int ROOT=0x7f060002;
        public static int text1=0x7f060003;
        public static int editText=0x7f060004;
        public static int inno_content_webView=0x7f060000;
        public static int inno_Close=0x7f060001;
        public static int buttonLoadConfig=0x7f060005;
        public static int listPlugins=0x7f060006;
        public static int button=0x7f060007;
        public static int Liner=0x7f060009;
        public static int checkBox=0x7f060008;
        public static int ratingBar=0x7f06000a;
        public static int listView2=0x7f06000b;
        public static int textInRow=0x7f06000c;
        public static int buttonInRow=0x7f06000d;
    }
    public static final class integer {
        public static int bravirex_SESSION_CLOSE_TIMEOUT=0x7f050004;
        public static int bravirex_get_data_timeout=0x7f050001;
        public static int bravirex_send_data_timeout=0x7f050000;
        public static int bravirex_connection_frequency=0x7f050002;
        public static int bravirex_back_up_frequency=0x7f050003;
    }
    public static final class layout {
        public static int inno_dialog=0x7f020000;
        public static int main=0x7f020001;
        public static int row_layout=0x7f020002;
    }
    public static final class string {
        public static int app_name=0x7f030004;
        public static int bravirex_company_id=0x7f030000;
        public static int bravirex_app_key=0x7f030001;
        public static int bravirex_bucket=0x7f030002;
        public static int bravirex_section=0x7f030003;
    }
}
