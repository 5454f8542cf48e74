/*
 * Builds a branded share image from a bitmap and a captured view, and passes it, or plain text, to
 * the system share sheet. shareScreenshotMyTrip captures the view on the calling thread and then
 * starts ScreenShotCreatorAsync. That task crops and scales the bitmap, draws a gradient, the
 * capture and a logo onto it, saves it as a JPEG in the cache directory, and calls shareImage.
 * shareImage exposes the file through StreamProvider. Any listener that is still reachable
 * receives onFinishSocialShare whether the image is shared or a step gives up.
 */
package se.ixtalin.capp.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.commonsware.cwac.provider.StreamProvider;
import com.github.kevinsawicki.halligan.Link;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import se.ixtalin.capp.R;

import timber.log.Timber;

public class SocialSharingHelper {
    private static final String IMG_MIME_TYPE = "image/jpeg";
    private static final String IMG_EXTENSION = ".jpg";
    private static final Bitmap.CompressFormat IMG_COMPRESSION = Bitmap.CompressFormat.JPEG;
    private static final int IMG_QUALITY = 90;
    private static final String CACHE_IMAGE_FOLDER = "images";
    private static final String DATE_FORMAT_SHARED_IMAGE_NAME = "yyyy_MM_dd_HHmmss";
    /**
     * This must match the authority StreamProvider is registered under, or the cached image cannot
     * be turned into a shareable Uri.
     */
    private static final String AUTHORITY = String.format("%s.fileprovider",
            "uk.ixtalin.capp");

    public static void shareScreenshotMyTrip(@NonNull Bitmap bitmap, @NonNull View root,
            @Nullable String articleTitle, @Nullable OnShareStateListener shareStateListener) {

        // A missing input ends the flow at once, but the listener is still told the share is over.
        if (root == null || bitmap == null) {
            if (shareStateListener != null) {
                shareStateListener.onFinishSocialShare();
            }
            return;
        }

        // Generate the screenshot on the UI thread.
        Bitmap overlayBitmap = createScreenshot(root);

        // Generate and save the image in the background.
        new ScreenShotCreatorAsync(bitmap, overlayBitmap, articleTitle, root.getContext(),
                shareStateListener).execute();
    }

    /**
     * The capture is taken at the view's own pixel size; drawTextOverlay later scales it to the
     * width of the final image.
     */
    private static Bitmap createScreenshot(@NonNull final View root) {
        root.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(root.getDrawingCache());
        root.setDrawingCacheEnabled(false);
        return bitmap;
    }

    // Example: My_Trip_2015_09_17_120000
    private static String generateFileName(@NonNull final Context context,
            @Nullable final String articleTitle) {
        String folderName;
        // A null title falls back to the app name. Spaces and slashes become underscores, so "A/B
        // trip" gives "A_B_trip_" plus the timestamp.
        if (articleTitle == null) {
            folderName = context.getResources().getString(R.string.app_name);
        } else {
            folderName = articleTitle;
        }

        return folderName.replaceAll(" ", "_")
                .replaceAll("/", "_") + "_" + convertDateToFilenameFormat(new Date());
    }

    /**
     * The timestamp is formatted in UTC, so the name does not depend on the device time zone; each
     * call creates its own formatter instance.
     */
    public static String convertDateToFilenameFormat(Date date) {
        SimpleDateFormat dateParserFrom = new SimpleDateFormat(DATE_FORMAT_SHARED_IMAGE_NAME);
        dateParserFrom.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateParserFrom.format(date);
    }

    /**
     * The layers are drawn in order onto the target bitmap, so the capture covers the gradient and
     * the logo covers both. The overlay and logo bitmaps are recycled by the draw helpers and must
     * not be used afterwards.
     */
    private static void putOverlays(@NonNull final Context context, @NonNull Bitmap bitmap,
            @NonNull Bitmap overlayBitmap, @NonNull Bitmap logoBitmap) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        drawGradient(context, canvas, paint);
        drawTextOverlay(canvas, paint, overlayBitmap);
        drawLogo(context.getResources(), canvas, paint, logoBitmap);
    }

    private static void drawGradient(@NonNull final Context context, @NonNull Canvas canvas,
            @NonNull Paint paint) {
        int colors[] = new int[]{
                ContextCompat.getColor(context, R.color.tc_color_transparent),
                ContextCompat.getColor(context, R.color.tc_djuret_color_app_custom_black_35_percent_opacity),
        };

        // A vertical gradient runs from the first color at the top to the second at the bottom and
        // covers the whole canvas.
        Shader shader = new LinearGradient(0, 0, 0, canvas.getHeight(), colors[0], colors[1],
                Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
    }

    private static void drawTextOverlay(@NonNull final Canvas canvas, @NonNull final Paint paint,
            @NonNull final Bitmap bitmap) {
        int desiredWidth = canvas.getWidth();
        // The capture is scaled to the full canvas width, keeping its aspect ratio, and anchored
        // to the bottom edge. For example, on an 800x400 canvas a 1080x270 capture gives
        // desiredHeight 800*270/1080 = 200, so it fills y 200 to 400.
        int desiredHeight = desiredWidth * bitmap.getHeight() / bitmap.getWidth();
        Matrix matrix = new Matrix();
        RectF drawableRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF viewRect = new RectF(0, canvas.getHeight() - desiredHeight, desiredWidth,
                canvas.getHeight());
        matrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, matrix, paint);
        bitmap.recycle();
    }

    private static void drawLogo(@NonNull final Resources resources, @NonNull final Canvas canvas,
            @NonNull final Paint paint, @NonNull final Bitmap bitmap) {
        Matrix matrix = new Matrix();
        RectF drawableRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

        int desiredTopPadding = resources.getDimensionPixelSize(R.
                dimen.tc_social_share_heart_padding);
        int desiredWidth = resources.getDimensionPixelSize(R.dimen.tc_social_share_heart_width);
        int desiredHeight = resources.getDimensionPixelSize(R.dimen.tc_social_share_heart_height);

        // The logo box starts padding plus width in from the right edge, reaches the edge itself,
        // and begins padding below the top; ScaleToFit.CENTER keeps the logo's aspect ratio and
        // centers it inside the box.
        int left = canvas.getWidth() - desiredWidth - desiredTopPadding;
        RectF viewRect = new RectF(left, desiredTopPadding,
                canvas.getWidth(), desiredTopPadding + desiredHeight);
        matrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, matrix, paint);
        bitmap.recycle();
    }

    private static File saveBitmapToCacheDirectory(@NonNull final Context context,
            @NonNull final String fileName, @NonNull final Bitmap bitmap) {
        try {
            File imagesFolder = new File(context.getCacheDir(), CACHE_IMAGE_FOLDER);
            // mkdirs returns false when the folder already exists. If the folder really cannot be
            // made, opening the stream throws and the catch returns null.
            imagesFolder.mkdirs();

            // The same title within the same second gives the same path, so a repeat share in that
            // second overwrites the earlier file.
            String savePath = imagesFolder + File.separator + fileName + IMG_EXTENSION;

            FileOutputStream fileOutputStream;
            fileOutputStream = new FileOutputStream(savePath);
            bitmap.compress(IMG_COMPRESSION, IMG_QUALITY, fileOutputStream);
            fileOutputStream.close();

            return new File(savePath);
        } catch (Exception exception) {
            Timber.d(exception);
            return null;
        }
    }

    public static void shareImage(@NonNull final Context context, @NonNull final File imageFile,
            @Nullable OnShareStateListener shareStateListener) {
        /* NOTE: Actually using CommonsWare StreamProvider to get a Uri with MIME type
            included to accompany file
            STEP 1. Get Uri from Streamprovider
            STEP 2. Supply this Uri with a MIME type included
            STEP 3. Set flags
            STEP 4. Send Intent with putExtra STREAM */
        Uri uri = StreamProvider.getUriForFile(AUTHORITY, imageFile);

        // If no Uri is produced, no intent is sent, but the listener is still notified below.
        if (uri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType(IMG_MIME_TYPE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(intent);
        }

        // startActivity returns without waiting for the chosen app, so this call marks the
        // hand-off, not the end of the user's sharing.
        if (shareStateListener != null) {
            shareStateListener.onFinishSocialShare();
        }
    }

    public static void shareLink(@NonNull final Context context, @NonNull final Link link,
            @NonNull final String emailSubject) {
        shareUrl(context, link.href, emailSubject);
    }

    public static void shareUrl(@NonNull final Context context, @NonNull final String url,
            @NonNull final String emailSubject) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        context.startActivity(intent);
    }

    /**
     * Center-crops the source to the aspect ratio and scales down only when the crop exceeds the
     * target in both dimensions. For example, with ratio 2.0 and a target of 800x400, a 1000x1600
     * source takes the else branch. It gives a 1000x500 crop at startY (1600-500)/2 = 550, and a
     * 0.8 scale brings it to 800x400.
     */
    private static Bitmap createSizedBitmap(@NonNull final Bitmap source,
            final float aspectRatio, final int finalWidth, final int finalHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        int cropHeight, cropWidth;

        if (width > height) {
            cropHeight = height;
            cropWidth = (int) (height * aspectRatio);
            if (cropWidth > width) {
                cropWidth = width;
            }
        } else {
            cropHeight = (int) (width / aspectRatio);
            if (cropHeight > height) {
                cropHeight = height;
            }
            cropWidth = width;
        }

        int startY = (source.getHeight() - cropHeight) / 2;
        int startX = (source.getWidth() - cropWidth) / 2;

        Matrix matrix = new Matrix();
        // If either side of the crop is already at or below the target, no scale is applied and
        // the result keeps the crop's size.
        if (cropHeight > finalHeight && cropWidth > finalWidth) { // downscale
            float scaleWidth = ((float) finalWidth) / cropWidth;
            float scaleHeight = ((float) finalHeight) / cropHeight;
            matrix.postScale(scaleWidth, scaleHeight);
        }
        return Bitmap.createBitmap(source, startX, startY, cropWidth,
                cropHeight, matrix, true);
    }

    public interface OnShareStateListener {
        void onPrepareForSocialShare();
        void onPerformSocialShare();
        void onFinishSocialShare();
    }

    private static class ScreenShotCreatorAsync
            extends AsyncTask<Void, Void, File> {
        private final String mFileName;
        /**
         * The context and listener are held weakly, so the task does not keep them alive. If
         * either has been collected by onPostExecute, sharing or the finish call is skipped, so
         * the caller must keep its own reference to the listener.
         */
        private final WeakReference<Context> mWeakContext;
        private final Bitmap mBitmap;
        private final Bitmap mOverlayBitmap;
        private final WeakReference<OnShareStateListener> mOnFinishShareListener;

        private ScreenShotCreatorAsync(@NonNull final Bitmap bitmap,
                @NonNull final Bitmap overlayBitmap, @Nullable final String articleTitle, @NonNull final Context context,
                @Nullable final OnShareStateListener shareStateListener) {
            mOnFinishShareListener = new WeakReference<>(shareStateListener);
            mBitmap = bitmap;
            mOverlayBitmap = overlayBitmap;
            mWeakContext = new WeakReference<>(context);
            // The name, and so its timestamp, is fixed when the task is created, not when the file
            // is saved.
            mFileName = generateFileName(context, articleTitle);
        }

        @Override
        protected File doInBackground(Void... params) {
            Context context = mWeakContext.get();
            if (context == null) {
                return null;
            }

            int imageWidth = context.getResources().
                    getDimensionPixelSize(R.dimen.tc_social_share_image_width);
            int imageHeight = context.getResources().
                    getDimensionPixelSize(R.dimen.tc_social_share_image_height);

            Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.tc_share_logo);
            Bitmap finalBitmap = createSizedBitmap(mBitmap, (float) imageWidth / imageHeight,
                    imageWidth, imageHeight);
            putOverlays(context, finalBitmap, mOverlayBitmap, logoBitmap);
            return saveBitmapToCacheDirectory(context, mFileName, finalBitmap);
        }

        @Override
        protected void onPostExecute(@Nullable File imageFile) {
            super.onPostExecute(imageFile);
            Context context = mWeakContext.get();
            OnShareStateListener onShareStateListener = mOnFinishShareListener.get();
            // The image is shared only if the context survived and the file was saved; otherwise a
            // reachable listener is just told the share has finished.
            if (context != null && imageFile != null) {
                SocialSharingHelper.shareImage(context, imageFile, onShareStateListener);
            } else {
                if (onShareStateListener != null) {
                    onShareStateListener.onFinishSocialShare();
                }
            }
        }
    }
}
