/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): ties an item
 * provider to the message content class it draws.
 */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

/**
 * Put on a message item provider; {@link io.rong.imkit.RongIM#registerMessageTemplate} reads
 * {@link #messageContent()}. The display switches are kept but the stand-in's plain rows draw no
 * portraits, progress, read states or warnings.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showPortrait() default true;

    boolean showSummaryWithName() default true;

    boolean showProgress() default true;

    boolean showReadState() default false;

    boolean showWarning() default true;
}
