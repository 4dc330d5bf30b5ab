/*
 * Share and topic menu actions, each carrying a string equal to its constant name, which both
 * toString and getType return.
 */
package com.garvivan.forum.entity.shared;

public enum SharedTypeEnum {
    WX_APP("WX_APP"),
    WX_FRIEND_CIRCLE("WX_FRIEND_CIRCLE"),
    TECENT("TECENT"),
    TECENT_SPACE("TECENT_SPACE"),
    WEI_BO("WEI_BO"),
    COPY_LINK("COPY_LINK"),
    COPY_TEXT("COPY_TEXT"),
    COMPLAINT("COMPLAINT"),
    DELETE("DELETE"),
    COLLECT("COLLECT"),
    TAKETOTOP("TAKETOTOP"),
    CANCLETAKETOTOP("CANCLETAKETOTOP"),
    EDIT("EDIT"),
    ONLYSELFSEE("ONLYSELFSEE"),
    PUBLICLYSEE("PUBLICLYSEE");

    public String getType() {
        return type;
    }

    public String type;

    SharedTypeEnum(String type) {
        this.type = type;
    }

    /**
     * Returns type rather than name(); the two are equal for every constant here, and
     * valueOf(toString()) only round-trips while that stays true.
     */
    @Override
    public String toString() {
        return type;
    }
}
