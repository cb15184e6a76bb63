/*
 * Ticket outcome adding a mutable ticket string that starts empty.
 */
package app.account.result;

public final class TicketResult extends BaseResult {

    public String ticket = "";

    public TicketResult(int code, String message) {
        super(code, message);
    }
}
