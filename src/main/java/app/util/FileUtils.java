/*
 * Creates missing directories before files are written: prepareDir for a directory path, and
 * prepareFile for a file path that has to start out empty.
 */
package app.util;

import java.io.File;
import java.io.IOException;

/**
 * Prepares the places files are written to.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Makes sure the directory exists.
     */
    public static void prepareDir(String dir) {
        File file = new File(dir);
        // mkdirs also creates missing parents, and its false result on failure is not checked.
        if (!file.exists())
            file.mkdirs();
    }

    /**
     * Makes sure the parent directories exist and the file can be written: an old file is replaced by an
     * empty one.
     */
    public static void prepareFile(String path) throws IOException {
        File file = new File(path);
        // getAbsoluteFile lets a bare relative name such as "a.txt" still resolve to a parent
        // directory.
        File parent = file.getAbsoluteFile().getParentFile();
        if (!parent.exists())
            parent.mkdirs();
        // Deleting first leaves a zero-length file in place of the old one.
        if (file.exists())
            file.delete();
        file.createNewFile();
    }
}
