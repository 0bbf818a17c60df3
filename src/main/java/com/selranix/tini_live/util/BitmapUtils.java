/*
 * Static helpers that read a theme color, reshape or decode bitmaps, render CODE_128 barcodes, and
 * shrink image files or bitmaps into JPEG bytes. Barcode rendering runs from ZXing's encoder
 * through bitMatrixToBitmap and createBitmapFromPixels. File compression decodes at half size,
 * scales by half again and rotates by the angle from readExifRotation. It then encodes with
 * bitmapToJpegBytes and writes the bytes back over the same file through StorageUtils.writeBytes.
 * No state is kept between calls.
 */
package com.selranix.tini_live.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.support.annotation.AttrRes;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.selranix.tini_live.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class BitmapUtils {
    /**
     * Looks up the theme_color attribute in the context's current theme and returns the hex
     * fallback passed here when the theme does not define it.
     */
    public static int getThemeColor(Context context) {
        return getThemeAttrColor(context, R.attr.theme_color, Color.parseColor("#ff0000"));
    }

    public static int getThemeAttrColor(Context context, @AttrRes int attr, int defaultColor) {
        Resources.Theme theme = context.getTheme();
        // Only the one requested attribute is read, so index 0 of the typed array is that
        // attribute.
        TypedArray typedArray = theme.obtainStyledAttributes(new int[]{attr});
        try {
            return typedArray.getColor(0, defaultColor);
        } finally {
            // A TypedArray must be recycled after use, and the finally block does this even after
            // getColor has produced the return value.
            typedArray.recycle();
        }
    }

    /**
     * Builds an ARGB_8888 bitmap from a row-major pixel array with a stride equal to width, so
     * pixels must hold at least width*height entries.
     */
    private static Bitmap createBitmapFromPixels(int width, int height, int[] pixels) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Draws onto a transparent square canvas whose side is the larger of width and height, clipped
     * to a rounded rectangle. The corner radius is size divided by rx_ry, so a 200 px side with
     * rx_ry 2 gives radius 100, a circle, and a larger rx_ry gives smaller corners.
     */
    public static Bitmap makeRounded(Bitmap bitmap, float rx_ry) {
        int size;
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            size = bitmap.getWidth();
        } else {
            size = bitmap.getHeight();
        }
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint tpaint = new Paint();
        Rect src = new Rect(0, 0, size, size);
        RectF dst = new RectF(src);
        tpaint.setAntiAlias(true);
        // Clears the output to fully transparent so that only the rounded shape becomes opaque.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(dst, ((float) size) / rx_ry, ((float) size) / rx_ry, tpaint);
        // SRC_IN keeps bitmap pixels only where the rounded rectangle was drawn, which cuts the
        // corners away.
        tpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, src, tpaint);
        return output;
    }

    /**
     * The drawable must be a BitmapDrawable, because any other type makes the cast throw
     * ClassCastException.
     */
    public static Bitmap drawableToBitmap(Drawable d) {
        return ((BitmapDrawable) d).getBitmap();
    }

    /**
     * Produces a bitmap of the same size as the ZXing matrix. Set modules become black and clear
     * ones become -1, which as an ARGB int has every bit set and is opaque white.
     */
    private static Bitmap bitMatrixToBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[(width * height)];
        for (int y = 0; y < height; y++) {
            // This is the row's start in the flat array, so for a 300-wide matrix row 2 begins at
            // index 600.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : -1;
            }
        }
        return createBitmapFromPixels(width, height, pixels);
    }

    public static Bitmap decodeFileToBitmap(String file) {
        return BitmapFactory.decodeFile(file);
    }


    /**
     * Encodes content as a CODE_128 barcode with a UTF-8 character-set hint. Null or undersized
     * dimensions are raised to a minimum of 200 by 50, so encodeCode128(s, 120, null) renders at
     * 200x50. Returns null if encoding throws.
     */
    public static Bitmap encodeCode128(String content, Integer width, Integer height) {
        if (width == null || width < 200) {
            width = 200;
        }
        if (height == null || height < 50) {
            height = 50;
        }
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            return bitMatrixToBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height, hints));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Rewrites the image file in place as a smaller JPEG that is turned upright by its EXIF angle,
     * then returns the file's absolute path. inSampleSize 2 halves each side while decoding and
     * the matrix halves it again, so a 4000x3000 photo ends at about 1000x750 before rotation. The
     * path is returned in every case, and a failed decode leaves the file as it was.
     */
    public static String compressImageFile(File file, Activity mActivity) {
        ContentResolver cr = mActivity.getContentResolver();
        int rotation;
        Bitmap bitmap;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 2;
            // Gives the decoder a 100 KiB scratch buffer and decodes to RGB_565, which uses two
            // bytes per pixel and has no alpha.
            opts.inTempStorage = new byte[102400];
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            // Opens the file through the content resolver with a file URI, and the stream is
            // closed as soon as decoding finishes.
            InputStream inputStream = cr.openInputStream(Uri.fromFile(file));

            bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
            try {
                inputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            if (bitmap == null) {
                System.out.println("Head is not set successful,Decode bitmap failure");
            } else {

                int bmWidth = bitmap.getWidth();
                int bmHeight = bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(0.5f, 0.5f);
                rotation = readExifRotation(file.getAbsolutePath());
                // Rotation is added after the half scale, so one createBitmap call both shrinks
                // the image and turns it upright.
                matrix.postRotate(rotation);
                Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bmWidth, bmHeight, matrix, false);
                // The decoded source is released once the scaled copy exists, and the scaled copy
                // is released once its JPEG bytes are made, so no more than two large bitmaps are
                // alive at once.
                bitmap.recycle();
                byte[] bitmapJpegBytes = bitmapToJpegBytes(scaled);

                scaled.recycle();

                // Overwrites the original file with the compressed JPEG bytes.
                StorageUtils.writeBytes(file.getAbsolutePath(), bitmapJpegBytes);

            }
        } catch (Exception e) {

        }

        return file.getAbsolutePath();


    }


    /**
     * Returns the bitmap scaled to half its width and height, encoded as JPEG at quality 90.
     * Returns null when the bitmap is null or when scaling or encoding throws. The input bitmap is
     * left as it is and is not recycled.
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap) {

        byte[] buff = null;

        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 2;
            opts.inTempStorage = new byte[102400];
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inPurgeable = true;
            opts.inInputShareable = true;

            if (bitmap == null) {
                System.out.println("Head is not set successful,Decode bitmap failure");
            } else {

                int bmWidth = bitmap.getWidth();
                int bmHeight = bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(0.5f, 0.5f);
                buff = bitmapToJpegBytes(Bitmap.createBitmap(bitmap, 0, 0, bmWidth, bmHeight, matrix, false));


            }

            if (bitmap != null && !bitmap.isRecycled()) {
            }
        } catch (Exception e) {
        }
        return buff;
    }


    /**
     * Maps the file's EXIF orientation tag to 0, 90, 180 or 270 degrees. Any other value yields 0,
     * as do mirrored orientations, a missing tag and an unreadable file.
     */
    public static int readExifRotation(String filepath) {

        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(filepath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }


    /**
     * Encodes the bitmap as a JPEG at quality 90 into an in-memory buffer and returns the bytes.
     */
    private static byte[] bitmapToJpegBytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return baos.toByteArray();
    }

}
