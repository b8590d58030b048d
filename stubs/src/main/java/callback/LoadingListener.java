// Stand-in for Universal-Image-Loader's ImageLoadingListener under the name LoadRequest gives it.
package callback;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public interface LoadingListener extends ImageLoadingListener {
}
