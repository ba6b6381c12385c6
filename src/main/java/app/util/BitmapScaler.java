/*
 * Resizes a bitmap to an exact target width and height. Each public method computes separate
 * horizontal and vertical scale factors and passes them to scaleBitmap, which applies them through
 * a Matrix. The aspect ratio changes unless the caller passes proportional sizes.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import app.util.NotNull;

public final class BitmapScaler {

    public static final BitmapScaler INSTANCE = new BitmapScaler();

    private BitmapScaler() {

    }

    @NotNull
    public final Bitmap scale(@NotNull Bitmap original, int newWidth, int newHeight) {

        // The cast forces float division. Example: a 200x100 bitmap scaled to 50x50 gives
        // widthScale 0.25 and heightScale 0.5.
        float widthScale = (float) newWidth / original.getWidth();
        float heightScale = (float) newHeight / original.getHeight();
        return scaleBitmap(original, widthScale, heightScale);
    }

    @NotNull
    public final Bitmap decodeScaled(@NotNull Context context, int resourceId, int newWidth, int newHeight) {
        // decodeResource returns null when the resource cannot be decoded, so the resource must be
        // a decodable image.
        Bitmap original = BitmapFactory.decodeResource(context.getResources(), resourceId);
        float widthScale = (float) newWidth / original.getWidth();
        float heightScale = (float) newHeight / original.getHeight();
        return scaleBitmap(original, widthScale, heightScale);
    }


    private Bitmap scaleBitmap(Bitmap original, float widthScale, float heightScale) {
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        //取整张原图，缩放由matrix完成
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, false);
    }
}
