// Stand-in for Tencent IM SDK v4's TIMFriendshipManager: user profiles kept in memory; a new one takes its nickname from the
// IM server's account names (setAccountNames: the backend registers its users').
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class TIMFriendshipManager {
    private static final String PROFILE_NICK = "Tag_Profile_IM_Nick";
    private static final String PROFILE_IMAGE = "Tag_Profile_IM_Image";
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private Function<String, String> accountNames = identifier -> null;

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** The IM server's names of its accounts (identifier to name, null for none). */
    public static void setAccountNames(Function<String, String> names) {
        INSTANCE.accountNames = names;
        INSTANCE.profiles.clear();
    }

    /** The profile already known here, or null. */
    public TIMUserProfile queryUserProfile(String identifier) {
        return profiles.get(identifier);
    }

    /**
     * forceUpdate is ignored and the callback runs at once from memory, whereas the SDK fetches
     * the profiles from the server.
     */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> result = new ArrayList<>();
        for (String identifier : identifiers) {
            result.add(profileOf(identifier));
        }
        callBack.onSuccess(result);
    }

    public void modifySelfProfile(HashMap<String, Object> values, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        TIMUserProfile profile = profileOf(user);
        // Only the nick and image tags are applied here; any other profile tag in values is
        // dropped without an error.
        if (values.containsKey(PROFILE_NICK)) {
            profile.setNickName(String.valueOf(values.get(PROFILE_NICK)));
        }
        if (values.containsKey(PROFILE_IMAGE)) {
            profile.setFaceUrl(String.valueOf(values.get(PROFILE_IMAGE)));
        }
        callBack.onSuccess();
    }

    private TIMUserProfile profileOf(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        if (profile == null) {
            profile = new TIMUserProfile(identifier);
            String name = accountNames.apply(identifier);
            if (name != null) {
                profile.setNickName(name);
            }
            profiles.put(identifier, profile);
        }
        return profile;
    }
}
