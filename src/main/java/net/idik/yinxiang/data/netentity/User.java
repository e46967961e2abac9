package net.idik.yinxiang.data.netentity;

public class User extends NetEntity {

    private long id;
    private String username;
    private String phone;
    private String avatar;

    /**
     * The user of a session without login: id -1.
     */
    public static User newVisitorUser() {
        User user = new User();
        user.setId(-1);
        return user;
    }

    /**
     * Copies the fields of a refreshed user into this instance, which others keep by reference.
     */
    public void updateUser(User user) {
        this.id = user.id;
        this.username = user.username;
        this.phone = user.phone;
        this.avatar = user.avatar;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
