// Stand-in for Mojito (image viewer, not served): the factory of its image views.
package net.mikaelzero.mojito.loader;

/**
 * Empty here, unlike Mojito's interface, which declares the methods that load into views.
 */
public interface ImageViewLoadFactory {
}
