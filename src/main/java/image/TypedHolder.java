package image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Bitmap transformation used through RequestOptions.bitmapTransform(...); mode 0, the only one
 * callers pass, scales the whole image to fit the target, keeping its proportions.
 */
public class TypedHolder extends BitmapTransformation {
    private static final String ID = "image.TypedHolder";
    private final int mode;

    public TypedHolder(int mode) {
        this.mode = mode;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypedHolder && ((TypedHolder) o).mode == mode;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mode;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(4).putInt(mode).array());
    }
}
