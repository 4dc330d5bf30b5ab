/*
 * Receives either a list of result paths or an error message, each tagged with the what code.
 */
package unnamed;

import java.util.ArrayList;

public interface DataCallback {
    void onResult(int what, ArrayList<String> resultPathList);
    void onFailure(int what, String errorMsg);
}
