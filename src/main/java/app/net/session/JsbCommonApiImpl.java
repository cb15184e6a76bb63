/*
 * Forwards single-part and multi-part uploads to a service obtained from RetrofitFactory for the
 * target URL, passing the same URL again to the service call. The Single that the service returns
 * is handed back unchanged.
 */
package app.net.session;

import okhttp3.MultipartBody;

import app.network2.RetrofitFactory;

import com.fenrivel.novel.http.IJsbCommonApi;

import java.util.List;

import io.reactivex.Single;

public class JsbCommonApiImpl implements IJsbCommonApi {
    @Override
    public Single<String> uploadFile(String url, MultipartBody.Part part) {
        return RetrofitFactory.createService(url, IJsbCommonApi.class).uploadFile(url, part);
    }

    @Override
    public Single<String> uploadMultiFile(String url, List<MultipartBody.Part> parts) {
        return RetrofitFactory.createService(url, IJsbCommonApi.class).uploadMultiFile(url, parts);
    }
}
