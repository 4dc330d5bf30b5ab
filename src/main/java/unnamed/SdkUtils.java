/*
 * Static helpers for converting dp to pixels, reading a package signature string, Base64 encoding
 * with '=' padding, parsing query strings into a Bundle, and building SDK version and user-agent
 * strings. A static block builds the Base64 alphabet and its reverse lookup table when the class
 * loads; encoding uses only the alphabet. The parsing and signature methods print failures and
 * return null or skip the entry instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;

public final class SdkUtils {
	// Base64编码所使用的字符.
	public static char[] BASE64_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
	// 字符转换为Base64编码格式值的对照表.
	public static byte[] BASE64_DECODE_TABLE = new byte[256];
	static {
		// 初始化整个表为255.
		for (int i = 0; i < 256; i++) {
			// Every slot starts at 0xFF, so any character outside the alphabet, including '=',
			// maps to that marker.
			BASE64_DECODE_TABLE[i] = (byte) 0xFF;
		}
		// 赋有效的字符值.
		for (int i = 'A'; i <= 'Z'; i++) {
			// Letters and digits get their alphabet positions: 'A' to 'Z' become 0 to 25, 'a' to
			// 'z' become 26 to 51, and '0' to '9' become 52 to 61.
			BASE64_DECODE_TABLE[i] = (byte) (i - 'A');
		}
		for (int i = 'a'; i <= 'z'; i++) {
			BASE64_DECODE_TABLE[i] = (byte) (i + 26 - 'a');
		}
		for (int i = '0'; i <= '9'; i++) {
			BASE64_DECODE_TABLE[i] = (byte) (i + 52 - '0');
		}
		BASE64_DECODE_TABLE['+'] = 62;
		BASE64_DECODE_TABLE['/'] = 63;
	}

	public static int dp2px(int dp, Context context) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel; for example, 10 dp at
		// density 2.75 gives 27.5 + 0.5 = 28.
		return (int) ((dp * scale) + 0.5f);
	}

	/**
	 * Returns the string form of the first signature of the given package, or null.
	 */
	public static String getAppSignature(Context context, String pkgName){
		try{
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
			// A missing package throws NameNotFoundException, and an empty signature list returns
			// null here.
			if (packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length <= 0) {
				return null;
			}
			Signature sign = packageInfo.signatures[0];
			// Only the first signature is used, even when the package has several.
			return Md5Hex.a(sign.toByteArray());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public static byte[] base64Encode(byte[] datas) {

		int sizeOfInputBlock = 3;
		int sizeOfOutputBlock = 4;
		// Adding 2 before dividing rounds up: 5 bytes give 7 / 3 = 2 blocks, or 8 output bytes.
		// Empty input gives an empty array.
		int numOfWholeBlocks = (datas.length + 2) / sizeOfInputBlock;
		byte[] encodes = new byte[numOfWholeBlocks * sizeOfOutputBlock];

		int inputCursor = 0;
		int outputCursor = 0;
		while (inputCursor < datas.length) {
			// Up to three input bytes are packed into 24 bits, with any missing byte counted as
			// zero.
			int buffer = (datas[inputCursor++] & 0xFF) << 8;
			boolean hasAtLeastTwoElements = (inputCursor < datas.length);
			buffer |= (hasAtLeastTwoElements ? (datas[inputCursor++] & 0xFF) : 0);
			buffer = buffer << 8;
			boolean hasThree = (inputCursor < datas.length);
			buffer |= (hasThree ? (datas[inputCursor++] & 0xFF) : 0);

			// Index 64 is '=', so a missing byte becomes padding. One byte 0x4D gives sextets 19
			// and 16, then two pads: "TQ==".
			encodes[outputCursor + 3] = (byte) BASE64_CHARS[(hasThree ? (buffer & 0x3F) : 64)];
			// The four sextets are written right to left, taking the low 6 bits each time.
			buffer = buffer >> 6;
			encodes[outputCursor + 2] = (byte) BASE64_CHARS[(hasAtLeastTwoElements ? (buffer & 0x3F) : 64)];
			buffer = buffer >> 6;
			encodes[outputCursor + 1] = (byte) BASE64_CHARS[buffer & 0x3F];
			buffer = buffer >> 6;
			encodes[outputCursor + 0] = (byte) BASE64_CHARS[buffer & 0x3F];
			outputCursor += 4;
		}
		return encodes;
	}

	public static Bundle parseQueryFromUrl(String url) {
		Bundle bundle = null;
		try {
			URL url2 = new URL(url);
			// Returns null when the string is not a valid URL, and an empty Bundle when it has no
			// query.
			bundle = parseQueryBundle(url2.getQuery());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		return bundle;
	}

	public static Bundle parseQueryFromUri(String url) {
		Bundle bundle = null;
		try {
			URI uri2 = new URI(url);
			// getRawQuery keeps percent escapes, so they are decoded only once, in
			// parseQueryBundle.
			bundle = parseQueryBundle(uri2.getRawQuery());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return bundle;
	}

	public static Bundle parseQueryBundle(String query) {
		Bundle bundle = new Bundle();
		if (query != null) {
			String[] tokens = query.split("&");
			for (String token : tokens) {
				// For "a=1&b&c=x=y", a maps to "1", b to "", and c is skipped because it splits
				// into three parts. "a=" also yields "" because split drops the trailing empty
				// part.
				String[] keyValue = token.split("=");
				try {
					if (keyValue.length == 2) {
						// URLDecoder turns '+' into a space and throws IllegalArgumentException on
						// a bad % escape, which skips only that pair. A repeated key keeps its
						// last value.
						bundle.putString(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
					} else if (keyValue.length == 1) {
						bundle.putString(URLDecoder.decode(keyValue[0], "UTF-8"), "");
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}

		return bundle;
	}

	public static String getSdkVersion() {
		return WeiboSdkVersion.g();
	}

	public static String getUserAgent() {
		StringBuilder strBuilder = new StringBuilder();
		// The result has the form MANUFACTURER-MODEL_RELEASE followed by the fixed suffix, with no
		// separator added before it.
		strBuilder.append(Build.MANUFACTURER);
		strBuilder.append("-").append(Build.MODEL);
		strBuilder.append("_").append(Build.VERSION.RELEASE);
		strBuilder.append("_weibosdk_0041005000_android");
		return strBuilder.toString();
	}
}
