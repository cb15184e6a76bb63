// Stand-in for com.bytedance.ttnet.INetworkApi (the maker's generic network API, served by the Retrofit stand-in), written from its callers.
package com.bytedance.ttnet;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;
import java.util.Map;

/** The int that several methods take first is not used here. */
public interface INetworkApi {
    @GET
    Call<String> doGet(@AddCommonParam boolean addCommonParam, int limit, @Url String url, @QueryMap Map<String, String> query,
                       @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

    @GET
    Call<TypedInput> doGet(@AddCommonParam boolean addCommonParam, @Url String url, @QueryMap Map<String, String> query,
                           @HeaderList List<Header> headers);

    @POST
    Call<String> doPost(int limit, @Url String url, @QueryMap Map<String, String> query, @FieldMap Map<String, String> fields,
                        @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

    @POST
    Call<TypedInput> doPost(@Url String url, @QueryMap Map<String, String> query, @Body TypedOutput body,
                            @HeaderList List<Header> headers);

    @Multipart
    @POST
    Call<String> postMultiPart(int limit, @Url String url, @QueryMap Map<String, String> query,
                               @PartMap Map<String, TypedOutput> parts, @HeaderList List<Header> headers);

    @POST
    Call<String> postBody(int limit, @Url String url, @QueryMap Map<String, String> query, @Body TypedOutput body,
                          @HeaderList List<Header> headers);
}
