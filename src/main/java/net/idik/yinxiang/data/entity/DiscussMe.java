/*
 * Maps one comment entry from JSON with Gson. It holds the text, time, id, like state and count,
 * attached photos and author.
 */
package net.idik.yinxiang.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.idik.yinxiang.data.netentity.User;

public class DiscussMe {

    /**
     * The JSON key "isLikeIt" fills isLike, which tells whether the current user has liked this
     * entry.
     */
    @SerializedName("isLikeIt")
    private boolean isLike;
    private String content;
    private long time;
    private long id;
    /**
     * Gson reads the like total from the JSON key "likeIt", not from "likeCount".
     */
    @SerializedName("likeIt")
    private int likeCount;
    /**
     * The JSON key "commentPhotos" fills this list. It stays null when the key is missing.
     */
    @SerializedName("commentPhotos")
    private List<DiscussMePhoto> photos;
    private User user;


    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public List<DiscussMePhoto> getPhotos() {
        return photos;
    }

    public long getTime() {
        return time;
    }

    public User getUser() {
        return user;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setPhotos(List<DiscussMePhoto> photos) {
        this.photos = photos;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
