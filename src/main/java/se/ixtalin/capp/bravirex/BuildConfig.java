package se.ixtalin.capp.bravirex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "se.ixtalin.capp.bravirex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 9146;
  public static final String VERSION_NAME = "4.87.0";
  public static final String GIT_COMMIT_HASH = "85eadbe";
  public static final String GIT_COMMIT_BRANCH = "HEAD";
  public static final String GIT_COMMIT_COUNT = "9146";
  public static final String GIT_COMMIT_DATE = "2019-06-26 15:51:39 +0300";
  public static final String USER_AGENT_MODULE_NAME = "CAPP";
  public static final String USER_AGENT_OPERATING_SYSTEM = "Android";
}
