/*
 * Static helpers that load, downscale, rotate, recompress and encode images for upload and
 * display. Most file paths read the EXIF size and orientation, decode with a sample factor derived
 * from a pixel limit, then write JPEG either to the app's internal files directory or to Base64
 * text. The pixel limit and the JPEG quality come from remote config. Network and content images
 * arrive either through the Fresco pipeline, which delivers results to an IFrescoBitmapRunner on
 * the UI thread, or through a raw stream copy to a file. Firebase Storage download URLs, picker
 * launching and file-size formatting complete the set.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.content.Context;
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
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.listener.DismissListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

public class ImageUtils {

    /**
     * Copies is to os in 1 KiB chunks until read returns -1, then closes os but leaves is open for
     * the caller. An IOException is printed and swallowed, so the caller cannot tell a partial
     * copy from a full one.
     */
    public static void CopyStream(InputStream is, OutputStream os) {
        try {
            final int buffer_size = 1024;
            byte[] bytes = new byte[buffer_size];
            for (; ; ) {
                int count = is.read(bytes, 0, buffer_size);
                if (count == -1)
                    break;
                os.write(bytes, 0, count);
            }
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for getBitmapWithFresco. The bitmap passed to onSuccess is backed by references
     * that are closed as soon as onSuccess returns, so the runner must use or copy it there.
     */
    public interface IFrescoBitmapRunner {
        void onSuccess(Bitmap bitmap);

        void onFailed();
    }

    /**
     * Resolves through makeLogTag to "ca_ImageUtils".
     */
    private static final String logTag = LogUtils.makeLogTag(ImageUtils.class);

    /**
     * Divides the image's shorter side by the smaller requested side and doubles the result; both
     * requested sizes must be nonzero or the integer division throws. Example: a 4000x3000 image
     * with an 800x600 request gives 3000 / 600 = 5, returned as 10. A 500-pixel shorter side gives
     * 0, which is raised to 1 and returned as 2. BitmapFactory rounds the factor down to a power
     * of two when decoding.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = (options.outHeight > options.outWidth ? options.outWidth : options.outHeight) / (reqHeight > reqWidth ? reqWidth : reqHeight);
        if (inSampleSize == 0) {
            inSampleSize = 1;
        }

        return inSampleSize * 2;
    }

    public static File compressBitmap(Bitmap p_bitmap, Context p_context, String p_filename) {
        File f = null;
        try {
            // The name is Base64-encoded with URL_SAFE and NO_WRAP, so no '/' or newline can reach
            // the file name. The same input name always maps to the same file, which
            // FileOutputStream then truncates and overwrites.
            f = new File(p_context.getFilesDir(), Base64.encodeToString(p_filename.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE) +
                    "tmp_picture_compressed.jpeg");
            if (!f.exists()) {
                f.createNewFile();
            }
            LogUtils.LOGE(logTag ,"compressed file location : " + f.getAbsolutePath());
            LogUtils.LOGE(logTag ,"compressed file name : " + f.getName());
            FileOutputStream fos = new FileOutputStream(f);
            try {
                // Quality comes from remote config as a long and is cast to int for Bitmap.compress,
                // which accepts 0 to 100, so it is clamped to that range.
                long quality = Math.max(0, Math.min(100, getPhotoQuality()));
                p_bitmap.compress(Bitmap.CompressFormat.JPEG, (int) quality, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            // A failure is only printed; the file reference is still returned and may be empty or
            // partially written.
            e.printStackTrace();
        }
        LogUtils.LOGE(logTag, "file size : " + f.length());
        return f;
    }

    /**
     * Downscales p_file through compressImageToXpx to the remote "upload_photo_pixel_size" and
     * writes it as JPEG in the internal files directory. The new name is the original name without
     * its extension. Returns null on any failure.
     */
    public static File compressFile(File p_file, Context p_context) {
        LogUtils.LOGE(logTag ,"Original parent file location : " + p_file.getParent());
        LogUtils.LOGE(logTag ,"Original file name : " + p_file.getName() + " ---- And size : " + p_file.length());
        File f = null;
        try {
            String filename = p_file.getName();
            // A name without '.' makes lastIndexOf return -1 and substring throw, and the catch
            // turns that into a null result. Example: "IMG_01.png" becomes
            // "IMG_01_compressed.jpeg".
            filename = filename.substring(0, filename.lastIndexOf('.'));
            f = new File(p_context.getFilesDir(), filename +
                    "_compressed.jpeg");
            LogUtils.LOGE(logTag ,"compressed file location : " + f.getAbsolutePath());
            LogUtils.LOGE(logTag ,"compressed file name : " + f.getName());
            FileOutputStream fos = new FileOutputStream(f);
            try {
                long imageSize = CoinAfriqueApplication.instance.getRemoteConfig().getLong("upload_photo_pixel_size");
                Bitmap bitmap = compressImageToXpx(p_file.getAbsolutePath(), (int) imageSize);
                long photoQuality = CoinAfriqueApplication.instance.getRemoteConfig().getLong("upload_photo_quality");
                // Clamped to 0..100, the range Bitmap.compress accepts.
                if (photoQuality > 100)
                    photoQuality = 100;
                if (photoQuality < 0)
                    photoQuality = 0;
                bitmap.compress(Bitmap.CompressFormat.JPEG, (int) photoQuality, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            f = null;
        }
        LogUtils.LOGE(logTag, "file size : " + p_file.length());
        return f;
    }

    /**
     * Works like compressFile, but takes the pixel limit and the destination from the caller and
     * uses a fixed quality of 100. Returns p_destinationPath on success and null on any exception.
     */
    public static String compressImageFileAndSave(String p_filePath, String p_destinationPath, long p_maxSize) {
        int pxSize = (int) p_maxSize;
        try {
            Bitmap scaledBitmap = compressImageToXpx(p_filePath, pxSize);
            FileOutputStream fos = new FileOutputStream(p_destinationPath);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return p_destinationPath;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.LOGE(logTag, "compressImageFileAndSave: Compression Failed !");
        }
        return null;
    }

    /**
     * Decodes p_filePath downsampled so its shorter side lands near p_maxSize, then turns it
     * upright by its EXIF orientation. Example: 4032x3024 with a limit of 1024 gives 4032/1024 = 3
     * and 3024/1024 = 2; the smaller, 2, is doubled to 4, so about 1008x756 is decoded. A factor
     * of 0, from an image smaller than the limit, becomes 1. Throws if p_maxSize is 0 or if the
     * EXIF width or length tag is absent or not an integer.
     */
    public static Bitmap compressImageToXpx(String p_filePath, int p_maxSize) throws Exception {
        ExifInterface exif = new ExifInterface(p_filePath);
        String imageWidth = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
        String imageHeight = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int rotation = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                // -90 is the same turn as 270 clockwise.
                rotation = -90;
                break;

        }
        int w = Integer.parseInt(imageWidth);
        int h = Integer.parseInt(imageHeight);
        BitmapFactory.Options o = new BitmapFactory.Options();
        int inSampleSize = h / p_maxSize > w / p_maxSize ? w / p_maxSize : h / p_maxSize;
        inSampleSize = inSampleSize * 2;
        if (inSampleSize == 0) {
            inSampleSize = 1;
        }
        o.inSampleSize = inSampleSize;
        LogUtils.LOGI(logTag, "compressImageToXpx inSampleSize: " + inSampleSize);
        o.inMutable = true;
        // BitmapFactory returns null for data it cannot decode; with no rotation that null is
        // returned as is.
        Bitmap bitmap = BitmapFactory.decodeFile(p_filePath, o);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            // For 90-degree turns the matrix makes the new bitmap's width and height swap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    /**
     * Encodes as JPEG at quality 100; Base64.DEFAULT inserts line breaks every 76 characters.
     */
    public static String convertImageBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();

        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * Uses the same remote-config size and quality as compressFile but encodes to Base64 in memory
     * instead of writing a file. Returns null for a null path, and the initial encodedImage value
     * if any step throws.
     */
    public static String convertImageFileToBase64(String path) {
        if (path == null)
            return null;
        String encodedImage = "";
        try {
            long photoQuality = CoinAfriqueApplication.instance.getRemoteConfig().getLong("upload_photo_quality");
            if (photoQuality > 100)
                photoQuality = 100;
            if (photoQuality < 0)
                photoQuality = 0;
            long maxPhotoPixel = CoinAfriqueApplication.instance.getRemoteConfig().getLong("upload_photo_pixel_size");
            Bitmap bitmap = compressImageToXpx(path, (int) maxPhotoPixel);
            LogUtils.LOGE(logTag, "PathName: " + path);
            File myFile = new File(path);
            LogUtils.LOGE(logTag, "File length: " + myFile.length());
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, (int) photoQuality, outputStream);
            byte[] byteArray = outputStream.toByteArray();
            // The logged size is in whole KiB through integer division, e.g. 150000 bytes logs as
            // 146.
            LogUtils.LOGE(logTag,
                    String.format("convertImageFileToBase64: compress file %s to size %s ", path, byteArray.length / 1024));
            encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedImage;
    }

    /**
     * Decodes in two passes. The first call, with inJustDecodeBounds set, only fills outWidth,
     * outHeight and outMimeType without allocating pixels, and calculateInSampleSize needs those
     * values. The second call decodes the pixels at that factor.
     */
    public static Bitmap decodeSampledBitmapFromFile(String imagePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        String imageType = options.outMimeType;
        LogUtils.LOGD(logTag, "Image info : " + imageHeight + "*" + imageWidth + "/" + imageType);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inMutable = true;

        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Returns File.delete's result, or false when a SecurityException denies access.
     */
    public static boolean deleteFile(File p_file) {
        try {
            return p_file.delete();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fetches and decodes imageUri through Fresco's pipeline, resizing only when both dimensions
     * are positive. The subscriber runs on the UI thread, immediately if the result is already
     * delivered there. The application context is passed as the request's caller context.
     */
    public static void getBitmap(Uri imageUri, int width, int height, DataSubscriber dataSubscriber) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequestBuilder requestBuilder =
                ImageRequestBuilder.newBuilderWithSource(imageUri);
        if (width > 0 && height > 0)
            requestBuilder.setResizeOptions(new ResizeOptions(width, height));
        ImageRequest imageRequest = requestBuilder.build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                imagePipeline.fetchDecodedImage(imageRequest,
                        CoinAfriqueApplication.instance.getContext());
        dataSource.subscribe(dataSubscriber, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Uses the same two-pass bounds-then-pixels decode as decodeSampledBitmapFromFile, with
     * inPurgeable also set.
     */
    public static Bitmap getBitmapInSampleSize(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = calculateInSampleSize(options, width, height);
        LogUtils.LOGD(logTag, "Sample size = " + options.inSampleSize);
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        options.inPurgeable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    public static void getBitmapWithFresco(String imagePath, int width, int height, IFrescoBitmapRunner iFrescoBitmapRunner) {
        BaseDataSubscriber dataSubscriber = new BaseDataSubscriber<CloseableReference<CloseableBitmap>>() {
            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (dataSource != null) {
                    Throwable throwable = dataSource.getFailureCause();
                    throwable.printStackTrace();
                }
                if (iFrescoBitmapRunner != null) iFrescoBitmapRunner.onFailed();
            }

            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableBitmap>> dataSource) {
                // Intermediate results, such as progressive scans, are skipped; only the final
                // result is handled.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<CloseableBitmap> imageReference = dataSource.getResult();
                // A null final result invokes neither runner callback.
                if (imageReference != null) {
                    // The clone keeps the bitmap alive during the callback. Both references are
                    // released in finally, so the runner must not retain the bitmap.
                    CloseableReference<CloseableBitmap> closeableReference = imageReference.clone();

                    try {
                        CloseableBitmap closeableBitmap = closeableReference.get();
                        Bitmap bitmap = closeableBitmap.getUnderlyingBitmap();
                        if (iFrescoBitmapRunner != null) {
                            if (bitmap != null && !bitmap.isRecycled())
                                iFrescoBitmapRunner.onSuccess(bitmap);
                            else
                                iFrescoBitmapRunner.onFailed();
                        }
                    } finally {
                        imageReference.close();
                        closeableReference.close();
                    }
                }
            }

        };
        // imagePath is parsed as a URI, so it needs a scheme the Fresco pipeline can load.
        getBitmap(Uri.parse(imagePath), width, height, dataSubscriber);
    }

    /**
     * Masks p_bitmap to an oval that fills its bounds, a circle only for square input. The red
     * oval is drawn opaque, then SRC_IN keeps source pixels only where the oval is, so the red
     * never shows. The input bitmap is recycled, so callers must not use it afterwards.
     */
    public static Bitmap getCircleBitmap(Bitmap p_bitmap) {
        Bitmap output = Bitmap.createBitmap(p_bitmap.getWidth(), p_bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, p_bitmap.getWidth(), p_bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears the new ARGB_8888 canvas to fully transparent so the corners outside the oval
        // stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.RED);
        canvas.drawOval(rectF, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(p_bitmap, rect, rect, paint);
        p_bitmap.recycle();
        return output;
    }

    /**
     * "#.##" prints at most two decimals and drops trailing zeros, e.g. 1.50 prints as "1.5".
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * The thresholds are strict, so exactly 1024 bytes gives "1024 B" and 1536 bytes gives "1.5
     * KiB". Anything that is not a file, including directories and missing paths, throws
     * IllegalArgumentException.
     */
    public static String getFileSize(File file) {
        if (!file.isFile()) {
            throw new IllegalArgumentException("Expected a file");
        }
        final double length = file.length();
        if (length > 1024 * 1024) {
            return decimalFormat.format(length / (1024 * 1024)) + " MiB";
        }
        if (length > 1024) {
            return decimalFormat.format(length / (1024)) + " KiB";
        }
        return decimalFormat.format(length) + " B";
    }

    /**
     * Only the Uri's path is used, so this fits URIs whose path can be read directly as a file; a
     * null uri gives null.
     */
    public static String getImageInBase64(Uri p_uri) {
        if (p_uri != null) {
            return convertImageFileToBase64(p_uri.getPath());
        }
        return null;
    }

    /**
     * Resolves the download URL and passes it to p_Callback on success; on failure the exception
     * is only printed and the callback is never called.
     */
    public static void getImageUriFromFirebase(StorageReference p_fileRef, GenericCallback<Uri> p_Callback) {
        LogUtils.LOGD(logTag, "----------> getImageUriFromFirebase: Loading from firebase");
        p_fileRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                LogUtils.LOGD(logTag,
                        "---------> getImageUriFromFirebase: Success uri = " + uri.toString());
                p_Callback.run(uri);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                exception.printStackTrace();
            }
        });
    }

    /**
     * Decodes downsampled, then rotates by the EXIF orientation. When EXIF cannot be read, the
     * identity matrix is kept and the bitmap is copied unrotated. ROTATE_270 uses 270 here, the
     * same turn as compressImageToXpx's -90.
     */
    public static Bitmap getImageWithRightRotationFromFile(String imagePath, int reqWidth, int reqHeight) {
        Bitmap bitmap = decodeSampledBitmapFromFile(imagePath, reqWidth, reqHeight);
        Matrix matrix = new Matrix();
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                default:
                    matrix.postRotate(0);
                    break;
            }
        } catch (IOException e) {
            LogUtils.LOGD(logTag, e.getMessage());
        }

        // Re-create the bitmap
        bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        return bitmap;
    }

    // Method to save an image to local storage
    public static File getLocalBitmapFile(Bitmap p_bitmap, File p_folder) {
        File tmpFile = null;
        try {
            // createTempFile adds a unique part to the name, so calls within the same millisecond
            // do not collide. PNG is lossless, so the quality of 90 is ignored. tmpFile stays null
            // if creation fails.
            tmpFile = File.createTempFile("share_image_" + System.currentTimeMillis(), ".png", p_folder);
            FileOutputStream stream = new FileOutputStream(tmpFile);
            p_bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tmpFile;
    }

    /**
     * Returns the raw remote-config pixel limit, unclamped.
     */
    public static long getPhotoMazSize() {
        return CoinAfriqueApplication.instance.getRemoteConfig().getLong("upload_photo_pixel_size");
    }

    /**
     * Returns the raw remote-config quality, unclamped; callers such as compressBitmap clamp it to
     * 0..100.
     */
    public static long getPhotoQuality() {
        return CoinAfriqueApplication.instance.getRemoteConfig().getLong("upload_photo_quality");

    }

    /**
     * Copies the image behind p_uri into p_fileToCopy and decodes it at full size. URIs with that
     * content prefix go through the ContentResolver; everything else is opened as a java.net.URL.
     * Any exception, including a scheme URL cannot open, returns null.
     */
    public static Bitmap getRemoteBitmap(Context p_context, Uri p_uri, File p_fileToCopy) {
        try {
            InputStream inputStream;
            if (p_uri.toString().startsWith("content://com.google.android")) {
                inputStream = p_context.getContentResolver().openInputStream(p_uri);
            } else {
                URL url = new URL(p_uri.toString());
                inputStream = url.openStream();
            }
            try {
                FileOutputStream outputStream = new FileOutputStream(p_fileToCopy);
                // CopyStream closes the output stream; the input stream is closed here in finally.
                CopyStream(inputStream, outputStream);
            } finally {
                inputStream.close();
            }
            return BitmapFactory.decodeFile(p_fileToCopy.getPath());
        } catch (Exception e) {
            LogUtils.LOGD(logTag, "Exception: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Launches the image picker from p_fragment with single or multiple selection; p_handler is
     * set as the picker's dismiss listener.
     */
    public static void pickFile(Fragment p_fragment, Boolean p_multiple, DismissListener p_handler) {
        ImageUtils.getPhotoMazSize();
        ImagePicker.with(p_fragment)
                .multiplePicker(p_multiple)
                .setDismissListener(p_handler)
                .start();
    }

    public static void pickFile(Fragment p_fragment, Boolean p_multiple) {
        ImageUtils.getPhotoMazSize();
        ImagePicker.with(p_fragment)
                .multiplePicker(p_multiple)
                .start();
    }

    /**
     * MIME type strings for common image formats.
     */
    public static class ConteTypes {
        public static final String JPEG = "image/jpeg",
                GIF = "image/gif",
                PNG = "image/png",
                TIFF = "image/tiff",
                ICO = "image/vnd.microsoft.icon";
    }

}
