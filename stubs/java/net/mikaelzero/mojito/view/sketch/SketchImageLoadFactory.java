// Stand-in for Mojito's Sketch view factory (not served).
package net.mikaelzero.mojito.view.sketch;

import net.mikaelzero.mojito.loader.ImageViewLoadFactory;

/**
 * Empty here, unlike Mojito's Sketch factory, so it creates no views.
 */
public class SketchImageLoadFactory implements ImageViewLoadFactory {
}
