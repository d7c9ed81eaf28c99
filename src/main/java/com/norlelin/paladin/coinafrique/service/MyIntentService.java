/*
 * Uploads a user's profile picture on an IntentService worker thread. startAction sends an intent
 * with a picture path and a user uuid. onHandleIntent passes them to
 * handleActionUploadProfilePicture, which treats the path as a URL and downloads it into the app's
 * files directory. compressFile then re-encodes the copy as a smaller JPEG, and the result goes to
 * the API as a multipart "photo" part. The network call is asynchronous, so its callback runs
 * after onHandleIntent has returned. On a 200 or 201 reply, the returned photo is stored for the
 * uuid through the users repository.
 */
package com.norlelin.paladin.coinafrique.service;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.data.apimodel.ProfilePictureResponse;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt;
import com.norlelin.paladin.coinafrique.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyIntentService extends IntentService {
    private static String TAG = LogUtils.makeLogTag(MyIntentService.class);

    public MyIntentService() {
        super("MyIntentService");
    }

    /**
     * Public so callers and filters can match the action that onHandleIntent accepts.
     */
    public static final String ACTION_UPLOAD_PROFILE_PICTURE = "com.norlelin.paladin.coinafrique.service.action.upload.profile.picture";

    public static final String EXTRA_PICTURE_PATH = "com.norlelin.paladin.coinafrique.service.extra.picture.path";
    private static final String EXTRA_USER_UUID = "com.norlelin.paladin.coinafrique.service.extra.user.uuid";
    /**
     * Builds an explicit intent carrying the path and uuid under the extras that onHandleIntent
     * reads back.
     */
    private static Intent composeIntentService(Context context, String picturePath, String userUuid) {
        LogUtils.LOGE(TAG, "Compose service");
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_UPLOAD_PROFILE_PICTURE);
        intent.putExtra(EXTRA_PICTURE_PATH, picturePath);
        intent.putExtra(EXTRA_USER_UUID, userUuid);

        return intent;
    }

    /**
     * Starts this service to upload the profile picture found at the given path. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */

    public static void startAction(Context context, String picturePath, String userUuid) {
        LogUtils.LOGE(TAG, "Start action");
        // From API 26 the platform refuses startService calls from the background, so this must be
        // called while the app may start services.
        context.startService(composeIntentService(context, picturePath, userUuid));
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        LogUtils.LOGE(TAG, "onHandleIntent");
        // Null intents and intents with any other action are ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPLOAD_PROFILE_PICTURE.equals(action)) {
                LogUtils.LOGE(TAG, "Action launched");
                final String picturePath = intent.getStringExtra(EXTRA_PICTURE_PATH);
                final String userUuid = intent.getStringExtra(EXTRA_USER_UUID);
                LogUtils.LOGD(TAG, "write perms available");
                handleActionUploadProfilePicture(picturePath, userUuid);
            }
        }
    }

    /**
     * Downloads the picture, compresses it and uploads it as the user's
     * profile picture, in the provided background thread.
     */
    private void handleActionUploadProfilePicture(String picturePath, final String userUuid) {
        {

            URL url = null;
            try {
                // picturePath must be a full URL with a protocol; a plain file path throws
                // MalformedURLException, which is caught at the bottom, and nothing is uploaded.
                url = new URL(picturePath);

                URLConnection connection = url.openConnection();
                connection.connect();

                File directory;

                // Internal app storage; the copy lives there until it is replaced.
                directory = getFilesDir();

                if (!directory.exists())
                    directory.mkdir();

                String fileName = picturePath.substring(picturePath.lastIndexOf("/") + 1);

                File copyImage = new File(directory, fileName);

                // An earlier copy with the same name is removed, so each run starts from a fresh
                // file.
                if (copyImage.exists())
                    copyImage.delete();

                // download the file
                try (InputStream in = new BufferedInputStream(connection.getInputStream());

                // OutputStream
                OutputStream output = new FileOutputStream(copyImage)) {

                // Copies in 1 KB chunks until read returns -1 at end of stream, writing only the
                // count bytes actually read.
                byte data[] = new byte[1024];

                int count;
                while ((count = in.read(data)) != -1) {
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                in.close();
                }
                String path = copyImage.getAbsolutePath();
                LogUtils.LOGD(TAG, "Path: " + path);

                Uri uri = Uri.fromFile(copyImage);
                // This stream on the local copy is handed to compressFile, which reads EXIF size
                // data from it and closes it.
                InputStream imageStream = getContentResolver().openInputStream(uri);

                File compressedFile = compressFile(copyImage, imageStream);

                // compressFile returns null when the name has no extension or compression fails,
                // and nothing is uploaded then.
                if(compressedFile == null) {
                    // This runs when compressFile returns null. In the no-extension case
                    // compressFile never touched the stream, so it is closed here.
                    imageStream.close();
                    return;
                }

                String mimeType = getMimeType(uri);

                // Wrap the file in a multipart request body
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);

                // MultipartBody.Part is used to send also the actual file name
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("photo", compressedFile.getName(), requestFile);

                // A new API client is built for each upload from the application's account
                // utilities.
                CoinAfriqueAPIServiceV2 coinAfriqueAPIServiceV2 = CoinAfriqueAPIServiceV2.Factory.create(CoinAfriqueApplication.instance.getMAccountUtils(), false);

                Call<ProfilePictureResponse> uploadProfilePictureCall = coinAfriqueAPIServiceV2.updateProfilePicture(body);

                // Retrofit runs the request on its own thread and delivers callbacks on the main
                // thread, so the result is handled after this worker has moved on.
                uploadProfilePictureCall.enqueue(new Callback<ProfilePictureResponse>() {
                    @Override
                    public void onResponse(Call<ProfilePictureResponse> call, Response<ProfilePictureResponse> response) {
                        // Only 200 and 201 count as success; any other code, such as 204 or 400,
                        // is only logged.
                        if (response.code() != HttpURLConnection.HTTP_OK && response.code() != HttpURLConnection.HTTP_CREATED) {
                            LogUtils.LOGE(TAG, "Error");
                        } else {
                            LogUtils.LOGE(TAG, "Hourray");
                            // A User holding just the uuid and the returned photo is passed to
                            // insertProfilePicture, fetched from Koin at callback time.
                            User userMainPhoto = new User();
                            userMainPhoto.setUserMainPhoto(response.body().photo);

                            userMainPhoto.setId(userUuid);

                            KoinJavaComponent.get(UsersRepositoryInt.class).insertProfilePicture(userMainPhoto);
                        }

                    }

                    @Override
                    public void onFailure(Call<ProfilePictureResponse> call, Throwable t) {
                        // A transport failure is only logged; there is no retry and no report to
                        // the caller.
                        LogUtils.LOGE(TAG, "File deletion status: ");
                    }
                });

            } catch (MalformedURLException e) {
                // Errors are printed only; the caller is never told that the upload did not
                // happen.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private String getMimeType(Uri uri) {
        String mimeType = null;
        if (uri.isAbsolute()) {
            String scheme = uri.getScheme();
            if (scheme != null && scheme.equalsIgnoreCase(ContentResolver.SCHEME_CONTENT)) {
                mimeType = getContentResolver().getType(uri);
            } else {
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            }
        }
        return mimeType;
    }

    private File compressFile(File file, InputStream imageStream) {

        String fileName = file.getName();
        int pos = fileName.lastIndexOf('.');
        // A name with no '.' yields null before any output file is created.
        if (pos <= -1) return null;

        String prefix = fileName.substring(0, pos);

        File externalFilesDir = new File(file.getParent() + "/");

        // For "abc.jpg" the output is "abc_compressed.jpeg" in the same directory as the copy.
        File compressedFile = new File(externalFilesDir, prefix + "_compressed" + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(compressedFile);
             InputStream sourceStream = imageStream) {

            // Target edge length from remote config. A value of 0 makes the divisions below throw,
            // and the catch then returns null.
            long pixelSize = CoinAfriqueApplication.instance.getRemoteConfig().getLong("upload_photo_pixel_size");

            ExifInterface exifInterface = new ExifInterface(imageStream);
            String imageWidth = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            String imageLength = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);

            // Missing EXIF width or length makes parseInt fail, which also lands in the catch and
            // returns null.
            int width = Integer.parseInt(imageWidth);
            int height = Integer.parseInt(imageLength);

            BitmapFactory.Options options = new BitmapFactory.Options();

            // Takes the smaller of the two ratios and doubles it. For a 4000x3000 image with
            // pixelSize 1000, min(4, 3) = 3 becomes 6. The decoder rounds that down to 4, giving
            // about 1000x750.
            options.inSampleSize = ((width/(int)pixelSize) < (height/(int)pixelSize)) ? (width/(int)pixelSize) : (height/(int)pixelSize);
            options.inSampleSize *= 2;

            // An image smaller than pixelSize gives 0 after doubling, and 1 decodes it at full
            // size.
            if (options.inSampleSize == 0) {
                options.inSampleSize = 1;
            }
            LogUtils.LOGI(TAG, "compressImageToXpx inSampleSize: " + options.inSampleSize);
            options.inMutable = true;

            // Decodes from the file path, not from the stream, which has already been used for
            // EXIF. If decoding fails, bmp is null, compress below throws, and the catch returns
            // null.
            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            long quality = CoinAfriqueApplication.instance.getRemoteConfig().getLong("upload_photo_quality");

            // Bitmap.compress accepts quality only from 0 to 100, so the remote value is clamped
            // before the int cast.
            if (quality > 100) {
                quality = 100;
            }
            if (quality < 0) {
                quality = 0;
            }

            bmp.compress(Bitmap.CompressFormat.JPEG, (int) quality, out);
            out.flush();
            out.close();
            imageStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            // The partly written output is removed so a failed run leaves no half-written file
            // behind.
            compressedFile.delete();
            return null;
        }

        LogUtils.LOGE(TAG, "file size : " + file.length());

        return compressedFile;
    }
}
