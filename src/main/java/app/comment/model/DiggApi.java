/*
 * Request interface for sending digg (like) requests and generic do-action requests, each
 * returning an RxJava Observable response.
 */
package app.comment.model;

import com.fenrivel.novel.rpc.model.DiggRequest;
import com.fenrivel.novel.rpc.model.DiggRsponse;
import com.fenrivel.novel.rpc.model.DoActionRequest;
import com.fenrivel.novel.rpc.model.DoActionResponse;

import io.reactivex.Observable;

public interface DiggApi {
    Observable<DiggRsponse> digg(DiggRequest request);

    Observable<DoActionResponse> doAction(DoActionRequest request);
}
