/*
 * Walks a file tree depth-first and adds, into a caller-supplied holder, the count of matching
 * files, their summed byte length and the largest single length. Totals add to what the holder
 * already holds, so one holder reused across calls keeps running totals.
 */
package se.ixtalin.capp.util;

import androidx.annotation.NonNull;

import java.io.File;

public class FileUtil {

    public static void recursiveCount(@NonNull FileCountDataHolder fileCountDataHolder, File file) {
        recursiveCount(fileCountDataHolder, null, file);
    }

    /**
     * Directories are only descended into and never counted. The regex is tested with
     * String.matches against each file name, so it must match the whole name; a null regex counts
     * every file.
     */
    public static void recursiveCount(@NonNull FileCountDataHolder fileCountDataHolder, String regex, File root) {
        if (root != null && root.exists() && root.isDirectory()) {
            File[] list = root.listFiles();
            // listFiles returns null when a directory cannot be read, and that subtree is then
            // skipped silently.
            if (list != null) {
                for (File f : list) {
                    recursiveCount(fileCountDataHolder, regex, f);
                }
            }
        } else if (root != null && root.exists() && (regex == null || root.getName().matches(regex))) {
            if (root.length() > fileCountDataHolder.largestFileSize) {
                fileCountDataHolder.largestFileSize = root.length();
            }
            fileCountDataHolder.fileCount += 1;
            fileCountDataHolder.totalSize += root.length();
        }
    }

    public static class FileCountDataHolder {
        public Long totalSize = 0L;
        public Long largestFileSize = 0L;
        public Long fileCount = 0L;

        public String getTotalSizeString() {
            // Integer division truncates, so 2500 bytes gives "2500 (2 kB)".
            return totalSize.toString() + " (" + (totalSize / 1024) + " kB)";
        }

        public String getLargestFileSizeString() {
            return largestFileSize.toString() + " (" + (largestFileSize / 1024) + " kB)";
        }
    }
}
