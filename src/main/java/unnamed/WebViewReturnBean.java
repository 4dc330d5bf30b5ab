/*
 * Plain result holder with an error code, error message and data string; toString quotes both
 * strings and prints a missing one as null.
 */
package unnamed;

public class WebViewReturnBean {
    public int errCode = 0;
    public String errMsg;
    public String data = null;

    @Override
    public String toString() {
        return "WebViewReturnBean{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
