/*
 * Builds action and share menus as lists of SharedItemBean, each item pairing a SharedTypeEnum
 * with its display label through createItem. Every builder returns a new ArrayList, so callers may
 * modify the result, and item order follows the add calls. Boolean flags pick between paired
 * items: ownership swaps DELETE for COMPLAINT, pin state swaps TAKETOTOP for CANCLETAKETOTOP, and
 * visibility swaps ONLYSELFSEE for PUBLICLYSEE.
 */
package unnamed;

import com.garvivan.forum.entity.shared.SharedItemBean;
import com.garvivan.forum.entity.shared.SharedTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class ShareMenuFactory {

    /**
     * Returns four items: copy link, copy text, then DELETE when isItMe or COMPLAINT otherwise,
     * with COLLECT last.
     */
    public static List<SharedItemBean> buildTopicMenu(boolean isItMe) {
        List<SharedItemBean> sharedItemBeans = new ArrayList<>();
        sharedItemBeans.add(createItem(SharedTypeEnum.COPY_LINK,"复制链接"));
        sharedItemBeans.add(createItem(SharedTypeEnum.COPY_TEXT,"复制文字"));
        if(isItMe){
            sharedItemBeans.add(createItem(SharedTypeEnum.DELETE,"删除"));
        }else {
            sharedItemBeans.add(createItem(SharedTypeEnum.COMPLAINT,"举报"));
        }
        sharedItemBeans.add(createItem(SharedTypeEnum.COLLECT,"收藏"));
        return sharedItemBeans;
    }

    /**
     * Five share targets in a fixed order with no flags; the list has the same content on every
     * call.
     */
    public static List<SharedItemBean> buildShareMenu() {
        List<SharedItemBean> sharedItemBeans = new ArrayList<>();
        sharedItemBeans.add(createItem(SharedTypeEnum.WX_APP,"微信"));
        sharedItemBeans.add(createItem(SharedTypeEnum.WX_FRIEND_CIRCLE,"朋友圈"));
        sharedItemBeans.add(createItem(SharedTypeEnum.TECENT,"QQ"));
        sharedItemBeans.add(createItem(SharedTypeEnum.TECENT_SPACE,"QQ空间"));
        sharedItemBeans.add(createItem(SharedTypeEnum.WEI_BO,"新浪微博"));
        return sharedItemBeans;
    }

    //不带收藏
    public static List<SharedItemBean> buildTopicMenuWithoutCollect(boolean isItMe) {
        // Same first three items as buildTopicMenu, so the ownership rule is the same; only
        // COLLECT is left off.
        List<SharedItemBean> sharedItemBeans = new ArrayList<>();
        sharedItemBeans.add(createItem(SharedTypeEnum.COPY_LINK,"复制链接"));
        sharedItemBeans.add(createItem(SharedTypeEnum.COPY_TEXT,"复制文字"));
        if(isItMe){
            sharedItemBeans.add(createItem(SharedTypeEnum.DELETE,"删除"));
        }else {
            sharedItemBeans.add(createItem(SharedTypeEnum.COMPLAINT,"举报"));
        }
        return sharedItemBeans;
    }

    /**
     * Two items: copy text, then DELETE for the author or COMPLAINT for anyone else; there is no
     * copy-link entry.
     */
    public static List<SharedItemBean> buildReplyMenu(boolean isItMe) {
        List<SharedItemBean> sharedItemBeans = new ArrayList<>();
        sharedItemBeans.add(createItem(SharedTypeEnum.COPY_TEXT,"复制文字"));
        if(isItMe){
            sharedItemBeans.add(createItem(SharedTypeEnum.DELETE,"删除"));
        }else {
            sharedItemBeans.add(createItem(SharedTypeEnum.COMPLAINT,"举报"));
        }
        return sharedItemBeans;
    }

    /**
     * hasHost only controls the leading COPY_LINK item: (isItMe=false, hasHost=true) gives copy
     * link, copy text, complaint; with hasHost=false the list starts at copy text.
     */
    public static List<SharedItemBean> buildCommentMenu(boolean isItMe,boolean hasHost) {
        List<SharedItemBean> sharedItemBeans = new ArrayList<>();
        if(hasHost){
            sharedItemBeans.add(createItem(SharedTypeEnum.COPY_LINK,"复制链接"));
        }
        sharedItemBeans.add(createItem(SharedTypeEnum.COPY_TEXT,"复制文字"));
        if(isItMe){
            sharedItemBeans.add(createItem(SharedTypeEnum.DELETE,"删除"));
        }else {
            sharedItemBeans.add(createItem(SharedTypeEnum.COMPLAINT,"举报"));
        }
        return sharedItemBeans;
    }




    //举报
    public static List<SharedItemBean> buildComplaintMenu() {
        List<SharedItemBean> sharedItemBeans = new ArrayList<>();
        sharedItemBeans.add(createItem(SharedTypeEnum.COMPLAINT,"举报"));
        return sharedItemBeans;
    }


    //复制文字 删除
    public static List<SharedItemBean> buildCopyDeleteMenu(){
        List<SharedItemBean> sharedItemBeans = new ArrayList<>();
        sharedItemBeans.add(createItem(SharedTypeEnum.COPY_TEXT,"复制文字"));
        sharedItemBeans.add(createItem(SharedTypeEnum.DELETE,"删除"));
        return sharedItemBeans;
    }


    //复制链接
    public static List<SharedItemBean> buildCopyLinkMenu(){
        List<SharedItemBean> sharedItemBeans = new ArrayList<>();
        sharedItemBeans.add(createItem(SharedTypeEnum.COPY_LINK,"复制链接"));
        return sharedItemBeans;
    }
    public static List<SharedItemBean> buildDeleteMenu(){
        List<SharedItemBean> sharedItemBeans = new ArrayList<>();
        sharedItemBeans.add(createItem(SharedTypeEnum.DELETE,"删除"));
        return sharedItemBeans;
    }
    /**
     * Empty list unless modelTruePower. Otherwise, with modelState false: copy link, pin or unpin
     * per taketotopState, only-self-visible, delete; with modelState true: publicly-visible and
     * delete, and taketotopState is ignored. E.g. (false, false, true) gives four items, with pin
     * second.
     */
    public static List<SharedItemBean> buildOwnerMenu(boolean taketotopState, boolean modelState,boolean modelTruePower){
        List<SharedItemBean> sharedItemBeans = new ArrayList<>();
        if(modelTruePower) {
            if (!modelState) {
                sharedItemBeans.add(createItem(SharedTypeEnum.COPY_LINK, "复制链接"));
                if (!taketotopState) {
                    sharedItemBeans.add(createItem(SharedTypeEnum.TAKETOTOP, "置顶"));
                } else {
                    sharedItemBeans.add(createItem(SharedTypeEnum.CANCLETAKETOTOP, "取消置顶"));
                }
                sharedItemBeans.add(createItem(SharedTypeEnum.ONLYSELFSEE, "仅自己可见"));

            } else {
                sharedItemBeans.add(createItem(SharedTypeEnum.PUBLICLYSEE, "公开可见"));
            }
            sharedItemBeans.add(createItem(SharedTypeEnum.DELETE, "删除"));
        }
        return sharedItemBeans;
    }


    /**
     * Same gate as buildOwnerMenu, but with modelState false the order is pin or unpin, edit, copy
     * link, only-self-visible, delete; with modelState true it is edit, unpin only when
     * taketotopState, publicly-visible, delete, with no copy link. E.g. (true, true, true) gives
     * edit, unpin, publicly-visible, delete.
     */
    public static List<SharedItemBean> buildOwnerEditMenu(boolean taketotopState, boolean modelState,boolean modelTruePower){
        List<SharedItemBean> sharedItemBeans = new ArrayList<>();
        if(modelTruePower) {
            if (!modelState) {
                if (!taketotopState) {
                    sharedItemBeans.add(createItem(SharedTypeEnum.TAKETOTOP, "置顶"));
                } else {
                    sharedItemBeans.add(createItem(SharedTypeEnum.CANCLETAKETOTOP, "取消置顶"));
                }
                sharedItemBeans.add(createItem(SharedTypeEnum.EDIT, "编辑"));
                sharedItemBeans.add(createItem(SharedTypeEnum.COPY_LINK, "复制链接"));
                sharedItemBeans.add(createItem(SharedTypeEnum.ONLYSELFSEE, "仅自己可见"));

            } else {
                sharedItemBeans.add(createItem(SharedTypeEnum.EDIT, "编辑"));
                if(taketotopState) sharedItemBeans.add(createItem(SharedTypeEnum.CANCLETAKETOTOP, "取消置顶"));
                sharedItemBeans.add(createItem(SharedTypeEnum.PUBLICLYSEE, "公开可见"));
            }
            sharedItemBeans.add(createItem(SharedTypeEnum.DELETE, "删除"));
        }
        return sharedItemBeans;
    }



    /**
     * Builds the same single COPY_LINK list as buildCopyLinkMenu.
     */
    public static List<SharedItemBean> buildSingleLinkMenu(){
        List<SharedItemBean> sharedItemBeans = new ArrayList<>();
        sharedItemBeans.add(createItem(SharedTypeEnum.COPY_LINK,"复制链接"));
        return sharedItemBeans;
    }

    /**
     * Sets only sharedType and itemName on a new bean; the label is stored as given, and a null
     * type or label is not rejected.
     */
    public static SharedItemBean createItem(SharedTypeEnum sharedTypeEnum,String message) {
        SharedItemBean bean = new SharedItemBean();
        bean.sharedType = sharedTypeEnum;
        bean.itemName = message;
        return bean;
    }

    /**
     * Copy link always comes first, and COMPLAINT is added only when givenTitle is false. The last
     * item has type COLLECT in both states and only its label changes, so the type alone does not
     * tell adding from removing. E.g. (false, true) gives copy link, complaint, and COLLECT
     * labelled for removal.
     */
    public static List<SharedItemBean> buildCollectMenu(boolean givenTitle,boolean collectionState) {
        List<SharedItemBean> sharedItemBeans = new ArrayList<>();
        sharedItemBeans.add(createItem(SharedTypeEnum.COPY_LINK,"复制链接"));
        if(!givenTitle)sharedItemBeans.add(createItem(SharedTypeEnum.COMPLAINT,"举报"));
        if(!collectionState) {
            sharedItemBeans.add(createItem(SharedTypeEnum.COLLECT, "收藏"));
        }else{
            sharedItemBeans.add(createItem(SharedTypeEnum.COLLECT, "取消收藏"));
        }
        return sharedItemBeans;
    }
}
