/*
 * Releases a resource by picking the release call for its runtime type: close, executor shutdown,
 * TypedArray recycle, or media release; anything else is rejected with IllegalArgumentException.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public final class ResourceCloser {
    public static void closeResource(Object obj) {
        // AutoCloseable is tested first, so any object that is also an ExecutorService or media
        // type is closed here rather than in a later branch.
        if (obj instanceof AutoCloseable) {
            try {
                ((AutoCloseable) obj).close();
            } catch (final Throwable t) {
                // Checked exceptions from close escape unwrapped; the throw keyword only tells the
                // compiler this branch ends, since the helper throws itself.
                throw rethrowUnchecked(t);
            }
        } else if (obj instanceof ExecutorService) {
            ExecutorShutdown.shutdownExecutor((ExecutorService) obj);
        } else if (obj instanceof TypedArray) {
            ((TypedArray) obj).recycle();
        } else if (obj instanceof MediaMetadataRetriever) {
            try {
                ((MediaMetadataRetriever) obj).release();
            } catch (final Throwable t) {
                throw rethrowUnchecked(t);
            }
        } else if (obj instanceof MediaDrm) {
            ((MediaDrm) obj).release();
        } else {
            ArgumentEmptyThrower.raise(obj);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
