/*
 * Request body naming a business type, a business id and a user.
 */
package com.garvivan.forum.entity.mine;

import unnamed.BusinessType;

public class RewardPunishmentBody {
    public BusinessType business; // 业务类型
    public String businessId; //业务ID
    public String userId; // 用户ID
}
