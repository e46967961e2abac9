/*
 * Per-user preferences stored in a file named by the MD5 hash of the user id, with a key hashed
 * from the id plus a user seed taken from the core instance; the default contact is saved there as
 * Gson JSON and read back as a Contact.
 */
package net.idik.yinxiang.data.setting;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.keylib.KeySeedUtils;
import net.idik.yinxiang.utils.MD5Utils;
import net.idik.yinxiang.utils.gson.G;

/**
 * Each user can have an instance.
 */
public class UserSetting  extends AbsPreference {
    private User user;

    public void setDefaultContact(Contact defaultContact) {
        String json = G.gson.toJson(defaultContact);
        putString(KEY_DEFAULT_CONTACT, json);
    }

    @Override
    protected String getKey() {
        return MD5Utils.md5(user.getId() + KeySeedUtils.getUserSettingKeySeed(Core.getInstance()));
    }

    @Override
    protected String getFileName() {
        return MD5Utils.md5("" + user.getId());
    }

    private static final String KEY_DEFAULT_CONTACT = "key_default_contact";

    public UserSetting(User user) {
        // The user must be assigned before init(), because getKey and getFileName both read it.
        this.user = user;
        init();
    }

    public Contact getDefaultContact() {
        // When nothing is stored, the empty default makes Gson return null.
        String json = getString(KEY_DEFAULT_CONTACT, "");
        return G.gson.fromJson(json, Contact.class);
    }
}
