/*
 * Stand-in for EasyPermissions 1.x/2.x (pub.devrel:easypermissions before 3.0.0, which is not
 * served at these support-library names): marks the method to run again once a request is granted.
 */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A no-argument method run by {@link EasyPermissions#onRequestPermissionsResult} when every
 * permission of the request with this request code was granted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    /** The request code this method belongs to. */
    int value();
}
