/*
 * Status codes, each carrying a fixed integer from 0 to 4 returned by getValue.
 */
package app.status;

public enum ErrorCode{
    NO(0),
    NORMAL(1),
    CLIENT_FAILED(2),
    SERVER_FAILED(3),
    PARA_FAILED(4);

    public final int getValue(){
        return  this.val;
    }

    private final int val;

    ErrorCode(int i){
        this.val= i;
    }
}
