/*
 * Reads a raw resource into a byte array. It returns null for a null context, for id 0, or when
 * any exception is thrown while opening or reading.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

public class ResourceReader {

    /**
     * 读取raw资源文件
     * @param context 上下文
     * @param rawId id
     * @return 文件内容的byte数据
     */
    public static byte[] readRawResource(Context context, int rawId) {
        if(context == null || rawId == 0){
            return null;
        }
        InputStream inputStream = null;
        byte[] buff = null;
        try {
            inputStream = context.getResources().openRawResource(rawId);
            buff = new byte[inputStream.available()];
            inputStream.read(buff);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            // The stream is closed whether or not reading failed. A failure while closing is only
            // printed and does not change the result.
            try{
                if(inputStream != null) {
                    inputStream.close();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return buff;
    }
}
