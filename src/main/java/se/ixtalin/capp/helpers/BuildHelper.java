/*
 * Compares BuildConfig.BUILD_TYPE with the names held in the private BuildType enum; each check is
 * an exact, case-sensitive string match. A BUILD_TYPE of testEnv makes only isTestBuild true.
 */
package se.ixtalin.capp.helpers;

import se.ixtalin.capp.BuildConfig;

public class BuildHelper {

    public static boolean isReleaseBuild() {
        return BuildConfig.BUILD_TYPE.equals(BuildType.Release.name);
    }

    public static boolean isDebugBuild() {
        return BuildConfig.BUILD_TYPE.equals(BuildType.Debug.name);
    }

    public static boolean isTestBuild() {
        return BuildConfig.BUILD_TYPE.equals(BuildType.Test.name);
    }

    public static boolean isAccTestBuild() {
        return BuildConfig.BUILD_TYPE.equals(BuildType.AccTest.name);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public static boolean shouldLogToAnalytics() {
        return !isDebugBuild();
    }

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
