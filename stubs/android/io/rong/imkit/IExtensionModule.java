/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): a module that
 * adds features to the input bar. The stand-in's input bar has no plug-ins, so modules are only
 * kept in RongExtensionManager.
 */
package io.rong.imkit;

/**
 * An input-bar extension module.
 */
public interface IExtensionModule {
}
