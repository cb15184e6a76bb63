package app.feedback.view;

import app.rpc.RpcService;
import app.rpc.api.UserApi;
import com.fenrivel.novel.rpc.model.CreateTicketRequest;
import com.fenrivel.novel.rpc.model.CreateTicketResponse;
import com.fenrivel.novel.rpc.model.FieldObject;
import com.fenrivel.novel.rpc.model.HasTicketRequest;
import com.fenrivel.novel.rpc.model.HasTicketResponse;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * The feedback tickets: whether the user already has one open (hasTicket) and sending a new one
 * with its fields (createTicket), through the user API's ocic/ticket calls.
 */
public final class FeedbackRepository {

    public static final FeedbackRepository INSTANCE = new FeedbackRepository();

    /** The ticket template the feedback dialogs send to. */
    public long templateId;

    public static FeedbackRepository getInstance() {
        return INSTANCE;
    }

    private static UserApi api() {
        return RpcService.createService(UserApi.class);
    }

    public final Observable<HasTicketResponse> hasTicket() {
        HasTicketRequest request = new HasTicketRequest();
        request.templateId = templateId;
        return api().hasTicket(request);
    }

    /** Sends a ticket with content as its description and the given fields. */
    public final Observable<CreateTicketResponse> createTicket(String content, List<FieldObject> fields) {
        addField(fields, 0L, "ocicTicket_content", content, false);
        CreateTicketRequest request = new CreateTicketRequest();
        request.templateId = templateId;
        request.fields = fields;
        return api().createTicket(request);
    }

    /** createTicket under the name the rating dialog sends its feedback by. */
    public final Observable<CreateTicketResponse> postFeedback(String content, List<FieldObject> fields) {
        return createTicket(content, fields);
    }

    /** addField with the value in value (asList false). */
    public final void addField(List<FieldObject> fields, long fieldId, String code, String value) {
        addField(fields, fieldId, code, value, false);
    }

    /** Adds the field fieldId/code to fields; asList puts the value in values instead of value. */
    public final void addField(List<FieldObject> fields, long fieldId, String code, String value, boolean asList) {
        FieldObject field = new FieldObject();
        field.fieldId = fieldId;
        field.fieldCode = code;
        if (asList) {
            field.values = value == null ? null : Collections.singletonList(value);
        } else {
            field.value = value;
        }
        fields.add(field);
    }

    /** addField with the arguments whose bit is set in mask taken at their default (bit 16: asList false). */
    public static void addField$default(FeedbackRepository repository, List<FieldObject> fields, long fieldId, String code, String value, boolean asList, int mask) {
        if ((mask & 16) != 0) {
            asList = false;
        }
        repository.addField(fields, fieldId, code, value, asList);
    }

    public static void addFieldDefaults(FeedbackRepository repository, List<FieldObject> fields, long fieldId, String code, String value, boolean asList, int mask) {
        addField$default(repository, fields, fieldId, code, value, asList, mask);
    }
}
