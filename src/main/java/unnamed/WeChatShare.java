/*
 * Shares a video or a web page to the WeChat timeline. Each method runs on a single background
 * thread. It builds a media object from the share item's target url, fills in title and
 * description, attaches a thumbnail, and sends the request through the WeChat API held by
 * PushService. The thumbnail comes from the item's image url when its bytes load, and otherwise
 * from a bundled default image. The success, cancel and fail callbacks are empty, so the outcome
 * is not reported back to the caller.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.entity.tripartite.share.ShareVideo;
import com.garvivan.forum.entity.tripartite.share.ShareWeb;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * wechat share.
 *
 */
public class WeChatShare implements SharePlatform {
    @Override
    public void shareVideo(ShareVideo video, Activity activity) {
        // The thumbnail bytes are loaded from a url inside this task, so building and sending the
        // message both happen off the calling thread.
        ThreadUtils.executeBySingle(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                //初始化一个WXVideoObject对象，填写url
                WXVideoObject videoObject = new WXVideoObject();
                String url = video.getTargetUrl();
                videoObject.videoUrl = url;

                //用WXVideoObject对象初始化一个WXMediaMessage对象
                WXMediaMessage wxMediaMessage = new WXMediaMessage(videoObject);
                //填写标题、描述
                wxMediaMessage.title = video.getTitle();
                wxMediaMessage.description = video.getDescription();

                // TextUtils.isEmpty is true for both null and empty, and either way the bundled
                // default thumbnail is decoded and set.
                if (TextUtils.isEmpty(video.getImageUrl())) {
                    wxMediaMessage.setThumbImage(BitmapFactory.decodeResource(Utils.getApp().getApplicationContext().getResources(), R.mipmap.bitmap_share_default));
                } else {
                    byte[] buf = ImageByteUtils.loadBytes(video.getImageUrl());
                    // When loadBytes yields null, the same default thumbnail is used instead.
                    if (buf == null) {
                        wxMediaMessage.setThumbImage(BitmapFactory.decodeResource(Utils.getApp().getApplicationContext().getResources(), R.mipmap.bitmap_share_default));
                    } else {
                        // The loaded bytes go through ImageByteUtils.compress with 32 and are
                        // stored directly as thumbData, bypassing setThumbImage.
                        wxMediaMessage.thumbData = ImageByteUtils.compress(buf, 32);
                    }
                }

                //构建一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "video";
                //transaction用于唯一标识一个请求
                req.message = wxMediaMessage;
                // WXSceneTimeline posts to the user's timeline rather than to a single chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                //调用api接口，发送数据到微信
                PushService.getInstance().getWxApi().sendReq(req);

                // The return value only reaches the empty onSuccess; an exception thrown above
                // goes to the empty onFail.
                return "success";
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable t) {
            }
        });
    }

    @Override
    public void shareWeb(ShareWeb web, Activity activity) {
        // Follows the same steps as shareVideo, but builds a web page object and uses the
        // "webpage" transaction.
        ThreadUtils.executeBySingle(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                //初始化一个WXWebpageObject对象
                WXWebpageObject webPage = new WXWebpageObject();
                //填写一个url
                String url = web.getTargetUrl();
                webPage.webpageUrl = url;

                //用WXWebpageObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(webPage);
                //填写标题、描述
                msg.title = web.getTitle();
                msg.description = web.getDescription();


                // A null or empty image url again falls back to the bundled default thumbnail.
                if (TextUtils.isEmpty(web.getImageUrl())) {
                    msg.setThumbImage(BitmapFactory.decodeResource(Utils.getApp().getApplicationContext().getResources(), R.mipmap.bitmap_share_default));
                } else {
                    byte[] buf = ImageByteUtils.loadBytes(web.getImageUrl());
                    if (buf == null) {
                        msg.setThumbImage(BitmapFactory.decodeResource(Utils.getApp().getApplicationContext().getResources(), R.mipmap.bitmap_share_default));
                    } else {
                        // The same compress call with 32 as in the video path, set as raw
                        // thumbData.
                        msg.thumbData = ImageByteUtils.compress(buf, 32);
                    }
                }

                //构建一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage";
                //transaction用于唯一标识一个请求
                req.message = msg;
                // Like the video share, this targets the timeline scene.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                //调用api接口，发送数据到微信
                PushService.getInstance().getWxApi().sendReq(req);

                // The result is ignored because every task callback is empty.
                return "success";
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable t) {
            }
        });
    }
}
