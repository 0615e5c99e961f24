/*
 * Stand-in for the RongCloud IM SDK 2.x (io.rong.imlib, a cloud messaging service): names a
 * message content type on the wire.
 */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The object name of a {@link io.rong.imlib.model.MessageContent} class, e.g. "RC:TxtMsg";
 * {@link io.rong.imlib.model.Message#getObjectName()} reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface MessageTag {
    /**
     * The real annotation also has a flag for storing and counting.
     */
    String value();
}
