/*
 * Stand-in for EasyPermissions 1.x/2.x (pub.devrel:easypermissions before 3.0.0, which is not
 * served at these support-library names): permission checks and requests over ContextCompat /
 * ActivityCompat / support Fragment, with a rationale dialog and result routing to callbacks.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runtime-permission helper.
 */
public final class EasyPermissions {

    /** Told which permissions of a request were granted and which denied. */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    /** Told whether the user went on from the rationale dialog. */
    public interface RationaleCallbacks {
        void onRationaleAccepted(int requestCode);

        void onRationaleDenied(int requestCode);
    }

    private EasyPermissions() {
    }

    /** Whether every one of {@code perms} is granted. */
    public static boolean hasPermissions(@NonNull Context context, @NonNull String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests {@code perms} for an activity. If the system says a rationale is due for any of them,
     * {@code rationale} is shown first in a dialog; going on requests, cancelling reports the
     * permissions denied. If all are already granted, the result is reported granted at once.
     */
    public static void requestPermissions(@NonNull final Activity host, @NonNull String rationale,
                                          final int requestCode, @NonNull final String... perms) {
        if (hasPermissions(host, perms)) {
            reportAll(host, requestCode, perms, PackageManager.PERMISSION_GRANTED);
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
        }
        Runnable request = new Runnable() {
            @Override
            public void run() {
                ActivityCompat.requestPermissions(host, perms, requestCode);
            }
        };
        if (showRationale) {
            showRationale(host, host, rationale, requestCode, perms, request);
        } else {
            request.run();
        }
    }

    /** Fragment form of {@link #requestPermissions(Activity, String, int, String...)}. */
    public static void requestPermissions(@NonNull final Fragment host, @NonNull String rationale,
                                          final int requestCode, @NonNull final String... perms) {
        Context context = host.requireContext();
        if (hasPermissions(context, perms)) {
            reportAll(host, requestCode, perms, PackageManager.PERMISSION_GRANTED);
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= host.shouldShowRequestPermissionRationale(perm);
        }
        Runnable request = new Runnable() {
            @Override
            public void run() {
                host.requestPermissions(perms, requestCode);
            }
        };
        if (showRationale) {
            showRationale(context, host, rationale, requestCode, perms, request);
        } else {
            request.run();
        }
    }

    private static void showRationale(Context context, final Object host, String rationale,
                                      final int requestCode, final String[] perms, final Runnable request) {
        // The rationale is a plain AlertDialog here, which does not survive the activity being
        // recreated; the library shows it in a RationaleDialogFragment.
        new AlertDialog.Builder(context)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof RationaleCallbacks) {
                            ((RationaleCallbacks) host).onRationaleAccepted(requestCode);
                        }
                        request.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof RationaleCallbacks) {
                            ((RationaleCallbacks) host).onRationaleDenied(requestCode);
                        }
                        reportAll(host, requestCode, perms, PackageManager.PERMISSION_DENIED);
                    }
                })
                .show();
    }

    private static void reportAll(Object host, int requestCode, String[] perms, int result) {
        int[] results = new int[perms.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = result;
        }
        onRequestPermissionsResult(requestCode, perms, results, host);
    }

    /**
     * Splits a request's results into granted and denied permissions and tells each receiver
     * that implements {@link PermissionCallbacks}. When nothing was denied, each receiver's
     * {@link AfterPermissionGranted} method with this request code is run as well.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, @NonNull Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    /** Runs the receiver's no-argument methods marked {@code @AfterPermissionGranted(requestCode)}. */
    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        Set<String> done = new HashSet<>();
        for (Class<?> type = receiver.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                AfterPermissionGranted mark = method.getAnnotation(AfterPermissionGranted.class);
                if (mark == null || mark.value() != requestCode || !done.add(method.getName())) {
                    continue;
                }
                if (method.getParameterTypes().length != 0) {
                    throw new RuntimeException("@AfterPermissionGranted method " + method.getName()
                            + " must take no arguments");
                }
                try {
                    method.setAccessible(true);
                    method.invoke(receiver);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                }
            }
        }
    }

    /**
     * Whether any of {@code perms} is denied with "don't ask again": not granted, and the system no
     * longer wants a rationale shown for it.
     */
    public static boolean somePermissionPermanentlyDenied(@NonNull Activity host, @NonNull List<String> perms) {
        for (String perm : perms) {
            // A granted permission never counts here; the library tests only that the system no
            // longer wants a rationale, so it expects just the denied permissions.
            if (ContextCompat.checkSelfPermission(host, perm) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(host, perm)) {
                return true;
            }
        }
        return false;
    }

    /** Fragment form of {@link #somePermissionPermanentlyDenied(Activity, List)}. */
    public static boolean somePermissionPermanentlyDenied(@NonNull Fragment host, @NonNull List<String> perms) {
        Context context = host.getContext();
        for (String perm : perms) {
            boolean granted = context != null
                    && ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
            if (!granted && !host.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }
}
