package app.net.session;

import b0.c0_2;

import app.network2.RetrofitFactory;

import com.fenrivel.novel.http.IJsbCommonApi;

import java.util.List;

import x.a.x_2;

/**
 * Each call creates a service for the given url and forwards the upload to it. Nothing is cached
 * between calls.
 */
public class JsbCommonApiImpl implements IJsbCommonApi {
    @Override
    public x_2<String> uploadFile(String url, c0_2.c part) {
        return RetrofitFactory.createService(url, IJsbCommonApi.class).uploadFile(url, part);
    }

    @Override
    public x_2<String> uploadMultiFile(String url, List<c0_2.c> parts) {
        return RetrofitFactory.createService(url, IJsbCommonApi.class).uploadMultiFile(url, parts);
    }
}
