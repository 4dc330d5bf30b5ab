/*
 * Reward or penalty record tied to a business and a user; its start, end and creation times are
 * Strings, and validFlag is a nullable Boolean.
 */
package com.garvivan.forum.entity.mine;

import unnamed.BusinessType;

public class RewardPunishmentBean {
    public BusinessType business;
    public Boolean validFlag; // 是否还有效
    public String dateTimeEnd; // 处罚结束时间
    public String createBy;
    public String id;
    public String userId;
    public String type; // 处罚类型
    public String dateType; // 处罚类型
    public RewardsPunishmentsOperate operate;
    public String businessId;
    public String dateTimeStart; // 开始时间
    public String createTime;     // 创建时间
}
