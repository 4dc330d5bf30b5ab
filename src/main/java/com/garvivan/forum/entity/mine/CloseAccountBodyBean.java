/*
 * Account-closing request body: mobile, a CancelReason, a free remark and audit fields.
 */
package com.garvivan.forum.entity.mine;

import unnamed.CancelReason;

public class CloseAccountBodyBean {
    public String createBy;
    public String createTime;
    public String id;
    public String mobile;
    public CancelReason reason;
    public String remark;
}
