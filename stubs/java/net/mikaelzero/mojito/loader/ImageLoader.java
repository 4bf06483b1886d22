// Stand-in for Mojito (image viewer, not served): the image loader it is initialised with.
package net.mikaelzero.mojito.loader;

/**
 * Empty here, unlike Mojito's ImageLoader, which declares the image loading methods.
 */
public interface ImageLoader {
}
