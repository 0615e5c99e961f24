/*
 * A screen with no UI of its own that starts the camera or the gallery picker once and handles the
 * single result. onCreate launches the outside activity. onActivityResult decodes the image, crops
 * it if asked, and writes it to the cache. finishWith sets the result and closes the screen. Every
 * failure along the way ends in finishWith(null).
 */
package com.jalnezo.medical.utils.avatar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets one picture and hands back the path of a JPEG copy in the extra "imgPath". The extra
 * "image_select_type" says where the picture comes from: 1 the camera, 2 the album. With "iscrop"
 * the picture is cut to the square in its middle (an avatar). The screen shows nothing itself;
 * nothing picked, or a picture that cannot be read, gives RESULT_CANCELED.
 */
public class ImageSelectActivity extends Activity {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_ALBUM = 2;

    private static final int REQUEST_IMAGE = 1;
    /**
     * Longest side of the copy; the cropped square of an avatar is at most AVATAR_SIDE.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * The target side of a cropped avatar: larger squares are scaled down to it, and smaller ones
     * keep their size.
     */
    private static final int AVATAR_SIDE = 480;

    /**
     * It is read again from the intent in every onCreate, so it survives recreation without saved
     * state.
     */
    private boolean mCrop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCrop = getIntent().getBooleanExtra("iscrop", false);
        // After recreation the camera or picker has already been started, and starting it again
        // would open a second one. The pending result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent;
        // Any type other than TYPE_CAMERA, including a missing extra, opens the album.
        if (getIntent().getIntExtra("image_select_type", TYPE_ALBUM) == TYPE_CAMERA) {
            // Without an output file the camera hands back the photo as a bitmap in "data".
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        try {
            startActivityForResult(intent, REQUEST_IMAGE);
        } catch (ActivityNotFoundException e) {
            // No app can handle the intent, so the screen ends at once with a cancelled result.
            finishWith(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE) {
            return;
        }
        // Cancelling in the camera or picker, or getting no intent back, gives RESULT_CANCELED.
        if (resultCode != RESULT_OK || data == null) {
            finishWith(null);
            return;
        }
        String path = null;
        try {
            // A returned Uri is preferred and decoded at reduced size. Without one, the small
            // bitmap the camera puts in the "data" extra is used.
            Bitmap bitmap = data.getData() != null ? decode(data.getData())
                    : data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
            if (bitmap != null) {
                if (mCrop) {
                    bitmap = cropSquare(bitmap);
                }
                path = save(bitmap);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        finishWith(path);
    }

    private void finishWith(String path) {
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("imgPath", path));
        }
        finish();
    }

    /**
     * Reads the picture, sampled down so that its longer side is near MAX_SIDE.
     */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sampleSize = 1;
        // The sample size doubles while a further halving still leaves the longer side at MAX_SIDE
        // or more. For 4000 px: 4000/2 = 2000 ≥ 1280 gives 2, then 4000/4 = 1000 stops, so about
        // 2000 px is decoded. If the size could not be read, the outer values are -1, the loop
        // never runs, and the second decode returns null, which ends as cancelled.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The stream is opened again because the first pass has consumed it.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * The square in the middle of the picture, at most AVATAR_SIDE wide.
     */
    private static Bitmap cropSquare(Bitmap bitmap) {
        // The offsets centre the square. For 2000×1500 the side is 1500 and the crop starts at x
        // 250, y 0.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        if (side > AVATAR_SIDE) {
            // The scaling is filtered. Squares of AVATAR_SIDE or less are kept at their own size.
            square = Bitmap.createScaledBitmap(square, AVATAR_SIDE, AVATAR_SIDE, true);
        }
        return square;
    }

    private String save(Bitmap bitmap) throws IOException {
        File dir = new File(getCacheDir(), "image_select");
        // An existing directory is reused. If it cannot be created, the IOException is caught in
        // onActivityResult and the result is cancelled.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir.getPath());
        }
        // Files are named by the current time in milliseconds. They stay in the cache directory
        // after this screen finishes.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The file is written as JPEG at quality 90, so any transparency in the bitmap is
            // lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
