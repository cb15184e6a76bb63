// Stand-in for com.bytedance.fresco.heif.HeifDecoder (the maker's HEIF decoder for Fresco; decodes with the platform's BitmapFactory), written from its callers.
package com.bytedance.fresco.heif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatCheckerUtils;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;

import java.io.InputStream;

public class HeifDecoder {
    public static final ImageFormat HEIF_FORMAT = new ImageFormat("HEIF_FORMAT", "heic");

    private static final byte[] FTYP = ImageFormatCheckerUtils.asciiBytes("ftyp");
    private static final String[] BRANDS = {"heic", "heix", "hevc", "hevx", "mif1", "msf1"};

    /** Recognises an ISO media file whose major brand is a HEIF one. */
    public static class a implements ImageFormat.FormatChecker {
        @Override
        public int getHeaderSize() {
            return 12;
        }

        @Override
        public ImageFormat determineFormat(byte[] header, int headerSize) {
            if (headerSize >= 12 && ImageFormatCheckerUtils.hasPatternAt(header, FTYP, 4)) {
                for (String brand : BRANDS) {
                    if (ImageFormatCheckerUtils.hasPatternAt(header, ImageFormatCheckerUtils.asciiBytes(brand), 8)) {
                        return HEIF_FORMAT;
                    }
                }
            }
            return ImageFormat.UNKNOWN;
        }
    }

    public static class HeifFormatDecoder implements ImageDecoder {
        private final PooledByteBufferFactory bufferFactory;

        public HeifFormatDecoder(PooledByteBufferFactory bufferFactory) {
            this.bufferFactory = bufferFactory;
        }

        @Override
        public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
            InputStream in = encodedImage.getInputStream();
            if (in == null) {
                return null;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = Math.max(1, encodedImage.getSampleSize());
            opts.inPreferredConfig = options.bitmapConfig;
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            if (bitmap == null) {
                return null;
            }
            return new CloseableStaticBitmap(bitmap, SimpleBitmapReleaser.getInstance(), qualityInfo, encodedImage.getRotationAngle());
        }
    }
}
