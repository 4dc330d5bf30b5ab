package unnamed;

import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardsPunishmentsOperate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The signed-in user's reward and punishment records, kept per business type, and the checks the
 * topic and circle screens make with them. A record is in force while its validFlag is true and
 * its end time (if any) has not passed. A platform ban (PLATE_BAN or DELETED) stops posting
 * everywhere; a CIRCLE_BAN stops it in the circle named by its businessId.
 */
public class ListValidator {
    private final Map<BusinessType, List<RewardPunishmentBean>> records = new EnumMap<>(BusinessType.class);

    public void setRewardPunishments(BusinessType type, List<RewardPunishmentBean> list) {
        records.put(type, list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    public void update(BusinessType type, List<RewardPunishmentBean> list) {
        setRewardPunishments(type, list);
    }

    public void put(BusinessType type, List<RewardPunishmentBean> list) {
        setRewardPunishments(type, list);
    }

    /** Whether the user may post in the circle. */
    public boolean canReleaseTopic(String circleId) {
        for (List<RewardPunishmentBean> list : records.values()) {
            for (RewardPunishmentBean bean : list) {
                if (!inForce(bean)) {
                    continue;
                }
                if (bean.operate == RewardsPunishmentsOperate.PLATE_BAN || bean.operate == RewardsPunishmentsOperate.DELETED) {
                    return false;
                }
                if (bean.operate == RewardsPunishmentsOperate.CIRCLE_BAN && circleId != null && circleId.equals(bean.businessId)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether the user may speak at all: no platform ban (PLATE_BAN or DELETED) is in force. */
    public boolean canSpeak() {
        return canReleaseTopic(null);
    }

    /** Whether the user may act in one of the circles; with no circle named, whether they may speak. */
    public boolean isValid(List<String> circleIds) {
        if (!isNotEmpty(circleIds)) {
            return canSpeak();
        }
        for (String id : circleIds) {
            if (canReleaseTopic(id)) {
                return true;
            }
        }
        return false;
    }

    public boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    private static boolean inForce(RewardPunishmentBean bean) {
        if (bean == null || !Boolean.TRUE.equals(bean.validFlag)) {
            return false;
        }
        if (bean.dateTimeEnd == null || bean.dateTimeEnd.isEmpty()) {
            return true;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(bean.dateTimeEnd).getTime()
                    > System.currentTimeMillis();
        } catch (ParseException e) {
            return true;
        }
    }
}
