/*
 * Keeps region lookup tables in two static lists and turns region codes into display names.
 * loadWorldStates and loadProvinces each parse a bundled JSON file and replace the whole list.
 * Until they run, every lookup scans an empty list and returns "". Each lookup is a linear scan
 * where the first match wins.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garvivan.forum.entity.mine.ProvinceAreaBean;
import com.garvivan.forum.entity.mine.WorldStateBean;

import java.util.ArrayList;
import java.util.List;

public class AreaRepository {
    public static List<WorldStateBean> worldStates = new ArrayList<>();
    public static List<ProvinceAreaBean> provinces = new ArrayList<>();

    /**
     * TextUtils.equals treats two nulls as equal, so a null shortTerm matches an entry whose
     * shortTerm is null. The method returns "" when nothing matches.
     */
    public static String getWorldStateName(String shortTerm) {
        for (WorldStateBean worldState : worldStates) {
            if (TextUtils.equals(worldState.shortTerm, shortTerm)) {
                return worldState.name;
            }
        }
        return "";
    }

    public static void loadWorldStates(Context context) {
        String json = GameStatusUtil.readFileText(context, "world_state.json");
        LogHelper.log("json===" + json);
        // Assigns a new list rather than adding to the old one, so calling this again drops the
        // previous entries.
        worldStates = JsonUtils.fromJson(json, new TypeToken<List<WorldStateBean>>() {
        });
        LogHelper.log("stateList.size===" + worldStates.size());
    }

    public static void loadProvinces(Context context) {
        String json = GameStatusUtil.readFileText(context, "province_area.json");
        LogHelper.log("json===" + json);
        provinces = JsonUtils.fromJson(json, new TypeToken<List<ProvinceAreaBean>>() {
        });
        LogHelper.log("provinceList.size===" + provinces.size());
    }

    public static String getProvinceName(String codeNo) {
        // codeNo must be non-null because it is trimmed, and the trim lets " 11 " match a code of
        // "11".
        String code = codeNo.trim();
        for (ProvinceAreaBean province : provinces) {
            if (TextUtils.equals(province.code, code)) {
                return province.name;
            }
        }
        return "";
    }

    /**
     * Searches only the children of each province, never the provinces themselves. Each province's
     * children list must be non-null for the loop to run.
     */
    public static String findChildAreaName(String codeNo) {
        String code = codeNo.trim();
        for (ProvinceAreaBean province : provinces) {
            for (ProvinceAreaBean.Children child : province.children) {
                if (TextUtils.equals(child.code, code)) {
                    return child.name;
                }
            }
        }
        return "";
    }
}
