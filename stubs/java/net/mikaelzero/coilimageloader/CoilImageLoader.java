// Stand-in for Mojito's Coil image loader (not served): loads through Coil, which is served.
package net.mikaelzero.coilimageloader;

import android.content.Context;
import net.mikaelzero.mojito.loader.ImageLoader;

public class CoilImageLoader implements ImageLoader {
    public final Context context;

    private CoilImageLoader(Context context) {
        this.context = context;
    }

    public static CoilImageLoader with(Context context) {
        return new CoilImageLoader(context);
    }
}
