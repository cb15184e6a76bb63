/*
 * Supplies page bytes for the large-image loader: loadWithSDK and RetryClickListener hand it to
 * LargeImageLoader.load together with a PicMessage. Its l method reads a stream either as plain
 * bytes or through decryption, depending on the page's key.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler;

import app.comic.model.ComicUtilsKt;
import app.comic.model.EncryptImagePageData;
import app.settings.ssconfig.AppUtilsKt;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class DecryptingFetcher extends com.facebook.imagepipeline.listener.BaseRequestListener {
        public final EncryptImagePageData pageData;
        public final EncryptComicViewHolder holder;

        public DecryptingFetcher(EncryptImagePageData pageData, EncryptComicViewHolder holder) {
            this.pageData = pageData;
            this.holder = holder;
        }

        public byte[] l(InputStream inputStream)
                throws InvalidAlgorithmParameterException, InvalidKeyException,
                NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
                NoSuchPaddingException {
            // An empty decryptKey means the page is not encrypted, so the stream is returned as
            // read; otherwise decryptImage gets the key, the holder's book id and the page's
            // chapter id.
            if (pageData.decryptKey.isEmpty()) {
                return AppUtilsKt.readAllBytes(inputStream);
            }
            return ComicUtilsKt.decryptImage(
                    inputStream,
                    pageData.decryptKey,
                    holder.bookId,
                    pageData.chapterId
            );
        }
    }
