/*
 * Checked exception that carries an integer error code with its message, so failure handlers can
 * branch on the code; toString prints both fields.
 */
package app.splitinstall;

public final class AabInstallException extends Exception {
    public final int errCode;

    public AabInstallException(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AabInstallException{errCode=");
        sb.append(this.errCode);
        sb.append(" message=");
        sb.append(getMessage());
        sb.append('}');
        return sb.toString();
    }
}
