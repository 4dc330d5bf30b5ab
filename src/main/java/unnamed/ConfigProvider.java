/*
 * Contract whose initialize takes a Context; the other three methods report integer type, status
 * and priority.
 */
package unnamed;

import android.content.Context;

public interface ConfigProvider {

  void initialize(Context context);

  int getType();

  int getStatus();

  int getPriority();
}
