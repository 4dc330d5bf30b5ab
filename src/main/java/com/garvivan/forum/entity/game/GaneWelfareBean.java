/*
 * Models one game gift package and turns its raw state into what a gift button shows. Fields are
 * public and the class is Serializable, so instances can be filled field by field and passed
 * around whole. The two award summary getters build their text once from the award lists and cache
 * it in a field. receiveStatus drives button text, background, text color and clickability.
 * welfarePackageSubscribeStatus is read only by gameGiftSubscribeButtonText. The texts come from
 * string resources through Utils.getApp(), so an application context must be available when they
 * are called.
 */
package com.garvivan.forum.entity.game;

import android.graphics.Color;

import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.R;

import java.io.Serializable;
import java.util.List;

import unnamed.WelfareStatus;

public class GaneWelfareBean implements Serializable {

    public String welfarePackageId;

    //礼包名称
    public String name;

    //礼包状态
    public String status;

    //礼包标签
    public List<Object> category;

    //处理好的状态
    public WelfareStatus receiveStatus;

    //处理好的礼包状态
    public WelfareStatus welfarePackageSubscribeStatus;

    //礼包领取的条件
    public List<WelfareTipsBean> receiveQualificationsDisplay;

    //礼包领取的规则
    public List<WelfareTipsBean> rulesDisplay;

    public Long receiveTimeStart;

    public Long receiveTimeEnd;

    public Long validTimeStart;

    public Long validTimeEnd;

    //兑换码
    public String redeemCode;

    //是否已领取
    public Boolean receivedFlag;

    //预约的开始时间
    public String subscribeTimeStart;
    //预约的结束时间
    public String subscribeTimeEnd;

    /**
     * Joins every detail title across all awards, each followed by a space. For example, awards [A
     * with "Gold", "Gem"; B with an empty list] give "Gold Gem ". A null awards list is checked
     * before the cache, so it resets the cache to "" on every call. A non-null awardsPackageInfo
     * is returned as is, even if awards change later.
     */
    public String getAwardsPackageInfo() {
        if (awards == null)  {
            awardsPackageInfo = "";
            return awardsPackageInfo;
        }
        if (awardsPackageInfo != null) return awardsPackageInfo;
        StringBuilder stringBuilder = new StringBuilder();
        for (AwardsBean awardsBean : awards) {
            // Awards without details add nothing, so they leave no stray spaces in the summary.
            if (awardsBean.awardDetailList == null || awardsBean.awardDetailList.size() == 0) {
                continue;
            }
            for (AwardDetailListBean awardDetailListBean : awardsBean.awardDetailList) {
                stringBuilder.append(awardDetailListBean.title + " ");
            }
        }
        awardsPackageInfo = stringBuilder.toString();
        return awardsPackageInfo;
    }

    /**
     * Cache for getAwardsPackageInfo. Because it is public, setting it directly replaces the
     * computed text.
     */
    public String awardsPackageInfo;

    /**
     * One award entry in a package. Its getters cache their derived text in the two private
     * fields, like the outer summary does.
     */
    public static class AwardsBean implements Serializable {
        private String awardsInfo;
        private String awardsImageUrl;
        public String id;
        public String welfarePackageId;
        public List<AwardDetailListBean> awardDetailList;
        public String type;
        public Integer requireNum;

        /**
         * Uses only the image of the first detail. If that image is null, nothing is cached and
         * the list is read again on the next call.
         */
        public String getAwardsImageUrl() {
            if (awardsImageUrl != null) return awardsImageUrl;
            if (awardDetailList == null || awardDetailList.size() == 0) {
                awardsImageUrl = "";
                return awardsImageUrl;
            }
            awardsImageUrl = awardDetailList.get(0).image;
            return awardsImageUrl;
        }

        /**
         * Builds the same "title " format as the package summary, limited to this award's details.
         * A null or empty list caches "".
         */
        public String getAwardsInfo() {
            if (awardsInfo != null) return awardsInfo;
            StringBuilder stringBuilder = new StringBuilder();
            if (awardDetailList == null || awardDetailList.size() == 0) {
                awardsInfo = "";
                return awardsInfo;
            }
            for (AwardDetailListBean awardDetailListBean : awardDetailList) {
                stringBuilder.append(awardDetailListBean.title + " ");
            }
            awardsInfo = stringBuilder.toString();
            return awardsInfo;
        }

        /**
         * A null requireNum reads as "0". Otherwise the number is turned into text, so 5 becomes
         * "5".
         */
        public String getRequireNum() {
            if (requireNum == null) return "0";
            return requireNum+"";
        }
    }

    public static class AwardDetailListBean implements Serializable {
        public String id;
        public String title;
        public String image;
        public String welfarePackageAwardId;
        public String welfarePackageId;
    }

    public String packageType;

    public String gameId;
    //剩余数量
    public Integer leftNum;
    //已经领取的数量
    public Integer receivedNum;
    //礼包描述
    public String description;

    public String image;
    //使用说明
    public String rule;

    public List<AwardsBean> awards;

    public Integer subscribedNum;

    public class RedeemCodeBean implements Serializable {
        public String id;
        public String welfarePackageId;
        public String redeemCode;
        public Boolean received;
        public String userId;
    }

    public class WelfareReceiveBean implements Serializable {
        public WelfareStatus receiveStatus;
        public RedeemCodeBean redeemCode;
        public String message;
    }

    public class WelfareTipsBean implements Serializable {
        public String type;
        public String content;
        public Long placeholderData;
    }

    public Boolean displayPackageCount;

    public Boolean displayReceiveTime;

    public Boolean displaySubscribeTime;

    public String getReceivedNum() {
         return receivedNum+"";
    }

    public String getLeftNum() {
        return leftNum+"";
    }

    //普通礼包
    public boolean isOrdinaryWelfare() {
        // The match is exact and case-sensitive, so only "COMMON" counts and null gives false.
        if (packageType == null) return false;
        if (packageType.equals("COMMON")) {
            return true;
        }
        return false;
    }

    /**
     * 根据是否是预约游戏礼包 显示不同的状态
     */
    public String gameGiftSubscribeButtonText() {
        // Null, EXPIRED and any unlisted status all fall back to the same account_empty_seats
        // text. SUBSCRIBED and RECEIVED both show reserved.
        if (welfarePackageSubscribeStatus == null) return Utils.getApp().getApplicationContext().getString(R.string.account_empty_seats);
        switch (welfarePackageSubscribeStatus) {
            case EXPIRED:
                return Utils.getApp().getApplicationContext().getString(R.string.account_empty_seats);
            case SUBSCRIPTION:
                return Utils.getApp().getApplicationContext().getString(R.string.subscribe);
            case SUBSCRIBED:
                return Utils.getApp().getApplicationContext().getString(R.string.reserved);
            case RECEIVED:
                return Utils.getApp().getApplicationContext().getString(R.string.reserved);
            case NOT_STARTED:
                return Utils.getApp().getApplicationContext().getString(R.string.appointment_not_start);
            case RECEIVING:
                return Utils.getApp().getApplicationContext().getString(R.string.receive);
            default:
                return Utils.getApp().getApplicationContext().getString(R.string.account_empty_seats);
        }
    }

    /**
     * 获取文案
     */
    public String getButtonText(boolean showRedeem) {

        // An unknown status gives "", unlike the subscribe variant, which falls back to a label.
        if (receiveStatus == null) return "";
        switch (receiveStatus) {
            case EXPIRED:
                return  Utils.getApp().getApplicationContext().getString(R.string.account_empty_seats);
            case NO_LEFT:
                return  Utils.getApp().getApplicationContext().getString(R.string.gift_no_left);
            case SUBSCRIPTION:
                return Utils.getApp().getApplicationContext().getString(R.string.subscribe);
            case SUBSCRIBED:
                return Utils.getApp().getApplicationContext().getString(R.string.reserved);
            case RECEIVED:
                if (showRedeem) {
                    // With showRedeem set, the code label is followed directly by the redeem code.
                    // With a code of "AB12", the button shows the label then "AB12".
                    return Utils.getApp().getApplicationContext().getString(R.string.code) + redeemCode;
                }
                return Utils.getApp().getApplicationContext().getString(R.string.code);
            case NOT_STARTED:
                return Utils.getApp().getApplicationContext().getString(R.string.not_started);
            case RECEIVING:
                return Utils.getApp().getApplicationContext().getString(R.string.receive);
            default:
                return "";
        }
    }

    /**
     * 获取标签颜色
     */
   public int getButtonBg() {
       // Pairs with getButtonColor. RECEIVING and SUBSCRIPTION get a solid "#8E97FD" background
       // behind "#FFFFFF" text. SUBSCRIBED and RECEIVED use the eight-digit form of the same RGB,
       // with an alpha byte in front, and pair it with "#8E97FD" text. Every other status uses the
       // BDC3D3 family.
       if (receiveStatus == null) return Color.parseColor("#BDC3D3");
       switch (receiveStatus) {
           case EXPIRED:
               return Color.parseColor("#26BDC3D3");
           case NO_LEFT:
               return Color.parseColor("#26BDC3D3");
           case SUBSCRIBED:
               return Color.parseColor("#268E97FD");
           case RECEIVED:
               return Color.parseColor("#268E97FD");
           case NOT_STARTED:
               return Color.parseColor("#26BDC3D3");
           case RECEIVING:
               return Color.parseColor("#8E97FD");
           case SUBSCRIPTION:
               return Color.parseColor("#8E97FD");
           default:
               return Color.parseColor("#BDC3D3");
       }
   }

    /**
     * 获取礼包领取的状态
     */
    public boolean buttonIsClick() {
        if (receiveStatus == null) {
            return false;
        }
        // True for RECEIVING, SUBSCRIPTION, RECEIVED and any status not named here. SUBSCRIBED
        // blocks the list button.
        if (receiveStatus != WelfareStatus.EXPIRED && receiveStatus != WelfareStatus.NOT_STARTED && receiveStatus != WelfareStatus.SUBSCRIBED && receiveStatus != WelfareStatus.NO_LEFT) {
            return true;
        } else {
            return false;
        }
    }

    public boolean buttonDeetailIsClick() {
        if (receiveStatus == null) {
            return false;
        }
        // Matches buttonIsClick except that SUBSCRIBED stays clickable here, so a reserved package
        // can still be tapped on the detail button.
        if (receiveStatus != WelfareStatus.EXPIRED && receiveStatus != WelfareStatus.NOT_STARTED && receiveStatus!= WelfareStatus.NO_LEFT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否显示查看兑换礼包码
     */
    public boolean isShowExchangeCode() {
        if (receiveStatus == null) {
            return false;
        }
        // Only RECEIVED packages have a redeem code to show. This is the same status under which
        // getButtonText can append redeemCode.
        if (receiveStatus == WelfareStatus.RECEIVED) {
            return true;
        }
        return false;
    }

    /**
     * Gives the text color drawn on the getButtonBg background for the same status. Null and
     * unlisted statuses fall back to "#BDC3D3".
     */
    public int getButtonColor() {
        if (receiveStatus == null) return Color.parseColor("#BDC3D3");
        switch (receiveStatus) {
            case EXPIRED:
                return Color.parseColor("#BDC3D3");
            case NO_LEFT:
                return Color.parseColor("#BDC3D3");
            case SUBSCRIBED:
                return Color.parseColor("#8E97FD");
            case RECEIVED:
                return Color.parseColor("#8E97FD");
            case NOT_STARTED:
                return Color.parseColor("#BDC3D3");
            case RECEIVING:
                return Color.parseColor("#FFFFFF");
            case SUBSCRIPTION:
                return Color.parseColor("#FFFFFF");
            default:
                return Color.parseColor("#BDC3D3");
        }
    }

}
