/*
 * Opens the file and scanning screens by their routes from a logged-in main screen. It checks
 * their lists, a file download and the web login by QR code. For the download, serveDownloads lets
 * the app bind FileDownloader's service within the test process. Real time and the main looper are
 * then advanced together until the file is opened, and the server is stopped to check the failure
 * path. The scan tests hand ZXing-drawn frames straight to the scanner's capture fragment and ask
 * the server whether the code was confirmed.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.utils.filedownload.FileDownloaderManager;
import com.jalnezo.medical.work.InternshipFileActivity;
import com.jalnezo.medical.work.ScanQRCodeActivity;
import com.jalnezo.medical.work.ScanQRCodeResultActivity;
import com.jalnezo.medical.work.SystemTemplateActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The internship files and the rules and templates, listed and downloaded to the device; the login
 * to the web version by scanning its QR code. These screens are opened by their routes.
 */
public class FilesTest extends AppTestBase {

    @Test
    public void internshipFileIsListedThenDownloadedAndOpenedOrItsFailureReported() throws Exception {
        MainActivity main = login();
        Bundle bundle = new Bundle();
        // The screen takes its item type and title from the bundle, and the title becomes the
        // title bar text.
        bundle.putInt("item_type", 100003);
        bundle.putString("title", "实习计划");
        main.pushActivity("/app/internship_file", bundle);
        InternshipFileActivity files = next();
        assertEquals("实习计划", text(files.getWindow().getDecorView(), R.id.tv_title_bar_title));
        RecyclerView list = files.findViewById(R.id.recycler_view);
        View row = row(list, 0);
        // Only the plans (type 100002) of the student's university, newest first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2016级临床医学专业实习计划.pdf", text(row, R.id.tv_file_name));
        // File sizes are shown in kilobytes with a KB suffix.
        assertEquals("1KB", text(row, R.id.tv_file_size));
        assertEquals("2024-08-20", text(row, R.id.tv_date));

        // The service must be made bindable before the click, because the download starts by
        // binding it.
        serveDownloads();
        row.performClick();
        // FileDownloader hands its events to the screen at short intervals: the clock moves on too.
        for (int i = 0; i < 200 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            idleFor(20);
        }
        // getNextStartedActivity takes this intent off the queue, so the later peek sees only
        // newer starts.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The file is kept on the device and shared with the app that opens it.
        File saved = new File(FileDownloaderManager.downloadFilePath, "2016级临床医学专业实习计划.pdf");
        // The saved file must match the served resource byte for byte.
        assertArrayEquals(served("trainplan_clinical_2016.pdf"), Files.readAllBytes(saved.toPath()));
        // The viewer is handed a content URI rather than a file path.
        assertEquals("content", open.getData().getScheme());
        // Reading through the content resolver shows that the shared URI resolves to the same
        // bytes.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(open.getData())) {
            assertArrayEquals(served("trainplan_clinical_2016.pdf"), in.readAllBytes());
        }

        // The server is gone by the time the next file is tapped.
        server.stop();
        row(list, 1).performClick();
        // This is the same bounded wait as above, ending on the failure toast instead of an
        // activity start.
        for (int i = 0; i < 200 && !"文件下载失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            idleFor(20);
        }
        assertEquals("文件下载失败", ShadowToast.getTextOfLatestToast());
        // A failed download starts no viewer.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void rulesAndTemplatesAreListedEachOnTheirTab() throws Exception {
        MainActivity main = login();
        main.pushActivity("/app/system_template", new Bundle());
        SystemTemplateActivity screen = next();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The pager holds exactly two pages: rules first, templates second.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("文件", pager.getAdapter().getPageTitle(0));
        assertEquals("模版", pager.getAdapter().getPageTitle(1));

        RecyclerView rules = page(pager, 0);
        View newest = row(rules, 0);
        // Two rules are listed, the newest by date first.
        assertEquals(2, rules.getAdapter().getItemCount());
        assertEquals("实习生请假管理办法.txt", text(newest, R.id.tv_file_name));
        assertEquals("2024-08-26", text(newest, R.id.tv_date));
        assertEquals("实习考勤管理规定.pdf", text(row(rules, 1), R.id.tv_file_name));

        // The second page is shown before it is read, since the pager may not have built its view
        // yet.
        pager.setCurrentItem(1);
        RecyclerView templates = page(pager, 1);
        assertEquals("实习周记模板.txt", text(row(templates, 0), R.id.tv_file_name));
        assertEquals(1, templates.getAdapter().getItemCount());
    }

    @Test
    public void scannedWebCodeLogsTheWebVersionIn() throws Exception {
        MainActivity main = login();
        ScanQRCodeActivity scanner = openScanner(main);
        String code = server.webLoginCode();
        // decodeFrame is true once a code is read; the scanner then sends the code and finishes.
        assertTrue(camera(scanner).decodeFrame(qrCode(code)));
        waitFor(scanner::isFinishing);
        ScanQRCodeResultActivity result = next();
        assertEquals("扫一扫", text(result.getWindow().getDecorView(), R.id.tv_title_bar_title));
        // The server records which student confirmed the code, checked here by student id.
        assertEquals("1001", server.webLoginStudent(code));
    }

    @Test
    public void otherCodesAreNotSentAndUsedOnesAreRefused() throws Exception {
        MainActivity main = login();
        // A frame without a code is passed over; a code that is not the web version's closes the
        // scanner without a request.
        ScanQRCodeActivity scanner = openScanner(main);
        // A plain white bitmap has no code in it, so decodeFrame reports false and the scanner
        // stays open.
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertTrue(!camera(scanner).decodeFrame(blank));
        // A readable code that is not the web login's still counts as decoded, but the scanner
        // closes with the wrong-code toast.
        assertTrue(camera(scanner).decodeFrame(qrCode("https://example.org/jalnezo")));
        // No wait is needed, as this path makes no request.
        assertTrue(scanner.isFinishing());
        assertEquals("二维码不正确，请重新扫描", ShadowToast.getTextOfLatestToast());

        // A code confirms one login only.
        String code = server.webLoginCode();
        ScanQRCodeActivity first = openScanner(main);
        camera(first).decodeFrame(qrCode(code));
        waitFor(first::isFinishing);
        // Taking the result screen off the queue leaves the final peek to see only what the second
        // scan starts.
        next();
        ScanQRCodeActivity again = openScanner(main);
        camera(again).decodeFrame(qrCode(code));
        // The server refuses the reused code; the scanner stays open and starts nothing.
        waitFor(() -> "二维码已失效，请重新扫描".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("二维码已失效，请重新扫描", ShadowToast.getTextOfLatestToast());
        assertTrue(!again.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** Opens the scanner by its route with the camera permission granted, as the web login item would. */
    private ScanQRCodeActivity openScanner(MainActivity main) throws Exception {
        // Granting before the route is pushed lets the scanner start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Bundle bundle = new Bundle();
        bundle.putInt("item_type_id", 1);
        bundle.putString("title", "扫一扫");
        main.pushActivity("/app/scan_qr_code", bundle);
        ScanQRCodeActivity scanner = next();
        // Idling lets the capture fragment attach before camera looks it up.
        idleFor(0);
        return scanner;
    }

    /** The scanner the screen shows, which the camera hands its frames to. */
    private static CaptureFragment camera(Activity scanner) {
        // The capture fragment sits in the fl_my_container view of the scanner's layout.
        return (CaptureFragment) ((ScanQRCodeActivity) scanner).getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
    }

    /** A camera frame showing the QR code of text. */
    private static Bitmap qrCode(String text) throws Exception {
        // A 240 by 240 matrix is encoded; each set module becomes a black pixel and the rest
        // white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap frame = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }

    /**
     * Lets FileDownloader's service (on a device, in its own process, which Android starts when the
     * app binds it) answer the app's binding.
     */
    private static void serveDownloads() {
        // The app binds the separate-process service class, but Robolectric runs one process. So
        // the service is built here and its binder is registered for that intent.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get();
        // Only a bindService call with an equal intent receives this binder, under the service
        // class's component name.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(intent));
    }

    /** The bytes of one of the stand-in server's files. */
    private static byte[] served(String name) throws Exception {
        // Files are read from the test resources under stubserver/files; an unknown name gives a
        // null stream and fails on the read.
        try (InputStream in = FilesTest.class.getResourceAsStream("/stubserver/files/" + name)) {
            return in.readAllBytes();
        }
    }
}
