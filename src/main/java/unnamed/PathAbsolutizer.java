/*
 * Returns the absolute form of the path; a path that is already absolute comes back as is.
 */
package unnamed;

import java.nio.file.Path;

public final class PathAbsolutizer {
    public static Path toAbsolutePath(Path path) {
        return path.toAbsolutePath();
    }
}
