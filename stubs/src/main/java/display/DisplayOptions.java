// Stand-in for the app's variant of Universal-Image-Loader's DisplayImageOptions: the fields LoadRequest
// copies into a request (size limit, tag, memory-cache skip, decoding options).
package display;

import android.graphics.BitmapFactory;

public final class DisplayOptions {
    public int maxSize;
    public Object tag;
    public boolean skipMemory;
    public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
}
