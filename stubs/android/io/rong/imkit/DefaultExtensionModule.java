/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): the kit's own
 * input-bar module, registered by RongIM.init.
 */
package io.rong.imkit;

/**
 * The default extension module; apps replace it with a subclass of their own.
 */
public class DefaultExtensionModule implements IExtensionModule {
}
