/*
 * A base for Robolectric tests that drive the app's screens against a StubServer. Before each test
 * it sets an Android id, starts the server and points MyAppClient at it; after each test it stops
 * the server and drains the main looper. Screens are opened through launch, next and nextResolved,
 * which record their ActivityControllers. Finished screens can then be destroyed, and recreate and
 * backTo can find the right controller. The other helpers tap views, wait for server answers by
 * polling while idling the main looper, and find views by type or text.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Base64;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalnezo.medical.common.LoginActivity;
import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.lidong.photopicker.PhotoPickerActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server on a free loopback port, and follows
 * the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // A device has an Android id; Robolectric's starts empty.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f2c8e1a9b7d4e30");
        // Asked for port 0, and apiUrl then gives the address the server actually uses.
        server = StubServer.start(0);
        MyAppClient.setApiServerUrl(server.apiUrl());
        // Reset after the URL changes, here and again in stopServer.
        MyAppClient.mRetrofit = null;
    }

    @After
    public void stopServer() {
        server.stop();
        MyAppClient.mRetrofit = null;
    }

    /**
     * Runs what a test left queued: ButterKnife ignores every click after one until its posted
     * re-enable runs, and that flag is shared by all screens and tests.
     */
    @After
    public void settleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every screen opened through start, in order; start removes the finished ones, and recreate
     * and backTo search this list.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    protected <T extends Activity> T launch(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Opens the screen that the app asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next() throws ClassNotFoundException {
        // Takes an intent from Robolectric's record of started activities; the assertion fails
        // when none is left.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        // The class comes from the intent's component, so this works only for intents that name a
        // screen; nextResolved handles the others.
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /**
     * Opens the screen that the app asked for last by an intent naming no screen (an action and
     * data), resolved through the manifest's intent filters as Android would.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T nextResolved() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        // Resolved against the manifest's intent filters as Robolectric registers them.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen handles " + intent, info);
        // The resolved component is written into the intent, so the started screen receives an
        // intent that names it.
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start((Class<T>) Class.forName(info.activityInfo.name), intent);
    }

    /** Starts a screen after destroying the ones that finished, as Android would. */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Loops over a copy because finished controllers are removed from the list inside the
        // loop.
        for (ActivityController<?> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing()) {
                // A finished screen is taken through pause, stop and destroy before the next
                // screen is set up.
                controller.pause().stop().destroy();
                controllers.remove(controller);
            }
        }
        // setup takes the screen through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Destroys a screen and creates it again from its saved state, as Android does when the device turns. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == screen) {
                // The controller now holds the new instance, so later lookups find that one and
                // not the old one.
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not a started screen: " + screen);
    }

    /**
     * Goes back to a screen once the screens opened over it have finished, as Android would: the
     * finished ones are destroyed and the screen comes to the front again (onRestart to onResume).
     */
    protected void backTo(Activity screen) {
        for (ActivityController<?> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                controllers.remove(controller);
            } else if (controller.get() == screen) {
                // setup left the screen resumed, so it is paused and stopped first, like a covered
                // screen, before it restarts and resumes.
                controller.pause().stop().restart().start().resume();
            }
        }
    }

    /**
     * Logs the seed student in through the login screen (phone 13800000001, university 1) and
     * opens the main screen.
     */
    protected MainActivity login() throws Exception {
        // These preferences are written before launch, so the login screen reads them when it is
        // created.
        AppSharedPreferencesUtils.setIsFirst(false);
        AppSharedPreferencesUtils.saveLoginUniversityId("1");
        AppSharedPreferencesUtils.saveLoginUniversityName("北京协和医学院");
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_number)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        // Polls until the login answer finishes the screen or 20 seconds pass; next() then fails
        // if no screen was opened.
        waitFor(() -> login.isFinishing());
        return next();
    }

    /**
     * Taps a view of a screen and lets the main thread run what the tap posted (after a tap,
     * ButterKnife takes no other until then).
     */
    protected void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the Work tab's item of this name (the tab shown first) and opens the screen it asks for. */
    protected <T extends Activity> T openWorkItem(MainActivity main, String name) throws Exception {
        RecyclerView groups = main.findViewById(R.id.recycler_view);
        // The group list fills only once the server has answered.
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        View item = null;
        // Scrolls one position at a time and idles so rows get bound, then searches the whole
        // window; the loop stops at the first match.
        for (int i = 0; item == null && i < groups.getAdapter().getItemCount(); i++) {
            groups.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            item = shownText(main.getWindow().getDecorView(), name);
        }
        assertNotNull("no Work item " + name, item);
        // The matching text view may have no listener itself, so this climbs to the nearest
        // ancestor that has one, stopping at the root.
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next();
    }

    private static View shownText(View root, String text) {
        // isShown leaves out views hidden themselves or under a hidden ancestor.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth-first, in child order, so the first match in that order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shownText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets the main thread run its delayed work. */
    protected void idleFor(long millis) {
        // Advances the looper's clock by this amount and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets requests to the server finish and their answers reach the screen. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // After 20 seconds the loop just ends, and the caller's next step meets the unmet state.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Sleeps on the test thread so work on other threads can progress, then runs what was
            // posted to the main looper in the meantime.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A 1x1 PNG, the photo the device holds. */
    protected static final byte[] PHOTO = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT);

    /**
     * Puts the photo on the device under this name, taps the add tile, chooses the photo in the
     * picker and hands the picker's answer back to the form.
     */
    protected void pickPhoto(Activity form, View addTile, String name) throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates the pictures folder when it is missing; the assertion fails only if it neither
        // exists nor can be made.
        assertTrue(folder.isDirectory() || folder.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(PHOTO);
        }
        // Granted before the tap that opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addTile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoPickerActivity picker = next();
        GridView grid = picker.findViewById(android.R.id.list);
        // The camera tile comes first.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        picker.findViewById(android.R.id.button1).performClick();
        // Confirming should finish the picker; receiveResult then looks up the request code the
        // form used for this intent and calls the form's onActivityResult.
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A list's row once the server's answer is shown. */
    protected View row(RecyclerView list, int position) throws Exception {
        // Polls until the adapter holds more than position items, so the position is in range.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // Runs 100 ms of looper time so the scroll's layout and binding happen before the holder
        // is looked up.
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list of a pager's page. */
    protected RecyclerView page(ViewPager pager, int position) throws Exception {
        idleFor(100);
        // The cast requires the pager's pages to be support Fragments with a recycler_view in
        // their view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView().findViewById(R.id.recycler_view);
    }

    /** The first view of this type (and text, unless null) at or below root. */
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        // When text is given, the view is cast to TextView, so text may only be passed for
        // TextView types.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** What the server sends for this address. */
    protected static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4 KB at a time until read stops returning data; the try block closes the
            // stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
