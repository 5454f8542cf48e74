package se.ixtalin.capp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class Blur
{
    private final static int DEFAULT_BLUR_RADIUS = 4;
    private final static float DEFAULT_SCALE_FACTOR = 0.5f;

    public static Bitmap blur(Context ctx, Bitmap image)
    {
        return blur(ctx, image, DEFAULT_BLUR_RADIUS, DEFAULT_SCALE_FACTOR);
    }

    /**
     * Scales first, so the blur runs on the smaller bitmap. With defaults, a 400x300 image is
     * blurred at half size with radius 4. The result stays at the reduced size.
     */
    public static Bitmap blur(Context ctx, Bitmap image, int radius, float scaleFactor)
    {
        // Get RGB ARGB_8888 bitmap
        Bitmap bitmap = RGB565toARGB888(scale(image, scaleFactor));
        // Allocate output image
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = null;
        try
        {
            // Initialize the RenderScript context and allocate the input bitmap
            renderScript = RenderScript.create(ctx);
            // The input must be ARGB_8888 to match the U8_4 element used by the intrinsic below.
            Allocation tmpIn = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            // Allocate output memory
            Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
            // Load up the Blur intrinsic
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // ScriptIntrinsicBlur only accepts radii in (0, 25]; values outside that range throw.
            theIntrinsic.setRadius(radius);
            // Run through the input
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(outputBitmap);
            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
            return outputBitmap;
        } catch (RSRuntimeException e)
        {
            // On RenderScript failure the caller gets the original, unscaled and unblurred bitmap,
            // not a copy.
            return image;
        } finally
        {
            if (renderScript != null)
            {
                renderScript.destroy();
            }
        }
    }


    /**
     * Copies pixels into a new ARGB_8888 bitmap whatever the source config is. Memory is width *
     * height ints, on top of the new bitmap.
     */
    private static Bitmap RGB565toARGB888(Bitmap img)
    {
        // Converts a bitmap to ARGB_8888 in order to be accepted by native script
        int numPixels = img.getWidth() * img.getHeight();
        int[] pixels = new int[numPixels];

        // Get Bitmap pixel information
        img.getPixels(pixels, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());

        // Create a ARGB_8888 bitmap and sets the pixels
        Bitmap result = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());

        return result;
    }

    /*
    * Scales the source bitmap using the scaling factor,
    * keeping the width a multiple of 4
    */
    private static Bitmap scale(Bitmap originalBitmap, float scaleFactorRatio)
    {
        int scaledWidth = (int) (originalBitmap.getHeight() * scaleFactorRatio);
        int scaledHeight = (int) (originalBitmap.getWidth() * scaleFactorRatio);

        // Round the width down to a multiple of 4
        int blurredImageWidth = scaledHeight - scaledHeight % 4;
        int blurredImageHeight = (int) (blurredImageWidth * ((float) scaledWidth / (float)
                scaledHeight));
        return Bitmap.createScaledBitmap(originalBitmap, blurredImageWidth, blurredImageHeight, false);
    }
}
