/*
 * Implements the reader's common API by building a service for the app's API host through
 * RetrofitFactory on every call and forwarding the picture upload, with its file type, to that
 * service.
 */
package app.net.session;

import com.bytedance.retrofit2.mime.TypedOutput;
import com.fenrivel.novel.http.IReaderCommonApi;

import app.network2.DataResult;
import app.network2.RetrofitFactory;

import io.reactivex.Single;

public class ReaderApiClient implements IReaderCommonApi {
    @Override
    public Single<DataResult<String>> uploadPicture2(
            TypedOutput typedOutput,
            int fileType
    ) {
        return RetrofitFactory
                .createService("https://api.bookapp.example/", IReaderCommonApi.class)
                .uploadPicture2(typedOutput, fileType);
    }
}
