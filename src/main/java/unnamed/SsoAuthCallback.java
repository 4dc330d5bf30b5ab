/*
 * Single-method callback that receives a WeiboSsoSdk.d result.
 */
package unnamed;

import com.weibo.ssosdk.WeiboSsoSdk;

public interface SsoAuthCallback {
	void onSsoResult(WeiboSsoSdk.d result);
}
