package se.ixtalin.capp.helpers;

public class BuildHelper {

    public static boolean isReleaseBuild() {
        return "release".equals(BuildType.Release.name);
    }

    public static boolean isDebugBuild() {
        return "release".equals(BuildType.Debug.name);
    }

    public static boolean isTestBuild() {
        return "release".equals(BuildType.Test.name);
    }

    public static boolean isAccTestBuild() {
        return "release".equals(BuildType.AccTest.name);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public static boolean shouldLogToAnalytics() {
        return !isDebugBuild();
    }

    /**
     * Build types with the build name string each one carries, read through name by the checks
     * above.
     */
    private enum BuildType {

        Release("release"),
        Debug("debug"),
        Test("testEnv"),
        AccTest("acctestEnv");

        final String name;

        BuildType(final String buildName) {
            name = buildName;
        }
    }
}
