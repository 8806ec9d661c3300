/*
 * Checked exception with an error code; the only constructor sets it to 1, so getMessage() always
 * reports "Package not available".
 */
package obvevio;

public final class LoaderException extends Exception {

    public final int errorCode;

    public LoaderException() {
        this.errorCode = 1;
    }

    @Override
    public final String getMessage() {
        return "LoaderException{" + (this.errorCode == 1 ? "Package not available" : "Unknown error") + "}";
    }
}
